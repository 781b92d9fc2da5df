package app.exam.mcq

import org.talvalio.instructor_9th.data.model.PrivoVanQuestionsEntity
import org.talvalio.instructor_9th.ui.exam_prep.exam_mcq.ExamQuestionsViewModel

// ── update_study_deck_status ──────────────────────────────────────────────────
suspend fun UpdateSyviVikStatusContinuation(viewModel: ExamQuestionsViewModel, question: PrivoVanQuestionsEntity, questionId: String) {
    // Only the flag comes from question; the row is chosen by questionId.
    viewModel.repository.questionDao.setSyviVik(question.isSyviVikEnabled, questionId)
}
