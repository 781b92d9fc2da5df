/*
 * Mirrors the rows from getActiveAudiobooks into onlineAudiobooks, sorted again by numericId on
 * every emission. run suspends in collect for as long as the flow stays open.
 */
package app.audiobook

import org.talvalio.instructor_9th.data.model.AudiobooksEntity
import kotlinx.coroutines.flow.FlowCollector
import org.talvalio.instructor_9th.ui.audiobook.AudiobookViewModel

/**
 * Coroutine body of getOnlineAudiobooks in AudiobookViewModel.
 * Observes the online audiobooks, sorted by numericId.
 */
class GetOnlineAudiobooksCoroutine(
    private val viewModel: AudiobookViewModel
) {

    suspend fun run() {
        viewModel.repository.audioDao.getActiveAudiobooks().collect(OnlineCollector(viewModel))
    }

    class OnlineCollector(
        private val viewModel: AudiobookViewModel
    ) : FlowCollector<List<AudiobooksEntity>> {

        override suspend fun emit(value: List<AudiobooksEntity>) {
            if (value.isNullOrEmpty()) {
                viewModel.onlineAudiobooks.postValue(emptyList())
            } else {
                // postValue hands the list to the main thread, and if several emissions arrive
                // before it runs, observers see only the latest one.
                viewModel.onlineAudiobooks.postValue(value.sortedWith(OnlineComparator()))
            }
        }
    }

    /**
     * Rows with equal numericId keep the DAO's order, because sortedWith is a stable sort.
     */
    class OnlineComparator : Comparator<AudiobooksEntity> {
        override fun compare(a: AudiobooksEntity?, b: AudiobooksEntity?): Int {
            return compareValues(a!!.numericId, b!!.numericId)
        }
    }
}
