/*
 * Builds the quiz view: onCreateView inflates the quiz layout and finds a radio group, a
 * guideline, a picture, four radio options, a next button and two text views, gathering them into
 * IdentifyQuizBinding. Once the binding exists, the same call registers a QuizBackPressedCallback
 * on the activity's back dispatcher, tied to the view's lifecycle. It also turns off the action
 * bar's up arrow when there is an action bar. A missing view ends the call with a
 * NullPointerException naming its id, and onViewCreated adds nothing to this setup.
 */
package org.talvalio.instructor_9th.ui.identify;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBindings;

import org.talvalio.instructor9.databinding.IdentifyQuizBinding;

import identifybase.QuizBackPressedCallback;
import identifybase.QuizBaseFragment;

import org.talvalio.instructor9.R;

public final class IdentifyQuizFragment extends QuizBaseFragment {
    /**
     * Set in onCreateView only after all ten child views are found.
     */
    public IdentifyQuizBinding binding;

    /**
     * id is updated before each lookup, so the throw at the end names the first view missing.
     * Example: with option_3 absent, option_1 and option_2 are found, id becomes R.id.option_3,
     * the check fails, and the views after it are never searched.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View root = inflater.inflate(
                R.layout.identify_quiz_fragment,
                container,
                false
        );
        int id = R.id.exam_prep_test_radio_group;
        RadioGroup privoVanTestRadioGroup =
                (RadioGroup) ViewBindings.findChildViewById(root, id);
        if (privoVanTestRadioGroup != null) {
            id = R.id.guideline2;
            Guideline guideline2 =
                    (Guideline) ViewBindings.findChildViewById(root, id);
            if (guideline2 != null) {
                id = R.id.ivPicture;
                ImageView ivPicture =
                        (ImageView) ViewBindings.findChildViewById(root, id);
                if (ivPicture != null) {
                    id = R.id.option_1;
                    RadioButton option1 =
                            (RadioButton) ViewBindings.findChildViewById(root, id);
                    if (option1 != null) {
                        id = R.id.option_2;
                        RadioButton option2 =
                                (RadioButton) ViewBindings.findChildViewById(root, id);
                        if (option2 != null) {
                            id = R.id.option_3;
                            RadioButton option3 =
                                    (RadioButton) ViewBindings.findChildViewById(root, id);
                            if (option3 != null) {
                                id = R.id.option_4;
                                RadioButton option4 =
                                        (RadioButton) ViewBindings.findChildViewById(root, id);
                                if (option4 != null) {
                                    id = R.id.question_next;
                                    Button questionNext =
                                            (Button) ViewBindings.findChildViewById(root, id);
                                    if (questionNext != null) {
                                        id = R.id.tvPictureCourtesy;
                                        TextView tvPictureCourtesy =
                                                (TextView) ViewBindings.findChildViewById(root, id);
                                        if (tvPictureCourtesy != null) {
                                            id = R.id.tvQuestionNumber;
                                            TextView tvQuestionNumber =
                                                    (TextView) ViewBindings.findChildViewById(root, id);
                                            if (tvQuestionNumber != null) {
                                                // Back handling and the action bar change run only
                                                // after the binding is built, so a missing view
                                                // throws before either is touched. The callback is
                                                // added with getViewLifecycleOwner(), so the
                                                // dispatcher removes it when this view is destroyed,
                                                // and a recreated view registers a new one.
                                                this.binding =
                                                        new IdentifyQuizBinding(
                                                                (ConstraintLayout) root, privoVanTestRadioGroup, guideline2, ivPicture,
                                                                option1, option2, option3, option4, questionNext, tvPictureCourtesy, tvQuestionNumber
                                                        );

                                                // OnBackPressedCallback
                                                ((AppCompatActivity) requireActivity()).getOnBackPressedDispatcher().addCallback(
                                                        getViewLifecycleOwner(),
                                                        new QuizBackPressedCallback(this)
                                                );

                                                // adjust the action bar, if there is one
                                                ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
                                                // getSupportActionBar() may give null, and the call on it is then
                                                // skipped.
                                                if (actionBar != null) {
                                                    // Nothing in this file turns the up arrow back on,
                                                    // so it stays off for the activity after this
                                                    // fragment leaves unless other code changes it.
                                                    actionBar.setDisplayHomeAsUpEnabled(false);
                                                }

                                                // rootView is the ConstraintLayout cast from root
                                                // and passed first to IdentifyQuizBinding; a root of
                                                // another type fails that cast with a
                                                // ClassCastException.
                                                return binding.rootView;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message comes from getResourceName, which gives the full package:type/entry name of
        // id, for example an entry ending in id/tvQuestionNumber when that text view is the one
        // missing.
        throw new NullPointerException(
                "Missing required view with ID: "
                .concat(root.getResources().getResourceName(id))
        );
    }

    /**
     * Left empty: all view setup, the back callback and the action bar change already run in
     * onCreateView.
     */
    @Override
    public void onViewCreated(
            View view,
            Bundle savedInstanceState
    ) {
    }
}
