/*
 * Awaits the chapter DAO's getQuestionsCounts and stores the result in the settings model's
 * questionsLiveData.
 */
package app.privovan.settings

import org.talvalio.instructor_9th.ui.exam_prep.exam_settings.PrivoVanSettingsViewModel

class SelectedExamChaptersLoader(private val model: PrivoVanSettingsViewModel) {
    internal suspend fun load() {
        model.questionsLiveData.value = model.repository.chapterDao.getQuestionsCounts()
    }
}
