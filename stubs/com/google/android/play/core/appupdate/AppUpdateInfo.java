/*
 * Stand-in for Play Core's AppUpdateInfo (not served here).
 */
package com.google.android.play.core.appupdate;

public final class AppUpdateInfo {
    private final int availability;

    AppUpdateInfo(int availability) {
        this.availability = availability;
    }

    public int updateAvailability() {
        return availability;
    }

    /** Any update type is allowed once an update is available. */
    public boolean isUpdateTypeAllowed(AppUpdateOptions options) {
        return availability == 2;
    }
}
