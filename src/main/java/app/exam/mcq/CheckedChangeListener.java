/*
 * Routes radio-group selections to one of two fragments, picked by the constructor used. For the
 * exam questions screen it maps option_1 to option_4 to a number from 1 to 4 and passes that
 * number, with the matching RadioButton from the fragment's view binding, to onOptionSelected. For
 * the settings screen it maps option1 to option4 to 1 to 4 and stores the number through the
 * fragment's savePrefs. The fragment's binding or savePrefs must be set before the first selection
 * event arrives, or the handler throws UninitializedPropertyAccessException.
 */
package app.exam.mcq;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import kotlin.jvm.internal.Intrinsics;

import org.talvalio.instructor9.R;
import org.talvalio.instructor_9th.ui.exam_prep.exam_mcq.ExamQuestionsFragment;
import org.talvalio.instructor_9th.ui.exam_prep.exam_settings.PrivoVanSettingsFragment;

import org.talvalio.instructor9.databinding.ExamQuestionsFragmentBinding;
import preferences.NetworkStatus;

public final class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Picks the branch in onCheckedChanged: 0 for the exam questions fragment, 1 for the settings
     * fragment. Any non-zero value takes the settings branch and its cast.
     */
    public final int kind;
    /**
     * Held as Object and cast back according to kind; each constructor pairs the owner with its
     * matching kind, so the cast in each branch holds.
     */
    public final Object owner;

    public CheckedChangeListener(ExamQuestionsFragment examQuestionsFragment) {
        this.kind = 0;
        this.owner = examQuestionsFragment;
    }

    public CheckedChangeListener(PrivoVanSettingsFragment privoVanSettingsFragment) {
        this.kind = 1;
        this.owner = privoVanSettingsFragment;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // value first selects the branch from kind, then is reused in the exam branch as the
        // chosen option number (1 to 4, or 0 for none).
        int value = this.kind;
        Object owner = this.owner;
        // Stays null only when value ends up 0, and that path never calls onOptionSelected.
        RadioButton radioButton = null;
        switch (value) {
            case 0:
                ExamQuestionsFragment examQuestionsFragment = (ExamQuestionsFragment) owner;
                Intrinsics.checkNotNullParameter(examQuestionsFragment, "this$0");
                if (checkedId == R.id.option_1) {
                    // The binding is read fresh in every branch. If it has not been assigned yet,
                    // the handler throws UninitializedPropertyAccessException instead of silently
                    // ignoring the check.
                    ExamQuestionsFragmentBinding examQuestionsBinding = examQuestionsFragment.binding;
                    if (examQuestionsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    radioButton = examQuestionsBinding.option1;
                    Intrinsics.checkNotNullExpressionValue(radioButton, "binding.option1");
                    value = 1;
                } else if (checkedId == R.id.option_2) {
                    ExamQuestionsFragmentBinding examQuestionsBinding = examQuestionsFragment.binding;
                    if (examQuestionsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    radioButton = examQuestionsBinding.option2;
                    Intrinsics.checkNotNullExpressionValue(radioButton, "binding.option2");
                    value = 2;
                } else if (checkedId == R.id.option_3) {
                    ExamQuestionsFragmentBinding examQuestionsBinding = examQuestionsFragment.binding;
                    if (examQuestionsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    radioButton = examQuestionsBinding.option3;
                    Intrinsics.checkNotNullExpressionValue(radioButton, "binding.option3");
                    value = 3;
                } else if (checkedId == R.id.option_4) {
                    ExamQuestionsFragmentBinding examQuestionsBinding = examQuestionsFragment.binding;
                    if (examQuestionsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    radioButton = examQuestionsBinding.option4;
                    Intrinsics.checkNotNullExpressionValue(radioButton, "binding.option4");
                    value = 4;
                } else {
                    // Any other id lands here, including -1, which RadioGroup reports after
                    // clearCheck. ExamQuestionsClickListener clears the group before saving, so
                    // this path runs at that point.
                    value = 0;
                }
                // onOptionSelected receives only values 1 to 4, each with a non-null button.
                if (value != 0) {
                    examQuestionsFragment.onOptionSelected(radioButton, value);
                    return;
                }
                return;
            default:
                // Settings branch: the checked id maps directly to a stored option number; for
                // example, option3 saves 3.
                PrivoVanSettingsFragment privoVanSettingsFragment = (PrivoVanSettingsFragment) owner;
                Intrinsics.checkNotNullParameter(privoVanSettingsFragment, "this$0");
                // These are the option1 to option4 ids, which are separate resources from the
                // option_1 to option_4 ids used in the exam branch.
                switch (checkedId) {
                    case R.id.option1: {
                        NetworkStatus savePrefs = privoVanSettingsFragment.savePrefs;
                        // If savePrefs is not assigned, the handler throws
                        // UninitializedPropertyAccessException rather than dropping the choice.
                        if (savePrefs != null) {
                            savePrefs.saveOption(1);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("savePrefs");
                            throw null;
                        }
                    }
                    case R.id.option2: {
                        NetworkStatus savePrefs = privoVanSettingsFragment.savePrefs;
                        if (savePrefs != null) {
                            savePrefs.saveOption(2);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("savePrefs");
                            throw null;
                        }
                    }
                    case R.id.option3: {
                        NetworkStatus savePrefs = privoVanSettingsFragment.savePrefs;
                        if (savePrefs != null) {
                            savePrefs.saveOption(3);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("savePrefs");
                            throw null;
                        }
                    }
                    case R.id.option4: {
                        NetworkStatus savePrefs = privoVanSettingsFragment.savePrefs;
                        if (savePrefs != null) {
                            savePrefs.saveOption(4);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("savePrefs");
                            throw null;
                        }
                    }
                    // Unknown ids, including -1 from a cleared group, save nothing.
                    default:
                        return;
                }
        }
    }
}
