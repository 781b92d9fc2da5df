/*
 * Keeps the reports screen's FrameLayout root and its RecyclerView of exam reports. Both are set
 * once by the constructor, with no lookup or null check. getRoot returns the root typed as
 * FrameLayout.
 */
package org.talvalio.instructor9.databinding;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout view_reports_fragment, written by hand in the style of a generated one.
 */
public final class ViewReportsBinding implements ViewBinding {
    public final FrameLayout root;
    public final RecyclerView rVExamReports;

    public ViewReportsBinding(FrameLayout root, RecyclerView rVExamReports) {
        this.root = root;
        this.rVExamReports = rVExamReports;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
