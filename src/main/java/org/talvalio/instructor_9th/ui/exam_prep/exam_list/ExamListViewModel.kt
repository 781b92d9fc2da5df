package org.talvalio.instructor_9th.ui.exam_prep.exam_list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.s_2
import androidx.lifecycle.viewModelScope
import app.audiobook2.PrivoVanEntity
import kotlinx.coroutines.launch
import app.audio.PrivoVanRepository

class ExamListViewModel(
    val repository: PrivoVanRepository
) : ViewModel() {

    var exams = s_2<List<PrivoVanEntity>>()
    val progress = s_2<Int>()
    var dirty = false
    init {
        // progress starts at 0 so observers get a value before any repository work finishes.
        progress.j(0)
        // Chapter check progress is recomputed in the background each time this view model is
        // created.
        viewModelScope.launch {
            repository.updateChapterCheckProgress()
        }
    }

    fun updateCheckStatus(status:Int, id:String) {
        viewModelScope.launch {
            repository.setCheckStatus(status, id)

        }
    }
}
