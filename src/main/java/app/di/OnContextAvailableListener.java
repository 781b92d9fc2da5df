/*
 * Injects MainActivity into its activity component when the activity's context becomes available.
 * The injected flag on HiltBaseActivity stops any later context callback from injecting again.
 */
package app.di;

import android.content.Context;

import org.talvalio.instructor_9th.MainActivity;

public class OnContextAvailableListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final HiltBaseActivity activity;

    public OnContextAvailableListener(HiltBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        HiltBaseActivity activity = this.activity;
        if (!activity.injected) {
            // A HiltBaseActivity that is not a MainActivity fails the cast below with
            // ClassCastException.
            activity.injected = true;
            ((MainActivityInjector) activity.component()).injectMainActivity((MainActivity) activity);
        }
    }
}
