/*
 * Keeps the views of one chapter row of the reports in final fields, so callers use fields instead
 * of repeated lookups. getRoot returns the same LinearLayout that was passed in as rootView.
 */
package org.talvalio.instructor9.databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout exam_report_item (one chapter row of the reports), written by hand in the
 * style of a generated one.
 */
public final class ExamReportBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout container;
    public final ProgressBar progressBar;
    public final TextView chapterText;
    public final TextView percentageText;

    /**
     * Nothing is looked up or null-checked here, so whoever builds the binding must pass views
     * already found in the inflated row, in this parameter order.
     */
    public ExamReportBinding(LinearLayout rootView, LinearLayout container, ProgressBar progressBar,
            TextView chapterText, TextView percentageText) {
        this.rootView = rootView;
        this.container = container;
        this.progressBar = progressBar;
        this.chapterText = chapterText;
        this.percentageText = percentageText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
