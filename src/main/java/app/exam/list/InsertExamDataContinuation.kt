/*
 * Writes the chapter rows, then the question rows, each list through its own DAO in a single call.
 */
package app.exam.list

import org.talvalio.instructor_9th.ui.exam_prep.exam_list.ExamListViewModel

// ── insert_exam_data ──────────────────────────────────────────────────────────
suspend fun InsertExamDataContinuation(viewModel: ExamListViewModel, chapters: List<org.talvalio.instructor_9th.data.model.PrivoVanEntity>, questions: List<org.talvalio.instructor_9th.data.model.PrivoVanQuestionsEntity>) {
    viewModel.repository.chapterDao.insertChapters(chapters)
    // Runs only after insertChapters returns; if that call throws, no questions are written.
    viewModel.repository.questionDao.insertQuestions(questions)
}
