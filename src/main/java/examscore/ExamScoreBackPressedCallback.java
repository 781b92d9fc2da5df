/*
 * Sends back presses on the score screen to exam prep. It is enabled from construction and
 * navigates through the fragment's NavController.
 */
package examscore;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.fragment.NavHostFragment;

import org.talvalio.instructor9.R;
import org.talvalio.instructor_9th.ui.exam_prep.score.ExamScoreFragment;

/**
 * Back on the score screen goes to exam prep, the same way as the menu's exit item.
 */
public final class ExamScoreBackPressedCallback extends OnBackPressedCallback {
    public final ExamScoreFragment fragment;

    public ExamScoreBackPressedCallback(ExamScoreFragment fragment) {
        // true registers the callback as enabled at once, so back is intercepted as soon as it is
        // added.
        super(true);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        // No arguments and no navigation options are passed.
        NavHostFragment.findNavController(fragment).navigate(R.id.action_examScoreFragment_to_navigation_exam_prep, null, null);
    }
}
