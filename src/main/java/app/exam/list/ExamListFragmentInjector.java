/*
 * Defines the single member-injection call that supplies an ExamListFragment with its
 * dependencies.
 */
package app.exam.list;

import org.talvalio.instructor_9th.ui.exam_prep.exam_list.ExamListFragment;

/**
 * Implemented by the fragment component. Called once per ExamListFragment from its Hilt base.
 */
public interface ExamListFragmentInjector {
    void injectExamListFragment(ExamListFragment fragment);
}
