/*
 * Turns each edit of the number field into a clamped question count, stores it in the view model,
 * and moves the seek bar to match. Empty text counts as 1, and other values are limited to the
 * range 1 to the view model's maxQuestions. The field's text itself is not rewritten, so it can
 * show a value outside that range while the model and the bar hold the clamped one. Every step
 * needs the fragment's binding and throws if it is unset.
 */
package app.privovan.settings;

import android.text.Editable;
import android.text.TextWatcher;

import org.talvalio.instructor9.databinding.ExamPrepSettingsBinding;
import kotlin.jvm.internal.Intrinsics;
import org.talvalio.instructor_9th.ui.exam_prep.exam_settings.PrivoVanSettingsFragment;

public final class QuestionCountWatcher implements TextWatcher {
    public final PrivoVanSettingsFragment fragment;

    public QuestionCountWatcher(PrivoVanSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        boolean isEmpty;
        ExamPrepSettingsBinding privoVanSettingsBinding = this.fragment.binding;
        // Start at 1 so that empty text gives the smallest valid count.
        int questions = 1;
        if (privoVanSettingsBinding != null) {
            // The current text is read from the binding instead of the s parameter; both show the
            // same edit.
            if (privoVanSettingsBinding.numberInput.getText().toString().length() == 0) {
                isEmpty = true;
            } else {
                isEmpty = false;
            }
            if (isEmpty) {
                questions = 1;
            } else {
                ExamPrepSettingsBinding inputBinding = this.fragment.binding;
                if (inputBinding != null) {
                    // parseInt needs the text to be a whole number within int range.
                    questions = Integer.parseInt(inputBinding.numberInput.getText().toString());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            // Clamp the entered count to 1..maxQuestions
            if (questions >= 1) {
                if (questions > this.fragment.getViewModel().maxQuestions) {
                    questions = this.fragment.getViewModel().maxQuestions;
                }
            } else {
                questions = 1;
            }
            this.fragment.getViewModel().numberOfQuestions = questions;
            ExamPrepSettingsBinding seekBarBinding = this.fragment.binding;
            if (seekBarBinding != null) {
                // The bar reports this change as not coming from the user, so
                // QuestionCountSeekListener ignores it and no feedback loop forms.
                seekBarBinding.seekBar.setProgress(questions);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
