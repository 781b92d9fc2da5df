/*
 * Keeps viewModel.exams in step with the chapter flow, storing null or empty emissions as an empty
 * list.
 */
package app.exam.list

import org.talvalio.instructor_9th.ui.exam_prep.exam_list.ExamListViewModel

// ── get_exam_chapters ─────────────────────────────────────────────────────────
suspend fun GetExamChaptersContinuation(viewModel: ExamListViewModel) {
    // Suspends for as long as the flow keeps emitting.
    viewModel.repository.chapterDao.getChaptersFlow().collect { chapters ->
        if (!chapters.isNullOrEmpty()) viewModel.exams.value = chapters
        else viewModel.exams.value = emptyList()
    }
}
