package org.talvalio.instructor_9th.ui.exam_prep.exam_mcq

import androidx.lifecycle.ViewModel
import androidx.lifecycle.s_2
import androidx.lifecycle.viewModelScope
import app.audiobook2.PrivoVanQuestionsEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.talvalio.instructor_9th.data.model.ExamScoreDTO
import app.audio.PrivoVanRepository

class ExamQuestionsViewModel(
    val repository: PrivoVanRepository
) : ViewModel() {

    var loading = s_2<Boolean>()
    var questions: MutableList<PrivoVanQuestionsEntity> = mutableListOf()
    init {
        // the instance is not retained
        s_2<Any>()
    }
    var currentIndex = -1
    var step = 1
    var firstFlag = false
    var answered = false
    var lastScore: Int? = null
    var bestScore: Int? = null
    var hasChanges = false
    var showHint = false
    var optionCount = 4
    var choiceCount = 4
    var minChapter = 1
    var maxChapter = 1
    var checkStatus = ExamQuestionsFragment.AnswerState.UNCHECKED
    var scores: List<ExamScoreDTO> = mutableListOf()

    /**
     * Needs currentIndex to point at a loaded question (it starts at -1) and an id containing "-".
     * E.g. refPage "See page 42", chapterId 3, id "a-17" gives "ch.3 - p.42 - q.17".
     */
    fun getQuestionReference(): String {
        val question = questions[currentIndex]
        val page = question.refPage.removePrefix("See page ")
        val idPart = question.id.split("-")[1]
        return "ch.${question.chapterId} - p.$page - q.$idPart"
    }
    fun updateChaptersStudyCount(callback: () -> Unit) {
        viewModelScope.launch {
            val chapterIds = repository.chapterDao.getChapterIds()
            for (chapterId in chapterIds) {
                // Chapter ids are expected as "ch" plus a number, e.g. "ch5" becomes 5; anything
                // else makes toInt throw.
                val ntId = chapterId.removePrefix("ch").toInt()
                val maxQuestions = repository.questionDao
                    .getChapterIdsByStatus(ntId)
                    .size
                val answeredFlags = repository.questionDao.getChapterCounts(ntId)
                // Only flags equal to 1 are counted; all flags still count toward the answered
                // total.
                val dunno = answeredFlags.count { flag -> flag.toInt() == 1 }
                repository.chapterDao.updateChapterProgress(
                    chapterId,
                    maxQuestions,
                    dunno,
                    answeredFlags.size
                )
            }
            // The callback runs on the main thread, only after every chapter has been updated.
            CoroutineScope(Dispatchers.Main).launch {
                callback()
            }
        }
    }
}
