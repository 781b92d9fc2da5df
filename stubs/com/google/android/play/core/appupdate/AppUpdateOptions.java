/*
 * Stand-in for Play Core's AppUpdateOptions (not served here).
 */
package com.google.android.play.core.appupdate;

public final class AppUpdateOptions {
    public static AppUpdateOptions defaultOptions(int updateType) {
        // Drops the update type.
        return new AppUpdateOptions();
    }
}
