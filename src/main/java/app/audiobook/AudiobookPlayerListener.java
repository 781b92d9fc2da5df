/*
 * Sets up the audiobook mini player once the shared audio player reports it is ready, but only for
 * a load that set isLoading to TRUE. The setup sizes the seek bar to the track duration and writes
 * a duration label. It starts and binds the media service if no binding exists yet, starts
 * playback at normal speed and enables the controls. It then seeks to the current item's saved
 * position and posts false to isLoading. Shared state lives in the static members of
 * AudioPlaybackController, and the listener keeps only the fragment it drives.
 */
package app.audiobook;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.talvalio.instructor9.databinding.MiniPlayerBinding;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import org.talvalio.instructor_9th.data.services.audio.AudioPlaybackController;
import org.talvalio.instructor_9th.data.services.audio.HazmatMediaPlayerService;
import org.talvalio.instructor_9th.ui.audiobook.AudiobookFragment;

import org.talvalio.instructor_9th.data.model.AudiobookMedia;

/**
 * Only onPlaybackStateChanged does work; every other callback passes straight to the default
 * handlers of Player.Listener.
 */
public final class AudiobookPlayerListener implements Player.Listener {
   /**
    * Fragment whose mini player binding and service binding the ready handler updates; set once at
    * construction.
    */
   public final AudiobookFragment fragment;

   public AudiobookPlayerListener(AudiobookFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onPlayerError(PlaybackException error) {
      Player.Listener.super.onPlayerError(error);
   }

   @Override
   public void onPlaybackStateChanged(int playbackState) {
      // Only state 3 acts. Every other state leaves isLoading untouched, so the setup below
      // waits for that state.
      if (playbackState == Player.STATE_READY) {
         // Runs only while isLoading is exactly TRUE. A null value counts as false. Because the
         // flag is cleared afterwards, this runs once per preparation.
         if (Intrinsics.areEqual(AudioPlaybackController.isLoading.getValue(), Boolean.TRUE)) {
            AudiobookFragment fragment = this.fragment;
            // A null fragment throws NullPointerException here, outside the try, so neither the
            // seek nor the clearing of isLoading runs.
            Objects.requireNonNull(fragment);

            // An IllegalStateException anywhere in this block skips the remaining UI steps. The
            // seek and the clearing of isLoading below still run.
            try {
               // The binding is re-read and null-checked before each use, so a missing binding
               // throws instead of being dereferenced.
               MiniPlayerBinding binding = fragment.miniPlayerBinding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("miniPlayerBinding");
                  throw null;
               }

               ExoPlayer player = AudioPlaybackController.player;
               // Without a player the seek bar max becomes 0, which the label below shows as
               // 00:01.
               int duration;
               if (player == null) {
                  duration = 0;
               } else {
                  // getDuration is in milliseconds and is narrowed to int because the seek bar's
                  // max is an int.
                  duration = (int) player.getDuration();
               }

               binding.seekBar.setMax(duration);
               binding = fragment.miniPlayerBinding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("miniPlayerBinding");
                  throw null;
               }

               // Show the duration as minutes, or as hours and minutes
               TextView durationText = binding.tvDuration;
               // The label reads the max back from the seek bar, so it shows the value just stored
               // there.
               long durationMs = (long) binding.seekBar.getMax();
               String durationLabel;
               // Example: 150000 ms gives 2m; 5400000 ms gives 1 hour plus 5400000 % 3600000 =
               // 1800000 ms, which is 30 minutes, so the label is 1h 30m.
               if (durationMs >= 60000L && durationMs < 3600000L) {
                  durationLabel = durationMs / 60000 + "m";
               } else if (durationMs >= 3600000L && durationMs < 86400000L) {
                  long hours = durationMs / 3600000;
                  long minutes = durationMs % 3600000L / 60000;
                  StringBuilder builder = new StringBuilder();
                  builder.append(hours);
                  builder.append("h ");
                  builder.append(minutes);
                  builder.append('m');
                  durationLabel = builder.toString();
               } else {
                  // Any value under one minute, including 0, or of one day or longer falls through
                  // to this fixed text.
                  durationLabel = "00:01";
               }

               durationText.setText(durationLabel);
               binding = fragment.miniPlayerBinding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("miniPlayerBinding");
                  throw null;
               }

               // The bar starts at zero here; the saved position is applied by the seek after the
               // try block.
               binding.seekBar.setProgress(0);
               // requireActivity throws IllegalStateException when the fragment is not attached,
               // and the catch below absorbs it; the service is started and then bound only when
               // no binding exists yet.
               if (!fragment.isServiceBound()) {
                  Context context = fragment.requireActivity();
                  context.startService(new Intent(fragment.requireActivity(), HazmatMediaPlayerService.class));
                  fragment.bindMediaService();
               }

               AudioPlaybackController.play();
               // The speed reset goes through LiveData postValue, so observers see 1.0 on the main
               // thread later, not at once.
               AudioPlaybackController.playbackSpeedState().postValue(Float.valueOf(1.0F));
               fragment.setPlayerControlsEnabled(true);
            } catch (IllegalStateException ignored) {
               // Fragment is not ready; skip updating the mini player
            }

            // Seek to the saved position unless the player is already there
            AudiobookMedia media = AudioPlaybackController.currentMediaItem.getValue();
            // Example: saved progress 90000 with the player at 0 seeks to 90000; with the player
            // already at 90000 no seek happens.
            if (media != null) {
               long progress = media.progress;
               ExoPlayer player = AudioPlaybackController.player;
               if (player == null || player.getCurrentPosition() != progress) {
                  // The player is read again before seeking, so a null player is never
                  // dereferenced.
                  ExoPlayer currentPlayer = AudioPlaybackController.player;
                  if (currentPlayer != null) {
                     currentPlayer.seekTo(progress);
                  }
               }
            }
         }

         // Posted on every ready state, even when the setup above did not run; as a post, getValue
         // may still return the old value right after this call.
         AudioPlaybackController.isLoading.postValue(Boolean.FALSE);
      }
   }

   @Override
   public void onPlayWhenReadyChanged(boolean flag, int reason) {
      Player.Listener.super.onPlayWhenReadyChanged(flag, reason);
   }

   @Override
   public void onPlayerErrorChanged(PlaybackException error) {
      Player.Listener.super.onPlayerErrorChanged(error);
   }

   @Override
   public void onMediaMetadataChanged(MediaMetadata value) {
      Player.Listener.super.onMediaMetadataChanged(value);
   }

   @Override
   public void onSurfaceSizeChanged(int first, int second) {
      Player.Listener.super.onSurfaceSizeChanged(first, second);
   }

   @Override
   public void onAvailableCommandsChanged(Player.Commands value) {
      Player.Listener.super.onAvailableCommandsChanged(value);
   }

   @Override
   public void onTimelineChanged(Timeline value, int reason) {
      Player.Listener.super.onTimelineChanged(value, reason);
   }

   @Override
   public void onRenderedFirstFrame() {
      Player.Listener.super.onRenderedFirstFrame();
   }

   @Override
   public void onSkipSilenceEnabledChanged(boolean flag) {
      Player.Listener.super.onSkipSilenceEnabledChanged(flag);
   }

   @Override
   public void onCues(List items) {
      Player.Listener.super.onCues(items);
   }

   @Override
   public void onEvents(Player player, Player.Events events) {
      Player.Listener.super.onEvents(player, events);
   }

   @Override
   public void onMetadata(Metadata metadata) {
      Player.Listener.super.onMetadata(metadata);
   }

   @Override
   public void onVideoSizeChanged(VideoSize value) {
      Player.Listener.super.onVideoSizeChanged(value);
   }

   @Override
   public void onDeviceVolumeChanged(int value, boolean flag) {
      Player.Listener.super.onDeviceVolumeChanged(value, flag);
   }

   @Override
   public void onPlaybackSuppressionReasonChanged(int value) {
      Player.Listener.super.onPlaybackSuppressionReasonChanged(value);
   }

   @Override
   public void onIsPlayingChanged(boolean flag) {
      Player.Listener.super.onIsPlayingChanged(flag);
   }

   @Override
   public void onPlaybackParametersChanged(PlaybackParameters value) {
      Player.Listener.super.onPlaybackParametersChanged(value);
   }

   @Override
   public void onPlayerStateChanged(boolean flag, int value) {
      Player.Listener.super.onPlayerStateChanged(flag, value);
   }

   @Override
   public void onLoadingChanged(boolean flag) {
      Player.Listener.super.onLoadingChanged(flag);
   }

   @Override
   public void onTracksChanged(Tracks value) {
      Player.Listener.super.onTracksChanged(value);
   }

   @Override
   public void onPositionDiscontinuity(int value) {
      Player.Listener.super.onPositionDiscontinuity(value);
   }

   @Override
   public void onDeviceInfoChanged(DeviceInfo value) {
      Player.Listener.super.onDeviceInfoChanged(value);
   }

   @Override
   public void onMediaItemTransition(MediaItem value, int reason) {
      Player.Listener.super.onMediaItemTransition(value, reason);
   }

   @Override
   public void onIsLoadingChanged(boolean flag) {
      Player.Listener.super.onIsLoadingChanged(flag);
   }

   @Override
   public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
      Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
   }
}
