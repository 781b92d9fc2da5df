package app.exam.list

import org.talvalio.instructor_9th.ui.exam_prep.exam_list.ExamListViewModel

// ── check_chapter_selected ────────────────────────────────────────────────────
// selectionCheck = 2 if the query returns any chapters, else 1
suspend fun CheckChapterSelectedContinuation(viewModel: ExamListViewModel) {
    // One-shot read, so selectionCheck reflects only the chapters present when this runs.
    val chapters = viewModel.repository.chapterDao.getChapterIds()
    viewModel.selectionCheck.value = if (chapters.isNotEmpty()) 2 else 1
}
