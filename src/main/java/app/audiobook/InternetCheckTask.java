/*
 * A TimerTask that starts an InternetCheckCoroutine for the audiobook fragment in a fresh
 * IO-dispatcher scope on each tick of the Timer it is scheduled on.
 */
package app.audiobook;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.TimerTask;

import org.talvalio.instructor_9th.ui.audiobook.AudiobookFragment;


public final class InternetCheckTask extends TimerTask {
    public final AudiobookFragment fragment;

    public InternetCheckTask(AudiobookFragment fragment) {
        super();
        // The fragment stays referenced for as long as the Timer holds this task.
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The Timer thread never waits for the check, so slow checks from successive ticks can
        // overlap on the IO scope.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InternetCheckCoroutine(fragment, null));
    }
}
