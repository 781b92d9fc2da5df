/*
 * Inflates one answered-question row of the score screen and binds its four text views. inflate is
 * the only method here that searches the layout; the public constructor takes views already found.
 * The row comes back either detached or already added to parent, depending on attachToParent.
 */
package org.talvalio.instructor9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.talvalio.instructor9.R;

/**
 * View binding of layout exam_score_item (one answered question on the score screen), written by
 * hand in the style of a generated one.
 */
public final class ExamScoreItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView tvScoreQuestion;
    public final TextView tvScoreCorrectAnswer;
    public final TextView tvScoreWrongAnswer;
    public final TextView tvScoreReference;

    public ExamScoreItemBinding(LinearLayout root, TextView tvScoreQuestion, TextView tvScoreCorrectAnswer,
            TextView tvScoreWrongAnswer, TextView tvScoreReference) {
        this.root = root;
        this.tvScoreQuestion = tvScoreQuestion;
        this.tvScoreCorrectAnswer = tvScoreCorrectAnswer;
        this.tvScoreWrongAnswer = tvScoreWrongAnswer;
        this.tvScoreReference = tvScoreReference;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ExamScoreItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is passed false here because with true it would return parent rather than
        // the row. Attaching is then done by hand below, which keeps root the row's own
        // LinearLayout that the final cast needs.
        View root = inflater.inflate(R.layout.exam_score_item, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or addView fails.
            parent.addView(root);
        }
        // The lookups search only under the new row root, so views with the same ids in other rows
        // of parent are never picked up.
        TextView question = ViewBindings.findChildViewById(root, R.id.tvScoreQuestion);
        TextView correctAnswer = ViewBindings.findChildViewById(root, R.id.tvScoreCorrectAnswer);
        TextView wrongAnswer = ViewBindings.findChildViewById(root, R.id.tvScoreWrongAnswer);
        TextView reference = ViewBindings.findChildViewById(root, R.id.tvScoreReference);
        // All four views are checked in one test, so the message names the layout but not which
        // view was missing.
        if (question == null || correctAnswer == null || wrongAnswer == null || reference == null) {
            throw new NullPointerException("Missing required view in layout exam_score_item");
        }
        // The cast assumes the layout's root element is a LinearLayout; any other root throws
        // ClassCastException here.
        return new ExamScoreItemBinding((LinearLayout) root, question, correctAnswer, wrongAnswer, reference);
    }
}
