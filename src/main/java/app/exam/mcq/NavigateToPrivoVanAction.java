/*
 * Lets ExitDialogClickListener hand navigation to the ViewModel's updateChaptersStudyCount as a
 * Kotlin Function0, keeping the fragment until the callback is invoked.
 */
package app.exam.mcq;

import org.talvalio.instructor9.R;
import org.talvalio.instructor_9th.ui.exam_prep.exam_mcq.ExamQuestionsFragment;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument callback that navigates from the exam questions to exam prep. Its invoke() always
 * returns Unit.INSTANCE.
 */
public final class NavigateToPrivoVanAction extends Lambda<Unit> implements Function0<Unit> {
    public final ExamQuestionsFragment fragment;

    public NavigateToPrivoVanAction(ExamQuestionsFragment examQuestionsFragment) {
        // Arity 0 matches Function0.
        super(0);
        this.fragment = examQuestionsFragment;
    }

    @Override
    public Unit invoke() {
        // findNavController throws IllegalStateException if the fragment is no longer inside a
        // NavHostFragment when the callback runs.
        NavHostFragment.findNavController(this.fragment).navigate(R.id.action_examQuestionsFragment_to_navigation_exam_prep, null, null);
        return Unit.INSTANCE;
    }
}
