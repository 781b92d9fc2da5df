package app.audiobook

import org.talvalio.instructor_9th.data.model.AudiobooksEntity
import kotlinx.coroutines.flow.FlowCollector
import org.talvalio.instructor_9th.ui.audiobook.AudiobookViewModel

/**
 * Coroutine body of getDownloadedAudiobooksForDownloadedTab in AudiobookViewModel.
 * Observes the audiobooks for the "Downloaded" tab, sorted by numericId.
 */
class GetDownloadedTabAudiobooksCoroutine(
    private val viewModel: AudiobookViewModel
) {

    suspend fun run() {
        // This suspends while the flow is open. Each emitted list overwrites downloadedTabChapters.
        viewModel.repository.audioDao.getCompletedAudiobooks().collect(DownloadedTabCollector(viewModel))
    }

    class DownloadedTabCollector(
        private val viewModel: AudiobookViewModel
    ) : FlowCollector<List<AudiobooksEntity>> {

        override suspend fun emit(value: List<AudiobooksEntity>) {
            // An empty emission still replaces downloadedTabChapters, so the tab empties once its last
            // row leaves the query.
            if (value.isNullOrEmpty()) {
                viewModel.downloadedTabChapters.postValue(emptyList())
            } else {
                viewModel.downloadedTabChapters.postValue(value.sortedWith(DownloadedTabComparator()))
            }
        }
    }

    class DownloadedTabComparator : Comparator<AudiobooksEntity> {
        override fun compare(a: AudiobooksEntity?, b: AudiobooksEntity?): Int {
            // Ascending numericId. A null element throws, and ties keep the DAO's order since the
            // sort is stable.
            return compareValues(a!!.numericId, b!!.numericId)
        }
    }
}
