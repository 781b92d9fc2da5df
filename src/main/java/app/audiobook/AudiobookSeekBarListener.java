/*
 * Forwards a user's drag on a seek bar to the shared audio player and copies the same progress
 * onto the fragment's mini-player seek bar, so the two bars stay in step.
 */
package app.audiobook;

import com.google.android.exoplayer2.ExoPlayer;

import android.widget.SeekBar;

import org.talvalio.instructor9.databinding.MiniPlayerBinding;
import kotlin.jvm.internal.Intrinsics;
import org.talvalio.instructor_9th.data.services.audio.AudioPlaybackController;
import org.talvalio.instructor_9th.data.services.audio.AudioPlaybackController.PlaybackAction;
import org.talvalio.instructor_9th.ui.audiobook.AudiobookFragment;

public final class AudiobookSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final AudiobookFragment fragment;

    public AudiobookSeekBarListener(AudiobookFragment audiobookFragment) {
        this.fragment = audiobookFragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Programmatic setProgress calls arrive with fromUser false, including the mini-player
        // update below. They are ignored here and cannot feed back into seeking.
        if (fromUser) {
            // Seeking happens only in the PAUSE or PLAY states. progress goes straight to seekTo,
            // which ExoPlayer reads as milliseconds, so the bar's range must be in the same
            // milliseconds.
            if (AudioPlaybackController.playbackAction.getValue() == PlaybackAction.PAUSE || AudioPlaybackController.playbackAction.getValue() == PlaybackAction.PLAY) {
                ExoPlayer player = AudioPlaybackController.player;
                if (player != null) {
                    player.seekTo(progress);
                }
            }
            MiniPlayerBinding miniPlayerBinding = this.fragment.miniPlayerBinding;
            if (miniPlayerBinding != null) {
                miniPlayerBinding.seekBar.setProgress(progress);
            } else {
                // The mini-player binding must be set before the user can drag; otherwise this
                // throws the uninitialized-property exception.
                Intrinsics.throwUninitializedPropertyAccessException("miniPlayerBinding");
                throw null;
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
