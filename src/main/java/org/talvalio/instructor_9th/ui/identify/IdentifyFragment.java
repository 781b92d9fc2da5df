/*
 * Builds this screen's view: onCreateView inflates its layout and finds the start button, the
 * included coming-soon panel, an image, a circular progress bar and two text views. It gathers
 * them into IdentifyFragmentBinding and throws a NullPointerException naming the first missing id.
 * onViewCreated then uses that binding to give the panel's close icon and the start button each
 * its own FragmentClickListener.
 */
package org.talvalio.instructor_9th.ui.identify;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import org.talvalio.instructor9.databinding.IdentifyFragmentBinding;
import org.talvalio.instructor9.databinding.LayoutComingSoonBinding;

import app.audiobook.FragmentClickListener;

import identifybase.IdentifyBaseFragment;

import org.talvalio.instructor9.R;

public final class IdentifyFragment extends IdentifyBaseFragment {
    public static final int NO_OFFSET = 0;
    /**
     * Set only once all six views are found; onViewCreated reads it without a check.
     */
    public IdentifyFragmentBinding binding;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View root = inflater.inflate(
                R.layout.identify_fragment,
                container,
                false
        );
        // id is updated before every lookup, so the single throw at the end names whichever view
        // was missing first.
        int id = R.id.btnStartIdentifyQuiz;
        Button btnStartIdentifyQuiz =
                (Button) ViewBindings.findChildViewById(root, id);
        if (btnStartIdentifyQuiz != null) {
            id = R.id.comingSoon;
            View comingSoon = ViewBindings.findChildViewById(root, id);
            if (comingSoon != null) {
                // The included coming-soon layout is bound with its own bind method, which looks
                // up that layout's children itself, so a missing child there fails inside bind and
                // not at the throw below.
                LayoutComingSoonBinding comingSoonBinding =
                        LayoutComingSoonBinding.bind(comingSoon);
                id = R.id.imageView2;
                ImageView imageView2 =
                        (ImageView) ViewBindings.findChildViewById(root, id);
                if (imageView2 != null) {
                    id = R.id.progress_circular;
                    ProgressBar progressCircular =
                            (ProgressBar) ViewBindings.findChildViewById(root, id);
                    if (progressCircular != null) {
                        id = R.id.tvNoOfQuestions;
                        TextView tvNoOfQuestions =
                                (TextView) ViewBindings.findChildViewById(root, id);
                        if (tvNoOfQuestions != null) {
                            id = R.id.tvToolIdentification;
                            TextView tvToolIdentification =
                                    (TextView) ViewBindings.findChildViewById(root, id);
                            if (tvToolIdentification != null) {
                                // The root must be a ConstraintLayout, or this cast fails with a
                                // ClassCastException. The same object is both stored in the
                                // binding and returned.
                                ConstraintLayout rootLayout = (ConstraintLayout) root;
                                this.binding = new IdentifyFragmentBinding(
                                        rootLayout,
                                        btnStartIdentifyQuiz,
                                        comingSoonBinding,
                                        imageView2,
                                        progressCircular,
                                        tvNoOfQuestions,
                                        tvToolIdentification
                                );
                                return rootLayout;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: "
                .concat(root.getResources().getResourceName(id))
        );
    }

    @Override
    public void onViewCreated(
            View view,
            Bundle savedInstanceState
    ) {
        // The two listeners get identical constructor arguments, this fragment only.
        // setOnClickListener hands each click the View that was clicked.
        binding.comingSoon.ivClose.setOnClickListener(
                new FragmentClickListener(this)
        );
        binding.btnStartIdentifyQuiz.setOnClickListener(new FragmentClickListener(this));
    }
}
