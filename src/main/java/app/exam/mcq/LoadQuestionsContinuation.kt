/*
 * Builds an exam from the chapter ids returned by getChapterIds, taking main-exam or SyviVik
 * questions depending on examType, then shuffles, trims to numberOfQuestions and sets
 * questionsLoaded.
 */
package app.exam.mcq

import org.talvalio.instructor_9th.ui.exam_prep.exam_mcq.ExamQuestionsViewModel
import java.util.Collections

// ── load_questions ────────────────────────────────────────────────────────────
suspend fun LoadQuestionsContinuation(viewModel: ExamQuestionsViewModel, examType: String) {
    val chapters = viewModel.repository.chapterDao.getChapterIds()
    for (chapterId in chapters) {
        // An id like "ch07" becomes "7" because toInt drops leading zeros; an id without a numeric
        // suffix throws NumberFormatException.
        val chapterNumber = (chapterId.removePrefix("ch").toInt()).toString()
        val questions = if (examType == "MainExam") viewModel.repository.questionDao.getChapterQuestions(chapterNumber) else viewModel.repository.questionDao.getChapterSyviVikQuestions(chapterNumber)
        if (questions.isNotEmpty()) viewModel.questions.addAll(questions)
    }
    // Shuffling before trimming makes the kept questions a random mix rather than the first
    // chapters' questions.
    Collections.shuffle(viewModel.questions)
    // Fewer than numberOfQuestions questions gathered are all kept.
    viewModel.questions = viewModel.questions.subList(0, minOf(viewModel.numberOfQuestions, viewModel.questions.size))
    viewModel.questionsLoaded.value = true
}
