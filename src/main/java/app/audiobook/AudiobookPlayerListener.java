package app.audiobook;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import bb.MiniPlayerBinding;

import c3.f_2;
import c3.h1_2;
import c3.i0_2;
import c3.j0_2;
import c3.l1_2;
import c3.m1_2;
import c3.o_2;
import c3.s0_2;
import c3.s_2;
import c3.u0_2;
import c3.v0_2;
import c3.w0_2;
import c3.x0_2;

import a5.n_2;

import c4.p0_2;

import com.google.android.exoplayer2.metadata.Metadata;

import java.util.List;
import java.util.Objects;

import m4.c_2;

import org.talvalio.instructor_9th.data.services.audio.AudioPlaybackController;
import org.talvalio.instructor_9th.data.services.audio.HazmatMediaPlayerService;
import org.talvalio.instructor_9th.ui.audiobook.AudiobookFragment;

import w4.k_2;

import app.audiobook2.AudiobookMedia;

/**
 * Only K does work; every other callback passes straight to the default handlers in x0_2 or w0_2.
 */
public final class AudiobookPlayerListener implements v0_2.e_2 {
   public final AudiobookFragment fragment;

   public AudiobookPlayerListener(AudiobookFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void E(s0_2 error) {
      x0_2.o(this, error);
   }

   @Override
   public void K(int playbackState) {
      // Only state 3 acts. Every other state leaves isPreparing untouched, so the setup below
      // waits for that state.
      if (playbackState == 3) {
         AudioPlaybackController controller = AudioPlaybackController.INSTANCE;
         // Runs only while isPreparing is exactly TRUE. A null value counts as false. Because the
         // flag is cleared afterwards, this runs once per preparation.
         if (c_2.a(AudioPlaybackController.isPreparing.d(), Boolean.TRUE)) {
            AudiobookFragment fragment = this.fragment;
            int defaultPosition = AudiobookFragment.DEFAULT_POSITION;
            Objects.requireNonNull(fragment);

            // An IllegalStateException anywhere in this block skips the remaining UI steps. The
            // seek and the clearing of isPreparing below still run.
            try {
               MiniPlayerBinding binding = fragment.miniPlayerBinding;
               if (binding == null) {
                  c_2.i("miniPlayerBinding");
                  throw null;
               }

               s_2 player = AudioPlaybackController.player;
               int duration;
               // With no player the duration is 0, which falls through to the "00:01" label.
               if (player == null) {
                  duration = 0;
               } else {
                  h1_2 exoPlayer = (h1_2) player;
                  exoPlayer.H();
                  // The seek bar's max is an int, so the duration is narrowed here.
                  duration = (int) exoPlayer.d.G();
               }

               binding.seekBar.setMax(duration);
               binding = fragment.miniPlayerBinding;
               if (binding == null) {
                  c_2.i("miniPlayerBinding");
                  throw null;
               }

               // Show the duration as minutes, or as hours and minutes
               TextView durationText = binding.durationText;
               // The label is computed from the seek bar's max, not from the player.
               long durationMs = (long) binding.seekBar.getMax();
               String durationLabel;
               // For example, 2,700,000 ms gives "45m" and 5,400,000 ms gives "1h 30m". Below one
               // minute, or one day and above, the label is "00:01".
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
                  durationLabel = "00:01";
               }

               durationText.setText(durationLabel);
               binding = fragment.miniPlayerBinding;
               if (binding == null) {
                  c_2.i("miniPlayerBinding");
                  throw null;
               }

               binding.seekBar.setProgress(0);
               // The service is started and bound only when not yet bound, so repeated readiness
               // does not start it again.
               if (!fragment.isServiceBound) {
                  Context context = fragment.K0();
                  context.startService(new Intent(fragment.K0(), HazmatMediaPlayerService.class));
                  fragment.bindPlayerService();
               }

               AudioPlaybackController.startPlayback();
               // Speed is reset to 1.0 on every preparation.
               AudioPlaybackController.getPlaybackSpeed().j(Float.valueOf(1.0F));
               fragment.updatePlayState(true);
            } catch (IllegalStateException ignored) {
               // Fragment is not ready; skip updating the mini player
            }

            // Seek to the saved position unless the player is already there
            AudiobookMedia media = AudioPlaybackController.currentMediaItem.d();
            if (media != null) {
               long progress = media.progress;
               s_2 player = AudioPlaybackController.player;
               // Seeks only when the position differs from the saved progress. With no player,
               // nothing happens.
               if (player == null || ((h1_2) player).u() != progress) {
                  s_2 currentPlayer = AudioPlaybackController.player;
                  if (currentPlayer != null) {
                     ((f_2) currentPlayer).y(progress);
                  }
               }
            }
         }

         controller = AudioPlaybackController.INSTANCE;
         // Cleared even when the UI update failed or no media item is set.
         AudioPlaybackController.isPreparing.j(Boolean.FALSE);
      }
   }

   @Override
   public void L(boolean flag, int reason) {
      x0_2.k(this, flag, reason);
   }

   @Override
   public void O(s0_2 error) {
      x0_2.p(this, error);
   }

   @Override
   public void S(j0_2 value) {
      x0_2.i(this, value);
   }

   @Override
   public void T(int first, int second) {
      x0_2.t(this, first, second);
   }

   @Override
   public void V(v0_2.b_2 value) {
      x0_2.a(this, value);
   }

   @Override
   public void Z(l1_2 value, int reason) {
      x0_2.u(this, value, reason);
   }

   @Override
   public void a() {
      x0_2.r(this);
   }

   @Override
   public void b() {
      w0_2.n(this);
   }

   @Override
   public void c(boolean flag) {
      x0_2.s(this, flag);
   }

   @Override
   public void d(List items) {
      x0_2.b(this, items);
   }

   @Override
   public void d0(v0_2 player, v0_2.d_2 events) {
      x0_2.e(this, player, events);
   }

   @Override
   public void e(Metadata metadata) {
      x0_2.j(this, metadata);
   }

   @Override
   public void g(n_2 value) {
      x0_2.w(this, value);
   }

   @Override
   public void g0(int value, boolean flag) {
      x0_2.d(this, value, flag);
   }

   @Override
   public void h(int value) {
      x0_2.n(this, value);
   }

   @Override
   public void h0(boolean flag) {
      x0_2.g(this, flag);
   }

   @Override
   public void i(u0_2 value) {
      x0_2.l(this, value);
   }

   @Override
   public void j(boolean flag, int value) {
      w0_2.k(this, flag, value);
   }

   @Override
   public void l(boolean flag) {
      w0_2.d(this, flag);
   }

   @Override
   public void p(m1_2 value) {
      x0_2.v(this, value);
   }

   @Override
   public void q(int value) {
      w0_2.l(this, value);
   }

   @Override
   public void r(o_2 value) {
      x0_2.c(this, value);
   }

   @Override
   public void s(p0_2 groups, k_2 selections) {
      w0_2.p(this, groups, selections);
   }

   @Override
   public void w(i0_2 value, int reason) {
      x0_2.h(this, value, reason);
   }

   @Override
   public void y(boolean flag) {
      x0_2.f(this, flag);
   }

   @Override
   public void z(v0_2.f_2 oldPosition, v0_2.f_2 newPosition, int reason) {
      x0_2.q(this, oldPosition, newPosition, reason);
   }
}
