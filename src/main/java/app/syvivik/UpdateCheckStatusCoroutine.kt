package app.syvivik

import org.talvalio.instructor_9th.ui.exam_prep.study_deck.SyviVikViewModel

class UpdateCheckStatusCoroutine(
    private val viewModel: SyviVikViewModel,
    private val status: Int,
    private val chapterId: String
) {

    suspend fun execute() {
        // status and chapterId go through unchanged, with no range or value check here.
        viewModel.repository.chapterDao.setCheckedById(status, chapterId)
    }
}
