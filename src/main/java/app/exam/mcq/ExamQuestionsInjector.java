/*
 * Injection hook the fragment's Hilt component is cast to; it fills an ExamQuestionsFragment's
 * fields.
 */
package app.exam.mcq;

import org.talvalio.instructor_9th.ui.exam_prep.exam_mcq.ExamQuestionsFragment;

public interface ExamQuestionsInjector {
    void injectFragment(ExamQuestionsFragment fragment);
}
