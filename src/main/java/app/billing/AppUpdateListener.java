package app.billing;

import android.content.IntentSender;

import androidx.lifecycle.Observer;

import app.binding.ActivityMainBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;

import intrinsics.Intrinsics;

import tasks.SuccessListener;

import org.talvalio.instructor9.R;
import org.talvalio.instructor_9th.MainActivity;

/**
 * One class for two MainActivity callbacks: the app update info result and the observer of the
 * navigation target tab.
 */
public final class AppUpdateListener implements SuccessListener, Observer {
    public final MainActivity activity;

    public AppUpdateListener(MainActivity activity, int id) {
        this.activity = activity;
    }

    @Override
    public void onAppUpdateInfo(Object obj) {
        MainActivity activity = this.activity;
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) obj;
        int i = MainActivity.INITIAL_VALUE;
        Intrinsics.checkNotNull(activity, "this$0");
        Intrinsics.checkNotNull(appUpdateInfo, "appUpdateInfo");
        // The flow starts only when o() returns 2 and b() is non-null for options of type 1.
        // Otherwise nothing happens.
        if (appUpdateInfo.o() == 2 && appUpdateInfo.b(AppUpdateOptions.defaultOptions(1)) != null) {
            try {
                AppUpdateManager appUpdateManager = activity.appUpdateManager;
                if (appUpdateManager == null) {
                    // An unset appUpdateManager throws here. The handler below catches only
                    // SendIntentException, so this is not caught.
                    Intrinsics.throwUninitialized("appUpdateManager");
                    throw null;
                }

                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 1, activity, 119);
            } catch (IntentSender.SendIntentException e) {
                // A send failure is only logged and the update is not retried.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onChanged(Object obj) {
        MainActivity activity = this.activity;
        String tab = (String) obj;
        BottomNavigationView bottomNavigationView;
        int i;
        int i2 = MainActivity.INITIAL_VALUE;
        Intrinsics.checkNotNull(activity, "this$0");
        // Only "Audio" and "Exam" switch tabs. Any other value, including the "" written below,
        // returns without touching the view or the view model.
        if (Intrinsics.areEqual(tab, "Audio")) {
            ActivityMainBinding binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitialized("binding");
                throw null;
            }
            bottomNavigationView = (BottomNavigationView) binding.navView;
            i = R.id.navigation_audiobook;
        } else if (Intrinsics.areEqual(tab, "Exam")) {
            ActivityMainBinding binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitialized("binding");
                throw null;
            }
            bottomNavigationView = (BottomNavigationView) binding.navView;
            i = R.id.navigation_exam_prep;
        } else {
            return;
        }
        bottomNavigationView.setSelectedItemId(i);
        activity.getViewModel().navigationTarget.j("");
    }
}
