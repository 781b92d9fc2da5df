/*
 * Timer task that the fragment's seek-bar timer runs on its own thread. Each tick checks the
 * playback controller and, only while a player exists and the action is PLAY, hands the UI update
 * to a SeekValueUpdater coroutine on the main thread.
 */
package app.audiobook;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.TimerTask;

import org.talvalio.instructor_9th.data.services.audio.AudioPlaybackController;
import org.talvalio.instructor_9th.data.services.audio.AudioPlaybackController.PlaybackAction;
import org.talvalio.instructor_9th.ui.audiobook.AudiobookFragment;


public final class SeekBarTask extends TimerTask {

    public final AudiobookFragment fragment;

    public SeekBarTask(AudiobookFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // When paused or stopped, ticks return at once, so the timer can keep running without
        // moving the seek bar.
        if (AudioPlaybackController.player != null && AudioPlaybackController.playbackAction.getValue() == PlaybackAction.PLAY) {
            // Each tick builds a new scope on the main dispatcher and launches a fresh updater,
            // because views may only be touched on the main thread.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SeekValueUpdater(fragment, null));
        }
    }
}
