/*
 * Each action starts its own coroutine in viewModelScope and gives it this view model; the
 * coroutine classes do the work. Loading starts once, in init, so a view model kept across
 * recreation does not reload. selectionCheck starts at 0, and the fragment sets it back to 0 after
 * acting on it.
 */
package org.talvalio.instructor_9th.ui.exam_prep.study_deck

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.audio.PrivoVanRepository
import org.talvalio.instructor_9th.data.model.PrivoVanEntity
import app.syvivik.CheckIfAChapterIsSelectedCoroutine
import app.syvivik.DeSelectAllExamsCoroutine
import app.syvivik.LoadSyviVikDataCoroutine
import app.syvivik.SelectAllExamsCoroutine
import app.syvivik.UpdateCheckStatusCoroutine
import kotlinx.coroutines.launch

/**
 * The study deck screen's data: the chapters holding deck questions and the result of the check
 * run by Next (2 a chapter is selected, 1 none is, 0 nothing to do).
 */
class SyviVikViewModel(
    val repository: PrivoVanRepository
) : ViewModel() {

    val exams = MutableLiveData<List<PrivoVanEntity>>()
    val selectionCheck = MutableLiveData(0)
    /**
     * The fragment flips this before it calls selectAllExams or deselectAllExams. It is also read
     * when drawing the home icon.
     */
    var allSelected = false

    init {
        viewModelScope.launch { LoadSyviVikDataCoroutine(this@SyviVikViewModel).execute() }
    }

    fun updateCheckStatus(status: Int, id: String) {
        viewModelScope.launch { UpdateCheckStatusCoroutine(this@SyviVikViewModel, status, id).execute() }
    }

    fun selectAllExams() {
        viewModelScope.launch { SelectAllExamsCoroutine(this@SyviVikViewModel).execute() }
    }

    fun deselectAllExams() {
        viewModelScope.launch { DeSelectAllExamsCoroutine(this@SyviVikViewModel).execute() }
    }

    fun checkChapterSelected() {
        viewModelScope.launch { CheckIfAChapterIsSelectedCoroutine(this@SyviVikViewModel).execute() }
    }
}
