/*
 * Passes the whole list to the repository's insertNewAudiobooks in a single call and suspends
 * until it returns.
 */
package app.audiobook

import org.talvalio.instructor_9th.data.model.AudiobooksEntity
import org.talvalio.instructor_9th.ui.audiobook.AudiobookViewModel

/**
 * Coroutine body of insertAudios in AudiobookViewModel.
 */
class InsertAudiosCoroutine(
    private val viewModel: AudiobookViewModel,
    private val items: List<AudiobooksEntity>
) {

    suspend fun run() {
        viewModel.repository.insertNewAudiobooks(items)
    }
}
