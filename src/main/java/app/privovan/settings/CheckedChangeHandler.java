/*
 * Routes a switch's checked state into a fragment's view model, with the integer type choosing
 * which switch is handled. Type 0 stores the feedback flag and also drives the study-deck switch.
 * Turning feedback off unchecks and then disables that switch, and turning it on only re-enables
 * it. Type 1 stores the deck flag. Any other type forwards the state to the exam list's view
 * model. Each branch needs the fragment's binding to be set and throws if it is not.
 */
package app.privovan.settings;

import android.widget.CompoundButton;

import org.talvalio.instructor9.databinding.ExamPrepSettingsBinding;
import kotlin.jvm.internal.Intrinsics;
import org.talvalio.instructor_9th.ui.exam_prep.exam_list.ExamListFragment;
import org.talvalio.instructor_9th.ui.exam_prep.exam_settings.PrivoVanSettingsFragment;

/**
 * One listener class serves three switches; type selects the branch, and target must be an
 * PrivoVanSettingsFragment for 0 and 1 and an ExamListFragment otherwise.
 */
public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {

    // 0: feedback switch, 1: study deck switch, 2: exam list switch
    public final int type;
    /**
     * Held as Object and cast in each branch, so a mismatch between type and target shows up as a
     * ClassCastException only when the switch changes.
     */
    public final Object target;

    public CheckedChangeHandler(ExamListFragment fragment) {
        this.type = 2;
        this.target = fragment;
    }

    /**
     * Any type other than 0 or 1 reaches the default branch, which casts to ExamListFragment and
     * would fail for a settings fragment.
     */
    public CheckedChangeHandler(PrivoVanSettingsFragment fragment, int type) {
        this.type = type;
        this.target = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (type) {
            case 0:
                PrivoVanSettingsFragment feedbackFragment = (PrivoVanSettingsFragment) target;
                Intrinsics.checkNotNullParameter(feedbackFragment, "this$0");
                // The view model is updated before any view work, so it holds the new value even
                // if the binding check below throws.
                feedbackFragment.getViewModel().isFeedbackEnabled = isChecked;
                if (!isChecked) {
                    // Without feedback the study deck cannot be used
                    ExamPrepSettingsBinding binding = feedbackFragment.binding;
                    if (binding != null) {
                        // Unchecking comes before disabling, so the deck switch ends up both off
                        // and locked.
                        binding.syviVikSwitch.setChecked(false);
                        ExamPrepSettingsBinding binding2 = feedbackFragment.binding;
                        if (binding2 != null) {
                            binding2.syviVikSwitch.setEnabled(false);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        // throwUninitializedPropertyAccessException always throws, so this throw
                        // is never reached and only ends the branch for the compiler.
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ExamPrepSettingsBinding binding = feedbackFragment.binding;
                if (binding != null) {
                    // Re-enabling does not restore the deck switch's earlier checked state; the
                    // user must turn it on again.
                    binding.syviVikSwitch.setEnabled(true);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                PrivoVanSettingsFragment syviVikFragment = (PrivoVanSettingsFragment) target;
                Intrinsics.checkNotNullParameter(syviVikFragment, "this$0");
                syviVikFragment.getViewModel().isSyviVikEnabled = isChecked;
                return;
            default:
                ExamListFragment listFragment = (ExamListFragment) target;
                Intrinsics.checkNotNullParameter(listFragment, "this$0");
                // The boolean is passed as 1 for checked and 0 for unchecked, together with the
                // fixed key "ch1".
                listFragment.getExamViewModel().updateCheckStatus(isChecked ? 1 : 0, "ch1");
                return;
        }
    }
}
