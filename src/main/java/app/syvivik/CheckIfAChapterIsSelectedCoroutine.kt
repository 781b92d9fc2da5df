package app.syvivik

import org.talvalio.instructor_9th.ui.exam_prep.study_deck.SyviVikViewModel

class CheckIfAChapterIsSelectedCoroutine(
    private val viewModel: SyviVikViewModel,
) {

    suspend fun execute() {
    val chaptersList = viewModel.repository.chapterDao.getChapterIds()
        // 1 means no selected exams were loaded, 2 means at least one.
        viewModel.selectionCheck.value = if(chaptersList.isEmpty()) 1 else 2
    }
}
