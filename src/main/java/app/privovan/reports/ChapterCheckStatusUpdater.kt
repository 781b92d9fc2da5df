package app.privovan.reports

import org.talvalio.instructor_9th.ui.exam_prep.reports.ViewReportsViewModel

class ChapterCheckStatusUpdater(private val model: ViewReportsViewModel, private val chapterId: String) {
    /**
     * Writes a check value of 1 for the chapter matching chapterId.
     */
    internal suspend fun run() { model.repository.chapterDao.setCheckedById(1, chapterId) }
}
