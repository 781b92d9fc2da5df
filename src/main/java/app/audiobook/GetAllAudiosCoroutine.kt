/*
 * Keeps allChapters in step with every audiobook row: run collects the DAO flow, and
 * AllAudiosCollector posts each emitted list sorted by numericId through AllAudiosComparator.
 */
package app.audiobook

import org.talvalio.instructor_9th.data.model.AudiobooksEntity
import kotlinx.coroutines.flow.FlowCollector
import org.talvalio.instructor_9th.ui.audiobook.AudiobookViewModel

/**
 * Coroutine body of getAllAudios in AudiobookViewModel.
 * Observes all audiobooks sorted by numericId.
 */
class GetAllAudiosCoroutine(
    private val viewModel: AudiobookViewModel
) {

    suspend fun run() {
        // collect only returns when the flow ends or the caller's coroutine is cancelled, so any
        // code placed after this call waits until then.
        viewModel.repository.audioDao.getAllAudiobooks().collect(AllAudiosCollector(viewModel))
    }

    class AllAudiosCollector(
        private val viewModel: AudiobookViewModel
    ) : FlowCollector<List<AudiobooksEntity>> {

        override suspend fun emit(value: List<AudiobooksEntity>) {
            if (value.isNullOrEmpty()) {
                // An empty emission still posts an empty list, so observers clear once the last
                // row is gone.
                viewModel.allChapters.postValue(emptyList())
            } else {
                viewModel.allChapters.postValue(value.sortedWith(AllAudiosComparator()))
            }
        }
    }

    class AllAudiosComparator : Comparator<AudiobooksEntity> {
        override fun compare(a: AudiobooksEntity?, b: AudiobooksEntity?): Int {
            return compareValues(a!!.numericId, b!!.numericId)
        }
    }
}
