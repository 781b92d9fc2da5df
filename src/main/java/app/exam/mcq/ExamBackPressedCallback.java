/*
 * Intercepts the system back press, since the callback is enabled from construction, and shows the
 * exam fragment's Exit dialog instead of leaving the screen.
 */
package app.exam.mcq;

import androidx.activity.OnBackPressedCallback;

import org.talvalio.instructor_9th.ui.exam_prep.exam_mcq.ExamQuestionsFragment;

public final class ExamBackPressedCallback extends OnBackPressedCallback {
    public final ExamQuestionsFragment fragment;

    public ExamBackPressedCallback(ExamQuestionsFragment examQuestionsFragment) {
        super(true);
        this.fragment = examQuestionsFragment;
    }

    @Override
    public void handleOnBackPressed() {
        this.fragment.showExitDialog("Exit");
    }
}
