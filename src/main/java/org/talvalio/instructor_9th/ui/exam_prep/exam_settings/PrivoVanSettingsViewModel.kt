/*
 * The view model survives configuration changes, so a count the user chose stays in
 * numberOfQuestions. The fragment's observer then reuses that count instead of resetting to the
 * maximum. Each call to loadQuestionCounts starts one loader in viewModelScope and hands it this
 * view model. That job is cancelled when the view model is cleared.
 */
package org.talvalio.instructor_9th.ui.exam_prep.exam_settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.audio.PrivoVanRepository
import app.privovan.settings.SelectedExamChaptersLoader
import app.privovan.settings.SelectedSyviVikChaptersLoader
import kotlinx.coroutines.launch

/**
 * Holds the exam settings. The Java listeners of the settings screen write the fields directly,
 * and the Start button reads them.
 */
class PrivoVanSettingsViewModel(
    val repository: PrivoVanRepository
) : ViewModel() {

    // Question count of each selected chapter (deck questions only when coming from the study deck)
    val questionsLiveData = MutableLiveData<List<Int>>()
    // 0 until the user or the first load sets a count
    @JvmField var numberOfQuestions = 0
    /**
     * Set by the fragment's observer to the sum of questionsLiveData.
     */
    @JvmField var maxQuestions = 0
    @JvmField var isFeedbackEnabled = true
    @JvmField var isSyviVikEnabled = false

    fun loadQuestionCounts(fromSyviVik: Boolean) {
        viewModelScope.launch {
            if (fromSyviVik) SelectedSyviVikChaptersLoader(this@PrivoVanSettingsViewModel).load()
            else SelectedExamChaptersLoader(this@PrivoVanSettingsViewModel).load()
        }
    }
}
