/*
 * Passes a check value of 0 to the chapter DAO's setAllChecked when run.
 */
package app.privovan.reports

import org.talvalio.instructor_9th.ui.exam_prep.reports.ViewReportsViewModel

class DeselectAllExamsAction(private val model: ViewReportsViewModel) {
    internal suspend fun run() {
        model.repository.chapterDao.setAllChecked(0)
    }
}
