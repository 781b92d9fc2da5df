/*
 * Calls setAnswered once per score, in list order, then hands onComplete to
 * updateChaptersStudyCount.
 */
package app.exam.mcq

import org.talvalio.instructor_9th.ui.exam_prep.exam_mcq.ExamQuestionsViewModel

// ── update_all_questions_state ────────────────────────────────────────────────
suspend fun UpdateAllQuestionsStateContinuation(viewModel: ExamQuestionsViewModel, onComplete: () -> Unit) {
    var i = 0
    while (i < viewModel.scores.size) {
        // A wrongAnswer equal to "" counts as correct and gives state 1; any other text gives
        // state 2.
        val state = if (viewModel.scores[i].wrongAnswer == "") 1 else 2
        viewModel.repository.questionDao.setAnswered(state, viewModel.scores[i].id)
        i++
    }
    viewModel.updateChaptersStudyCount { onComplete() }
}
