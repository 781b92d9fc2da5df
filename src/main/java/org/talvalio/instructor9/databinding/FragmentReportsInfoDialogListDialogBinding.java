/*
 * Keeps the views of the reports info sheet as final fields assigned once by the constructor, with
 * the ConstraintLayout root returned by getRoot. Nothing here inflates or looks views up. The
 * caller finds the six text views and three separators and passes them in.
 */
package org.talvalio.instructor9.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout fragment_reports_info_dialog_list_dialog (the reports info sheet),
 * written by hand in the style of a generated one.
 */
public final class FragmentReportsInfoDialogListDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView textView12;
    public final TextView tvDenominator;
    public final TextView tvDialogHeading;
    public final TextView tvDialogTitle;
    public final TextView tvNoteReports;
    public final TextView tvNumerator;
    public final View vSeparator;
    public final View vSeparator2;
    public final View vSeparator3;

    /**
     * Six TextView parameters sit side by side and the separators are plain Views, so a wrong
     * argument order still compiles. It only shows as text or lines in the wrong place.
     */
    public FragmentReportsInfoDialogListDialogBinding(ConstraintLayout rootView, TextView textView12,
            TextView tvDenominator, TextView tvDialogHeading, TextView tvDialogTitle, TextView tvNoteReports,
            TextView tvNumerator, View vSeparator, View vSeparator2, View vSeparator3) {
        this.rootView = rootView;
        this.textView12 = textView12;
        this.tvDenominator = tvDenominator;
        this.tvDialogHeading = tvDialogHeading;
        this.tvDialogTitle = tvDialogTitle;
        this.tvNoteReports = tvNoteReports;
        this.tvNumerator = tvNumerator;
        this.vSeparator = vSeparator;
        this.vSeparator2 = vSeparator2;
        this.vSeparator3 = vSeparator3;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
