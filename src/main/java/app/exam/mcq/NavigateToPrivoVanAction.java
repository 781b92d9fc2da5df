package app.exam.mcq;

import org.talvalio.instructor9.R;
import org.talvalio.instructor_9th.ui.exam_prep.exam_mcq.ExamQuestionsFragment;

import app.common.Unit;
import functions.ActionCallback;
import reflection.Lambda;
import scopes.ViewModelScopes;

/**
 * Zero-argument callback that navigates from the exam questions to exam prep. Its invoke() always
 * returns Unit.UNIT.
 */
public final class NavigateToPrivoVanAction extends Lambda implements ActionCallback {
    public final ExamQuestionsFragment fragment;

    public NavigateToPrivoVanAction(ExamQuestionsFragment examQuestionsFragment) {
        super(0);
        this.fragment = examQuestionsFragment;
    }

    @Override
    public Object invoke() {
        int actionId = R.id.action_examQuestionsFragment_to_navigation_exam_prep;
        ViewModelScopes.findNavController(this.fragment).navigate(actionId, null, null);
        return Unit.UNIT;
    }
}
