/*
 * Holds the exam prep screen's views: a banner, three action rows (takePracticeExam,
 * reviewMySyviVik, viewReports), a pop-up menu button, and an options bottom sheet with its dimmed
 * overlay. It does no lookup. Every view, including the options sheet binding the caller has
 * already built, is passed to the constructor and stored as given, so a null argument stays null.
 */
package org.talvalio.instructor9.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout exam_prep_fragment, written by hand in the style of a generated one.
 * PrivoVanFragment looks the views up itself and hands them to the constructor.
 */
public final class ExamPrepBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageButton btnPopUpMenu;
    /**
     * clPrivoVanOptionSheet and privoVanOptionsSheet are separate fields of the same type.
     * Swapping their constructor arguments would compile without error, so keep the order.
     */
    public final CoordinatorLayout clPrivoVanOptionSheet;
    /**
     * Binding of the sheet's contents; the caller must build it before calling this constructor.
     */
    public final ExamPrepOptionsSheetBinding privoVanOptionsBottomSheetLayout;
    public final CoordinatorLayout privoVanOptionsSheet;
    public final ImageView ivExamBanner;
    public final LinearLayout reviewMySyviVik;
    public final LinearLayout takePracticeExam;
    // The dimmed overlay shown behind the open options sheet
    public final View vPrivoVanTransparentBg;
    public final LinearLayout viewReports;

    /**
     * No argument is checked, so a null surfaces only when a caller uses that field.
     */
    public ExamPrepBinding(ConstraintLayout rootView, ImageButton btnPopUpMenu, CoordinatorLayout clPrivoVanOptionSheet,
            ExamPrepOptionsSheetBinding privoVanOptionsBottomSheetLayout, CoordinatorLayout privoVanOptionsSheet,
            ImageView ivExamBanner, LinearLayout reviewMySyviVik, LinearLayout takePracticeExam,
            View vPrivoVanTransparentBg, LinearLayout viewReports) {
        this.rootView = rootView;
        this.btnPopUpMenu = btnPopUpMenu;
        this.clPrivoVanOptionSheet = clPrivoVanOptionSheet;
        this.privoVanOptionsBottomSheetLayout = privoVanOptionsBottomSheetLayout;
        this.privoVanOptionsSheet = privoVanOptionsSheet;
        this.ivExamBanner = ivExamBanner;
        this.reviewMySyviVik = reviewMySyviVik;
        this.takePracticeExam = takePracticeExam;
        this.vPrivoVanTransparentBg = vPrivoVanTransparentBg;
        this.viewReports = viewReports;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
