package app.billing;

import android.app.Activity;

import com.google.android.play.core.install.InstallState;

import intrinsics.Intrinsics;

import listener.StateUpdatedListener;

import org.talvalio.instructor_9th.MainActivity;

/**
 * Install state listener bound to MainActivity.
 */
public final class InstallStateUpdatedListener implements StateUpdatedListener {
    public final MainActivity activity;

    public InstallStateUpdatedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateUpdated(Object obj) {
        Activity activity = this.activity;
        InstallState state = (InstallState) obj;
        int i = MainActivity.INITIAL_VALUE;
        Intrinsics.checkNotNull(activity, "this$0");
        Intrinsics.checkNotNull(state, "state");
        // Only state code 4 recreates the activity; every other state is ignored.
        if (state.c() == 4) {
            activity.recreate();
        }
    }
}
