/*
 * Keeps the views of the identify screen as final fields that the fragment fills after finding
 * them. The included coming soon panel arrives as its own LayoutComingSoonBinding, so its images
 * are reached as comingSoon.ivBack and comingSoon.ivClose.
 */
package org.talvalio.instructor9.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout identify_fragment. IdentifyFragment finds the views and builds it.
 */
public final class IdentifyFragmentBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Button btnStartIdentifyQuiz;
    public final LayoutComingSoonBinding comingSoon;
    public final ImageView imageView2;
    public final ProgressBar progressCircular;
    public final TextView tvNoOfQuestions;
    public final TextView tvToolIdentification;

    /**
     * Every argument is stored as given, with no lookup and no null check.
     */
    public IdentifyFragmentBinding(ConstraintLayout rootView, Button btnStartIdentifyQuiz,
            LayoutComingSoonBinding comingSoon, ImageView imageView2, ProgressBar progressCircular,
            TextView tvNoOfQuestions, TextView tvToolIdentification) {
        this.rootView = rootView;
        this.btnStartIdentifyQuiz = btnStartIdentifyQuiz;
        this.comingSoon = comingSoon;
        this.imageView2 = imageView2;
        this.progressCircular = progressCircular;
        this.tvNoOfQuestions = tvNoOfQuestions;
        this.tvToolIdentification = tvToolIdentification;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
