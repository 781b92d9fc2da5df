/*
 * Handles exam exit-dialog clicks, by kind. Kind 0 reads which as a list position: 0 submits the
 * exam, 1 leaves for exam prep, and any other value does nothing. Other kinds submit the exam and
 * dismiss, as the finish confirmation's Yes button does.
 */
package app.exam.mcq;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import org.talvalio.instructor9.R;
import org.talvalio.instructor_9th.ui.exam_prep.exam_mcq.ExamQuestionsFragment;

import androidx.navigation.fragment.NavHostFragment;

public final class ExitDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final ExamQuestionsFragment fragment;

    public ExitDialogClickListener(ExamQuestionsFragment examQuestionsFragment, int kind) {
        this.kind = kind;
        this.fragment = examQuestionsFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        ExamQuestionsFragment examQuestionsFragment = this.fragment;
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(examQuestionsFragment, "this$0");
                if (which == 0) {
                    examQuestionsFragment.submitExam();
                    return;
                }
                if (which != 1) {
                    return;
                }
                // With empty scores, the listener navigates at once. Otherwise navigation is
                // passed to updateChaptersStudyCount as a NavigateToPrivoVanAction, so it happens
                // only when that method invokes the callback.
                if (examQuestionsFragment.getViewModel().scores.isEmpty()) {
                    NavHostFragment.findNavController(examQuestionsFragment).navigate(R.id.action_examQuestionsFragment_to_navigation_exam_prep, null, null);
                    return;
                } else {
                    examQuestionsFragment.getViewModel().updateChaptersStudyCount(new NavigateToPrivoVanAction(examQuestionsFragment));
                    return;
                }
            }
            default: {
                Intrinsics.checkNotNullParameter(examQuestionsFragment, "this$0");
                // Submit runs before dismiss, whatever the button index.
                examQuestionsFragment.submitExam();
                dialogInterface.dismiss();
                return;
            }
        }
    }
}
