package app.privovan.reports

import org.talvalio.instructor_9th.data.model.PrivoVanEntity
import kotlinx.coroutines.flow.FlowCollector
import org.talvalio.instructor_9th.ui.exam_prep.reports.ViewReportsViewModel

class AllChaptersDataLoader(private val model: ViewReportsViewModel) {
    internal suspend fun run() {
        // collect suspends for as long as the flow emits, so run returns only when the flow
        // completes.
        model.repository.chapterDao.getChaptersFlow().collect(AllChaptersCollector(model))
    }

    private companion object {
        /**
         * A data collection class for exam prep chapters.  It receives data, then publishes
         * non-empty lists into LiveData so other consumers can react to a data update.
         */
        class AllChaptersCollector(private val model: ViewReportsViewModel) : FlowCollector<List<PrivoVanEntity>> {
            override suspend fun emit(value: List<PrivoVanEntity>) {
                // Empty lists are dropped, so reports keeps the last non-empty list.
                if (value.isNotEmpty())
                    model.reports.value = value
            }
        }
    }
}
