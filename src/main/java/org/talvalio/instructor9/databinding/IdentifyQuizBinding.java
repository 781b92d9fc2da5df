/*
 * Groups the views of one identify quiz question: a picture with its credit text, a question
 * number, four radio options inside a group, and a next button. The fragment finds these views and
 * passes them in. This class holds the references and nothing else.
 */
package org.talvalio.instructor9.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout identify_quiz_fragment. IdentifyQuizFragment finds the views and builds it.
 */
public final class IdentifyQuizBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * The group is kept next to option1 through option4. Callers can therefore work with the group
     * as a whole or with each button on its own.
     */
    public final RadioGroup privoVanTestRadioGroup;
    public final Guideline guideline2;
    public final ImageView ivPicture;
    public final RadioButton option1;
    public final RadioButton option2;
    public final RadioButton option3;
    public final RadioButton option4;
    public final Button questionNext;
    public final TextView tvPictureCourtesy;
    public final TextView tvQuestionNumber;

    /**
     * The four RadioButton parameters come in a row and are assigned in order, so argument
     * position alone decides which button becomes option1. A swap compiles silently.
     */
    public IdentifyQuizBinding(ConstraintLayout rootView, RadioGroup privoVanTestRadioGroup, Guideline guideline2,
            ImageView ivPicture, RadioButton option1, RadioButton option2, RadioButton option3,
            RadioButton option4, Button questionNext, TextView tvPictureCourtesy, TextView tvQuestionNumber) {
        this.rootView = rootView;
        this.privoVanTestRadioGroup = privoVanTestRadioGroup;
        this.guideline2 = guideline2;
        this.ivPicture = ivPicture;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.questionNext = questionNext;
        this.tvPictureCourtesy = tvPictureCourtesy;
        this.tvQuestionNumber = tvQuestionNumber;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
