package app.audiobook

import androidx.work.OneTimeWorkRequest
import org.talvalio.instructor_9th.data.model.AudiobooksEntity
import java.util.concurrent.ExecutionException
import org.talvalio.instructor_9th.ui.audiobook.AudiobookViewModel

/**
 * Coroutine body of createFullChainWorkerForAllDownload in AudiobookViewModel.
 * Enqueues one download work request per not-downloaded audio as a single chain.
 * Does nothing while any download is still in progress.
 */
class CreateFullChainWorkerCoroutine(
    private val viewModel: AudiobookViewModel
) {

    suspend fun run() {
        // Don't start a new chain if one is already running
        val activeDownloads = viewModel.repository.audioDao.getDownloadingIds()
        // Returning here prevents a second chain from being enqueued while any row is still
        // reported as downloading.
        if (activeDownloads.isNotEmpty()) return

        val notDownloaded = mutableListOf<AudiobooksEntity>()
        val workRequests = mutableListOf<OneTimeWorkRequest>()

        try {
            // If the query throws ExecutionException or InterruptedException, the trace is printed
            // and the list stays empty, so nothing is enqueued.
            notDownloaded.addAll(
                viewModel.repository.audioDao.getQueuedAudiobooks()
            )
        } catch (e: ExecutionException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }

        if (notDownloaded.size > 0) {
            for (audiobook in notDownloaded) {
                val workRequest = viewModel.createDownloadWork(audiobook.id)
                // Audios for which createDownloadWork returns null are skipped. The rest keep the
                // query's order in the chain.
                if (workRequest != null) workRequests.add(workRequest)
            }
            if (workRequests.size > 0) {
                // An empty request list is never passed on.
                viewModel.enqueueWorkChain(workRequests)
            }
        }
    }
}
