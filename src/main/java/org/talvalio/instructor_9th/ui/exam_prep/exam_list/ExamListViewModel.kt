package org.talvalio.instructor_9th.ui.exam_prep.exam_list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import org.talvalio.instructor_9th.data.model.PrivoVanEntity
import app.exam.list.CheckChapterSelectedContinuation
import app.exam.list.DeselectAllExamsContinuation
import app.exam.list.GetExamChaptersContinuation
import app.exam.list.SelectAllExamsContinuation
import kotlinx.coroutines.launch
import app.audio.PrivoVanRepository

class ExamListViewModel(
    val repository: PrivoVanRepository
) : ViewModel() {

    @JvmField var exams = MutableLiveData<List<PrivoVanEntity>>()
    @JvmField val selectionCheck = MutableLiveData<Int>()
    @JvmField var allSelected = false
    init {
        // selectionCheck starts at 0 so observers get a value before any repository work finishes.
        selectionCheck.value = 0
        // The chapter list is observed in the background for as long as this view model lives.
        viewModelScope.launch {
            GetExamChaptersContinuation(this@ExamListViewModel)
        }
    }

    fun updateCheckStatus(status:Int, id:String) {
        viewModelScope.launch {
            repository.chapterDao.setCheckedById(status, id)

        }
    }

    fun selectAllExams() = viewModelScope.launch { SelectAllExamsContinuation(this@ExamListViewModel) }

    fun deselectAllExams() = viewModelScope.launch { DeselectAllExamsContinuation(this@ExamListViewModel) }

    fun checkChapterSelected() = viewModelScope.launch { CheckChapterSelectedContinuation(this@ExamListViewModel) }
}
