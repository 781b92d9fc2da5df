/*
 * Defines the single member-injection call that supplies an ExamScoreFragment with its
 * dependencies.
 */
package app.examscore;

import org.talvalio.instructor_9th.ui.exam_prep.score.ExamScoreFragment;

/**
 * Implemented by the fragment component. Called once per ExamScoreFragment from its Hilt base.
 */
public interface ExamScoreFragmentInjector {
    void injectExamScoreFragment(ExamScoreFragment fragment);
}
