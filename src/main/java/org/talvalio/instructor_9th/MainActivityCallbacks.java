/*
 * Turns two MainActivity events into UI actions. When the Play update check succeeds, onSuccess
 * may start an immediate update flow hosted by the activity. When the view model's
 * navigationTarget changes to "Audio" or "Exam", onChanged selects the matching bottom navigation
 * item and then clears the target. Both callbacks read fields of the activity, appUpdateManager
 * and binding, and throw if the one they need is not yet set when they fire.
 */
package org.talvalio.instructor_9th;

import android.content.IntentSender;

import androidx.lifecycle.Observer;

import org.talvalio.instructor9.databinding.ActivityMainBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.play.core.tasks.OnSuccessListener;

import org.talvalio.instructor9.R;

/**
 * One class for two MainActivity callbacks: the app update info result and the observer of the
 * navigation target tab.
 */
public final class MainActivityCallbacks implements OnSuccessListener<AppUpdateInfo>, Observer<String> {
    /**
     * The activity both callbacks act on; it is assigned once and never replaced.
     */
    public final MainActivity activity;

    public MainActivityCallbacks(MainActivity activity, int id) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AppUpdateInfo appUpdateInfo) {
        MainActivity activity = this.activity;
        Intrinsics.checkNotNull(activity, "this$0");
        Intrinsics.checkNotNull(appUpdateInfo, "appUpdateInfo");
        // The flow starts only when an update is available (2) and the immediate type (1) is
        // allowed. Otherwise nothing happens.
        if (appUpdateInfo.updateAvailability() == 2 && appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(1))) {
            try {
                AppUpdateManager appUpdateManager = activity.appUpdateManager;
                if (appUpdateManager == null) {
                    // An unset appUpdateManager throws here. The handler below catches only
                    // SendIntentException, so this is not caught.
                    Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                    throw null;
                }

                // The activity is passed as the host, so the flow's result comes back to
                // MainActivity under request code 119.
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 1, activity, 119);
            } catch (IntentSender.SendIntentException e) {
                // A send failure is only logged and the update is not retried.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onChanged(String tab) {
        MainActivity activity = this.activity;
        BottomNavigationView bottomNavigationView;
        int itemId;
        Intrinsics.checkNotNull(activity, "this$0");
        // Only "Audio" and "Exam" switch tabs. Any other value, including the "" written below,
        // returns without touching the view or the view model.
        if (Intrinsics.areEqual(tab, "Audio")) {
            // binding is read only after a known tab has matched, so an unset binding throws only
            // for "Audio" or "Exam", never for other values.
            ActivityMainBinding binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            bottomNavigationView = binding.navView;
            itemId = R.id.navigation_audiobook;
        } else if (Intrinsics.areEqual(tab, "Exam")) {
            ActivityMainBinding binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            bottomNavigationView = binding.navView;
            itemId = R.id.navigation_exam_prep;
        } else {
            return;
        }
        // Selecting by id runs the view's item-selected handling, as a tap on that item would.
        bottomNavigationView.setSelectedItemId(itemId);
        // Without this reset, LiveData would deliver "Audio" or "Exam" again whenever the observer
        // is re-attached, for example after a configuration change, and switch tabs a second time.
        activity.getViewModel().navigationTarget.setValue("");
    }
}
