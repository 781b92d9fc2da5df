package app.audiobook;

import ga.a_2;
import reflection.j_2;

import app.eventloop.DialogUtils;

import org.talvalio.instructor_9th.ui.audiobook.AudiobookFragment;

public final class NoInternetCallback extends j_2 implements a_2 {
   public final AudiobookFragment fragment;

   public NoInternetCallback(AudiobookFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object a() {
      DialogUtils.showMessage(this.fragment.K0(), "No internet connection", "Please connect to internet to listen to audiobooks.");
      return y9.j_2.a;
   }
}
