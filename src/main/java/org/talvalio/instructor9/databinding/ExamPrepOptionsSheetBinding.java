/*
 * Holds the exam prep options sheet's views: a minimize button, a menu container, the
 * tvClearSyviVik and tvClearTestResults actions, and an end separator. The caller supplies every
 * view, and ExamPrepBinding stores the result as privoVanOptionsBottomSheetLayout.
 */
package org.talvalio.instructor9.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout exam_prep_options_sheet (the options sheet of the exam prep screen),
 * written by hand in the style of a generated one.
 */
public final class ExamPrepOptionsSheetBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageButton ibMinimizeExamOption;
    public final LinearLayout mainMenu;
    public final TextView tvClearSyviVik;
    public final TextView tvClearTestResults;
    public final View vEndSeparator;

    /**
     * No lookup or null check happens here, so any null passed in is stored and surfaces only when
     * that field is used.
     */
    public ExamPrepOptionsSheetBinding(LinearLayout rootView, ImageButton ibMinimizeExamOption, LinearLayout mainMenu,
            TextView tvClearSyviVik, TextView tvClearTestResults, View vEndSeparator) {
        this.rootView = rootView;
        this.ibMinimizeExamOption = ibMinimizeExamOption;
        this.mainMenu = mainMenu;
        this.tvClearSyviVik = tvClearSyviVik;
        this.tvClearTestResults = tvClearTestResults;
        this.vEndSeparator = vEndSeparator;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
