/*
 * Listens for in-app update install progress from the Play Core library and recreates the bound
 * MainActivity once the update is installed.
 */
package org.talvalio.instructor_9th;

import android.app.Activity;

import com.google.android.play.core.install.InstallState;

import kotlin.jvm.internal.Intrinsics;


public final class InstallStateUpdatedListener implements com.google.android.play.core.install.InstallStateUpdatedListener {
    public final MainActivity activity;

    public InstallStateUpdatedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateUpdate(InstallState state) {
        Activity activity = this.activity;
        Intrinsics.checkNotNull(activity, "this$0");
        // Intrinsics.checkNotNull throws if the activity or state is null, before any status is
        // read.
        Intrinsics.checkNotNull(state, "state");
        // Only state code 4 (installed) recreates the activity; every other state is ignored.
        if (state.installStatus() == 4) {
            activity.recreate();
        }
    }
}
