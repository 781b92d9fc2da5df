/*
 * Closes the Snackbar passed to its constructor whenever the view it is set on is clicked,
 * whatever that view is.
 */
package app.audiobook;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import kotlin.jvm.internal.Intrinsics;

// Click listener
public final class SnackbarDismissListener implements View.OnClickListener {
    /**
     * Any int is accepted; values above 4 take the default branch.
     */
    public final int kind;

    /**
     * Held by this listener, so the snackbar object stays reachable as long as the listener does.
     */
    public final Snackbar snackbar;
    public SnackbarDismissListener(Snackbar snackbar, int kind) {
        this.kind = kind;
        this.snackbar = snackbar;
    }

    /**
     * Every branch ends in the same dismiss() call on the held snackbar, including the default branch
     * for any unlisted kind. So kind never changes what a click does.
     */
    @Override
    public final void onClick(View view) {
        // Typed as BaseTransientBottomBar, Snackbar's superclass, which declares the dismiss()
        // used below.
        BaseTransientBottomBar bar;
        switch (this.kind) {
            case 0:
                bar = this.snackbar;
                // Kotlin's checkNotNullParameter throws if the stored snackbar is null, so a null
                // constructor argument fails only at click time, not at construction.
                Intrinsics.checkNotNullParameter(bar, "$snack");
                bar.dismiss();
                return;
            case 1:
                bar = this.snackbar;
                Intrinsics.checkNotNullParameter(bar, "$snack");
                bar.dismiss();
                return;
            case 2:
                bar = this.snackbar;
                Intrinsics.checkNotNullParameter(bar, "$snack");
                bar.dismiss();
                return;
            case 3:
                bar = this.snackbar;
                Intrinsics.checkNotNullParameter(bar, "$snack");
                bar.dismiss();
                return;
            case 4:
                bar = this.snackbar;
                Intrinsics.checkNotNullParameter(bar, "$snack");
                bar.dismiss();
                return;
            default:
                bar = this.snackbar;
                Intrinsics.checkNotNullParameter(bar, "$snack");
                bar.dismiss();
                return;
        }
    }
}
