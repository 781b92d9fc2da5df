/*
 * Binds the screen that shows one exam question. It holds the question number and page reference,
 * the question text, a radio group with four option buttons, an attempts counter, an addToSyviVik
 * image and a next button. inflate is the only factory: it inflates the layout, attaches it if
 * asked, looks up eleven views under the root and rejects the layout if any one is missing.
 */
package org.talvalio.instructor9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.talvalio.instructor9.R;

/**
 * View binding of layout exam_questions_fragment (one exam question with its four options),
 * written by hand in the style of a generated one.
 */
public final class ExamQuestionsFragmentBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView currentQuestionNumber;
    public final TextView pageNumberReference;
    public final TextView tvQuestion;
    public final RadioGroup privoVanTestRadioGroup;
    public final RadioButton option1;
    public final RadioButton option2;
    public final RadioButton option3;
    public final RadioButton option4;
    public final TextView noOfAttempts;
    public final ImageView addToSyviVik;
    public final Button questionNext;

    /**
     * Public, so a caller can build the binding from views found some other way; that path skips
     * the null check done in inflate.
     */
    public ExamQuestionsFragmentBinding(LinearLayout root, TextView currentQuestionNumber, TextView pageNumberReference,
            TextView tvQuestion, RadioGroup privoVanTestRadioGroup, RadioButton option1, RadioButton option2,
            RadioButton option3, RadioButton option4, TextView noOfAttempts, ImageView addToSyviVik, Button questionNext) {
        this.root = root;
        this.currentQuestionNumber = currentQuestionNumber;
        this.pageNumberReference = pageNumberReference;
        this.tvQuestion = tvQuestion;
        this.privoVanTestRadioGroup = privoVanTestRadioGroup;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.noOfAttempts = noOfAttempts;
        this.addToSyviVik = addToSyviVik;
        this.questionNext = questionNext;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ExamQuestionsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the LinearLayout root itself. If it returned
        // the parent, the cast at the end would not hold.
        View root = inflater.inflate(R.layout.exam_questions_fragment, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        TextView currentQuestionNumber = ViewBindings.findChildViewById(root, R.id.currentQuestionNumber);
        TextView pageNumberReference = ViewBindings.findChildViewById(root, R.id.pageNumberReference);
        TextView tvQuestion = ViewBindings.findChildViewById(root, R.id.tvQuestion);
        RadioGroup group = ViewBindings.findChildViewById(root, R.id.privoVanTestRadioGroup);
        // Layout ids use underscores (option_1 to option_4), while the fields are option1 to
        // option4. Renaming an id in the layout must be matched here.
        RadioButton option1 = ViewBindings.findChildViewById(root, R.id.option_1);
        RadioButton option2 = ViewBindings.findChildViewById(root, R.id.option_2);
        RadioButton option3 = ViewBindings.findChildViewById(root, R.id.option_3);
        RadioButton option4 = ViewBindings.findChildViewById(root, R.id.option_4);
        TextView noOfAttempts = ViewBindings.findChildViewById(root, R.id.noOfAttempts);
        ImageView addToSyviVik = ViewBindings.findChildViewById(root, R.id.addToSyviVik);
        Button questionNext = ViewBindings.findChildViewById(root, R.id.questionNext);
        // All eleven views are checked at once. If option3 is absent, for example, the message
        // names only the layout, so finding the missing id means checking each one in turn.
        if (currentQuestionNumber == null || pageNumberReference == null || tvQuestion == null || group == null
                || option1 == null || option2 == null || option3 == null || option4 == null || noOfAttempts == null
                || addToSyviVik == null || questionNext == null) {
            throw new NullPointerException("Missing required view in layout exam_questions_fragment");
        }
        // Arguments follow the constructor's order. The four RadioButtons share a type, so a
        // swapped pair would compile and show options in the wrong places.
        return new ExamQuestionsFragmentBinding((LinearLayout) root, currentQuestionNumber, pageNumberReference, tvQuestion,
                group, option1, option2, option3, option4, noOfAttempts, addToSyviVik, questionNext);
    }
}
