/*
 * Stand-in for Play Core's AppUpdateManager (not served here): reports the availability a test set
 * (by default none), records a started flow and tells listeners of install states a test reports.
 */
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class AppUpdateManager {
    /** 1 = no update (the default), 2 = an update is available. Only a test sets it. */
    public static int availability = 1;
    /** The request code of the last update flow started, or -1. */
    public int startedFlowRequestCode = -1;
    private final List<InstallStateUpdatedListener> listeners = new ArrayList<>();

    public void registerListener(InstallStateUpdatedListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(InstallStateUpdatedListener listener) {
        listeners.remove(listener);
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return new Task<>(new AppUpdateInfo(availability));
    }

    public boolean startUpdateFlowForResult(AppUpdateInfo info, int updateType, Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        // Play Core launches the update flow from the activity, but this stub launches nothing: it
        // only keeps the request code and returns true.
        startedFlowRequestCode = requestCode;
        return true;
    }

    /** Delivers an install status to the registered listeners, as the store does during an update. */
    public void reportInstallStatus(int status) {
        for (InstallStateUpdatedListener listener : new ArrayList<>(listeners)) {
            listener.onStateUpdate(new InstallState(status));
        }
    }
}
