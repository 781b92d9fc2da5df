package app.syvivik

import org.talvalio.instructor_9th.ui.exam_prep.study_deck.SyviVikViewModel

class UpdateCheckStatusCoroutine(
    private val viewModel: SyviVikViewModel,
    private val chapterIndex: Int,
    private val checkState: String
) {

    suspend fun execute() {
        // chapterIndex and checkState go through unchanged, with no range or value check here.
        viewModel.repository.chapterDao.setCheckedById(chapterIndex, checkState)
    }
}
