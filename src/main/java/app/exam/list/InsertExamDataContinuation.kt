package app.exam.list

import org.talvalio.instructor_9th.ui.exam_prep.exam_list.ExamListViewModel

// ── insert_exam_data ──────────────────────────────────────────────────────────
suspend fun InsertExamDataContinuation(viewModel: ExamListViewModel, chapters: List<app.audiobook2.PrivoVanEntity>, questions: List<app.audiobook2.PrivoVanQuestionsEntity>) {
    // Chapters are written first, then questions, each list in one call.
    viewModel.repository.chapterDao.insertChapters(chapters)
    viewModel.repository.questionDao.saveChapters(questions)
}
