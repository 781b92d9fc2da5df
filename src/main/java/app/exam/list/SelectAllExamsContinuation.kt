package app.exam.list

import org.talvalio.instructor_9th.ui.exam_prep.exam_list.ExamListViewModel

// ── select_all_exams ──────────────────────────────────────────────────────────
suspend fun SelectAllExamsContinuation(viewModel: ExamListViewModel) {
    // Sets the check flag on every chapter; deselect-all passes 0.
    viewModel.repository.chapterDao.setAllChecked(1)
}
