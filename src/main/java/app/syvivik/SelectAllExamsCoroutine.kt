/*
 * Asks the chapter DAO to set the studied-checked value to 1.
 */
package app.syvivik

import org.talvalio.instructor_9th.ui.exam_prep.study_deck.SyviVikViewModel

class SelectAllExamsCoroutine(
    private val viewModel: SyviVikViewModel,
    ) {

    suspend fun execute() {
        viewModel.repository.chapterDao.setStudiedChecked(1)
    }
}
