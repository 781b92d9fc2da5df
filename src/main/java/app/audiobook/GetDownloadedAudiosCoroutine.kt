/*
 * Mirrors the audiobooks with status 3 into downloadedAudios. run collects the DAO flow until its
 * coroutine is cancelled, and DownloadedCollector posts each emission sorted by numericId.
 */
package app.audiobook

import org.talvalio.instructor_9th.data.model.AudiobooksEntity
import kotlinx.coroutines.flow.FlowCollector
import org.talvalio.instructor_9th.ui.audiobook.AudiobookViewModel

/**
 * Coroutine body of getDownloadedAudios in AudiobookViewModel.
 * Observes audiobooks with download status 3, sorted by numericId.
 */
class GetDownloadedAudiosCoroutine(
    private val viewModel: AudiobookViewModel
) {

    suspend fun run() {
        viewModel.repository.audioDao.getAudiobooksByStatus(3).collect(DownloadedCollector(viewModel))
    }

    class DownloadedCollector(
        private val viewModel: AudiobookViewModel
    ) : FlowCollector<List<AudiobooksEntity>> {

        override suspend fun emit(value: List<AudiobooksEntity>) {
            // An empty result still posts an empty list, so observers drop rows once the last one
            // leaves status 3.
            if (value.isNullOrEmpty()) {
                viewModel.downloadedAudios.postValue(emptyList())
            } else {
                // sortedWith builds a new list. For example, numericIds 7, 2, 5 are posted as 2,
                // 5, 7.
                viewModel.downloadedAudios.postValue(value.sortedWith(DownloadedComparator()))
            }
        }
    }

    class DownloadedComparator : Comparator<AudiobooksEntity> {
        override fun compare(a: AudiobooksEntity?, b: AudiobooksEntity?): Int {
            return compareValues(a!!.numericId, b!!.numericId)
        }
    }
}
