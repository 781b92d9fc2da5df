/*
 * Click handler shared by two controls on the exam screen, chosen by kind. Kind 0 moves on to the
 * next question and, on the last question, asks whether to finish. Any other kind toggles the
 * current question's SyviVik status. Both paths read and write the fragment's ViewModel and
 * persist through saveAnswer.
 */
package app.exam.mcq;

import android.view.HapticFeedbackConstants;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import org.talvalio.instructor9.R;
import org.talvalio.instructor_9th.ui.exam_prep.exam_mcq.ExamQuestionsFragment;
import org.talvalio.instructor_9th.ui.exam_prep.exam_mcq.ExamQuestionsViewModel;

import org.talvalio.instructor9.databinding.ExamQuestionsFragmentBinding;

public final class ExamQuestionsClickListener implements View.OnClickListener {
    public final int kind;
    public final ExamQuestionsFragment fragment;

    public ExamQuestionsClickListener(ExamQuestionsFragment examQuestionsFragment, int kind) {
        this.kind = kind;
        this.fragment = examQuestionsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        ExamQuestionsFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ExamQuestionsFragmentBinding examQuestionsBinding = fragment.binding;
                if (examQuestionsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The group is cleared and the answer saved only when the button's text equals
                // Next; with any other label, the code goes straight to the index check.
                if (Intrinsics.areEqual(examQuestionsBinding.questionNext.getText(), "Next")) {
                    ExamQuestionsFragmentBinding nextBinding = fragment.binding;
                    if (nextBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    nextBinding.privoVanTestRadioGroup.clearCheck();
                    fragment.saveAnswer();
                }
                // Not on the last question: the per-question picks are reset and attemptsLeft is
                // set to 4 before showQuestion(null). With 10 questions, getLastIndex is 9, so
                // indexes 0 to 8 take this path and index 9 reaches the finish dialog.
                if (fragment.getViewModel().currentIndex != CollectionsKt.getLastIndex(fragment.getViewModel().questions)) {
                    fragment.getViewModel().incorrectPick = null;
                    fragment.getViewModel().correctPick = null;
                    fragment.getViewModel().attemptsLeft = 4;
                    fragment.showQuestion(null);
                    return;
                }
                ExamQuestionsFragmentBinding lastBinding = fragment.binding;
                if (lastBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // On the last question, the answer is saved before the dialog opens, so the final
                // choice is already stored even if the user presses Cancel.
                lastBinding.privoVanTestRadioGroup.clearCheck();
                fragment.saveAnswer();
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireActivity()).setTitle("Exit");
                builder.setMessage("Are you sure you want to finish the exam?");
                builder.setIcon(R.drawable.ic_exit_exam);
                // Yes uses ExitDialogClickListener kind 1, which submits the exam and dismisses.
                // Cancel only dismisses, leaving the user on the last question.
                builder.setPositiveButton("Yes", new ExitDialogClickListener(fragment, 1));
                builder.setNegativeButton("Cancel", DismissClickListener.INSTANCE);
                builder.create().show();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The ordinal of the current status picks the new one: ordinal 0 sets UNCHECKED,
                // ordinal 1 sets CHECKED, and any other ordinal returns with nothing changed.
                int ordinal = fragment.getViewModel().checkStatus.ordinal();
                ExamQuestionsViewModel model;
                ExamQuestionsFragment.SyviVikState state;
                if (ordinal == 0) {
                    model = fragment.getViewModel();
                    state = ExamQuestionsFragment.SyviVikState.UNCHECKED;
                } else if (ordinal == 1) {
                    // Only the switch to CHECKED plays the key-tap haptic.
                    fragment.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
                    model = fragment.getViewModel();
                    state = ExamQuestionsFragment.SyviVikState.CHECKED;
                } else {
                    return;
                }
                Objects.requireNonNull(model);
                model.checkStatus = state;
                // The icon refresh and the save come after the assignment, so both reflect the new
                // status.
                fragment.updateSyviVikIcon();
                fragment.saveAnswer();
                return;
            }
        }
    }
}
