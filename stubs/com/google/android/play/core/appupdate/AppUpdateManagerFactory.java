/*
 * Stand-in for Play Core's in-app update API (com.google.android.play:core is not served here).
 * There is no Play Store on this host: the manager answers "no update" unless a test sets one.
 */
package com.google.android.play.core.appupdate;

import android.content.Context;

public final class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        // The context is ignored here.
        return new AppUpdateManager();
    }
}
