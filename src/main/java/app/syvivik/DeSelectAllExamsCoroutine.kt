/*
 * Asks the chapter DAO to set the studied-checked value to 0.
 */
package app.syvivik

import org.talvalio.instructor_9th.ui.exam_prep.study_deck.SyviVikViewModel

class DeSelectAllExamsCoroutine(
    private val viewModel: SyviVikViewModel,
    ) {

    suspend fun execute() {
        viewModel.repository.chapterDao.setStudiedChecked(0)
    }
}
