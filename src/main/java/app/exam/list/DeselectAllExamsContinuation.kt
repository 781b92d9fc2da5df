/*
 * Passes 0 to the chapter DAO's setAllChecked; SelectAllExamsContinuation is the counterpart and
 * passes 1.
 */
package app.exam.list

import org.talvalio.instructor_9th.ui.exam_prep.exam_list.ExamListViewModel

// ── deselect_all_exams ────────────────────────────────────────────────────────
suspend fun DeselectAllExamsContinuation(viewModel: ExamListViewModel) {
    viewModel.repository.chapterDao.setAllChecked(0)
}
