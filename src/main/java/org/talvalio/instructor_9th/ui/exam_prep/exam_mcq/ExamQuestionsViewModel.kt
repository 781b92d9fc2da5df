/*
 * Holds the state of one exam question session: the loaded questions, the current index, attempt
 * counters, picks and scores. Loading, marking and final submission run on the view model scope
 * through continuation objects that receive this view model and work on these shared fields.
 * Another method rebuilds per-chapter progress from the question table.
 */
package org.talvalio.instructor_9th.ui.exam_prep.exam_mcq

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import org.talvalio.instructor_9th.data.model.PrivoVanQuestionsEntity
import app.exam.mcq.LoadQuestionsContinuation
import app.exam.mcq.UpdateAllQuestionsStateContinuation
import app.exam.mcq.UpdateSyviVikStatusContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.talvalio.instructor_9th.data.model.ExamScoreDTO
import app.audio.PrivoVanRepository

class ExamQuestionsViewModel(
    val repository: PrivoVanRepository
) : ViewModel() {

    var questionsLoaded = MutableLiveData<Boolean>()
    @JvmField var questions: MutableList<PrivoVanQuestionsEntity> = mutableListOf()
    init {
        // the instance is not retained
        MutableLiveData<Any>()
    }
    @JvmField var currentIndex = -1
    var numberOfQuestions = 1
    var answerSubmitted = false
    var syviVikEnabled = false
    @JvmField var correctPick: Int? = null
    @JvmField var incorrectPick: Int? = null
    var feedbackEnabled = false
    var fromSyviVik = false
    @JvmField var attemptsLeft = 4
    var attemptsVisibility = 4
    var syviVikIconVisibility = 1
    var maxAttempts = 1
    @JvmField var checkStatus = ExamQuestionsFragment.SyviVikState.UNCHECKED
    @JvmField var scores: MutableList<ExamScoreDTO> = mutableListOf()

    fun getExamQuestions(examType: String) {
        viewModelScope.launch { LoadQuestionsContinuation(this@ExamQuestionsViewModel, examType) }
    }

    fun submitFinalScore(onComplete: () -> Unit) {
        viewModelScope.launch { UpdateAllQuestionsStateContinuation(this@ExamQuestionsViewModel, onComplete) }
    }

    fun updateQuestion(question: PrivoVanQuestionsEntity, id: String) {
        viewModelScope.launch { UpdateSyviVikStatusContinuation(this@ExamQuestionsViewModel, question, id) }
    }

    fun getQuestionReference(): String {
        // Valid only once currentIndex points into questions; the starting value of -1 throws
        // here.
        val question = questions[currentIndex]
        val page = question.refPage.removePrefix("See page ")
        // Takes the second dash-separated part of the id, so id "3-12" with refPage "See page 45"
        // and chapterId 3 gives "ch.3 - p.45 - q.12"; an id without a dash throws.
        val idPart = question.id.split("-")[1]
        return "ch.${question.chapterId} - p.$page - q.$idPart"
    }
    fun updateChaptersStudyCount(callback: () -> Unit) {
        viewModelScope.launch {
            val chapterIds = repository.chapterDao.getChapterIds()
            for (chapterId in chapterIds) {
                // Chapter ids must be "ch" followed by a number, so "ch4" becomes 4; any other
                // form throws NumberFormatException and ends the loop.
                val chapterNumber = chapterId.removePrefix("ch").toInt()
                val syviVikCount = repository.questionDao
                    .getSyviVikQuestionIds(chapterNumber)
                    .size
                val answeredFlags = repository.questionDao.getAnsweredStates(chapterNumber)
                // Only flags equal to 1 count as correct, while the size of all flags is saved as
                // the answered total.
                val correctCount = answeredFlags.count { flag -> flag.toInt() == 1 }
                repository.chapterDao.updateChapterProgress(
                    chapterId,
                    syviVikCount,
                    correctCount,
                    answeredFlags.size
                )
            }
            // The callback runs on the main dispatcher only after every chapter has been updated.
            CoroutineScope(Dispatchers.Main).launch {
                callback()
            }
        }
    }
}
