/*
 * A no-argument Kotlin callback that, when invoked, shows an alert on the fragment's activity
 * saying there is no internet connection and asking the user to connect.
 */
package app.audiobook;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import app.eventloop.AlertDialogs;

import org.talvalio.instructor_9th.ui.audiobook.AudiobookFragment;

public final class NoInternetCallback extends Lambda<Unit> implements Function0<Unit> {
   public final AudiobookFragment fragment;

   public NoInternetCallback(AudiobookFragment fragment) {
      // Arity 0 matches Function0.
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Unit invoke() {
      // requireActivity throws IllegalStateException if the fragment is detached when this runs.
      AlertDialogs.show(this.fragment.requireActivity(), "No internet connection", "Please connect to internet to listen to audiobooks.");
      return Unit.INSTANCE;
   }
}
