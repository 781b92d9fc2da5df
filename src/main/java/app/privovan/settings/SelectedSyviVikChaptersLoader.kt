/*
 * Fills the shared questionsLiveData from getSyviVikCounts; whichever loader finishes last sets
 * the value.
 */
package app.privovan.settings

import org.talvalio.instructor_9th.ui.exam_prep.exam_settings.PrivoVanSettingsViewModel

class SelectedSyviVikChaptersLoader(private val model: PrivoVanSettingsViewModel) {
    internal suspend fun load() {
        model.questionsLiveData.value = model.repository.chapterDao.getSyviVikCounts()
    }
}
