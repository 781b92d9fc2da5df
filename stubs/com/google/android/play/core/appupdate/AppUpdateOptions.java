/* Stand-in for Play Core's AppUpdateOptions (not served here). */
package com.google.android.play.core.appupdate;

public final class AppUpdateOptions {
    private final int updateType;

    private AppUpdateOptions(int updateType) {
        this.updateType = updateType;
    }

    public static AppUpdateOptions defaultOptions(int updateType) {
        return new AppUpdateOptions(updateType);
    }

    public int appUpdateType() {
        return updateType;
    }
}
