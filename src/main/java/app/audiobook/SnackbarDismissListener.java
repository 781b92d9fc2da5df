package app.audiobook;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import org.talvalio.instructor_9th.ui.audiobook.AudiobookFragment;
import org.talvalio.instructor_9th.ui.exam_prep.PrivoVanFragment;
import org.talvalio.instructor_9th.ui.exam_prep.exam_list.ExamListFragment;
import kotlin.jvm.internal.Intrinsics;

// Click listener
public final class SnackbarDismissListener implements View.OnClickListener {
    /**
     * Records which screen built this listener. It is stored as given, with no range check.
     */
    public final int kind;

    public final Snackbar snackbar;
    public SnackbarDismissListener(Snackbar snackbar, int i) {
        this.kind = i;
        this.snackbar = snackbar;
    }

    /**
     * Every branch ends in the same b(3) call on the held snackbar, including the default branch
     * for any unlisted kind. So kind never changes what a click does.
     */
    @Override
    public final void onClick(View view) {
        BaseTransientBottomBar bar;
        switch (this.kind) {
            case 0:
                bar = this.snackbar;
                int i = AllAudiobooksFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(bar, "$snack");
                bar.dismiss();
                return;
            case 1:
                bar = this.snackbar;
                int i2 = AudiobookFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(bar, "$snack");
                bar.dismiss();
                return;
            case 2:
                bar = this.snackbar;
                int i3 = BookmarkedAudiobooksFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(bar, "$snack");
                bar.dismiss();
                return;
            case 3:
                bar = this.snackbar;
                int i4 = DownloadedAudiobooksFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(bar, "$snack");
                bar.dismiss();
                return;
            case 4:
                bar = this.snackbar;
                int i5 = PrivoVanFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(bar, "$snack");
                bar.dismiss();
                return;
            default:
                bar = this.snackbar;
                int i6 = ExamListFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(bar, "$snack");
                bar.dismiss();
                return;
        }
    }
}
