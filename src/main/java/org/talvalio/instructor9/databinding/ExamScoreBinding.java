/*
 * Gathers the views of the exam score screen, whose root is a MotionLayout, into final fields
 * filled once by the constructor. Nothing here inflates or searches the layout, so the caller must
 * find each view and pass it in the declared parameter order. getRoot returns the root typed as
 * MotionLayout, so callers get MotionLayout methods without a cast.
 */
package org.talvalio.instructor9.databinding;

import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.PieChart;

/**
 * View binding of layout exam_score_fragment, written by hand in the style of a generated one.
 */
public final class ExamScoreBinding implements ViewBinding {
    public final MotionLayout root;
    public final TextView completedQuestionsTextView;
    public final TextView correctAnswersTextView;
    public final Guideline guideline5;
    public final Guideline guideline6;
    public final Guideline guideline7;
    public final Guideline guideline8;
    public final RecyclerView questionsRecyclerView;
    public final PieChart scoresPieChart;
    public final TextView textViewComplete;
    public final TextView textViewCorrect;
    public final TextView textViewIncorrect;
    public final TextView wrongAnswersTextView;

    /**
     * Each argument goes to the field of the same name without a null check, so a missing view
     * shows up later as a NullPointerException where the field is used, not here. Seven of the
     * parameters are TextViews and four are Guidelines, so swapping two neighbours still compiles
     * and only shows as wrong text on screen.
     */
    public ExamScoreBinding(MotionLayout root, TextView completedQuestionsTextView, TextView correctAnswersTextView,
            Guideline guideline5, Guideline guideline6, Guideline guideline7, Guideline guideline8,
            RecyclerView questionsRecyclerView, PieChart scoresPieChart, TextView textViewComplete,
            TextView textViewCorrect, TextView textViewIncorrect, TextView wrongAnswersTextView) {
        this.root = root;
        this.completedQuestionsTextView = completedQuestionsTextView;
        this.correctAnswersTextView = correctAnswersTextView;
        this.guideline5 = guideline5;
        this.guideline6 = guideline6;
        this.guideline7 = guideline7;
        this.guideline8 = guideline8;
        this.questionsRecyclerView = questionsRecyclerView;
        this.scoresPieChart = scoresPieChart;
        this.textViewComplete = textViewComplete;
        this.textViewCorrect = textViewCorrect;
        this.textViewIncorrect = textViewIncorrect;
        this.wrongAnswersTextView = wrongAnswersTextView;
    }

    @Override
    public MotionLayout getRoot() {
        return root;
    }
}
