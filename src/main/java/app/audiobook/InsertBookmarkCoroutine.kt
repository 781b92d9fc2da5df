package app.audiobook

import org.talvalio.instructor_9th.data.model.AudiobookBookmarksEntity
import org.talvalio.instructor_9th.data.services.audio.AudioPlaybackController
import org.talvalio.instructor_9th.ui.audiobook.AudiobookViewModel

/**
 * Coroutine body of insertBookmark in AudiobookViewModel.
 * Saves a bookmark at the given position for the current media item.
 */
class InsertBookmarkCoroutine(
    private val title: String,
    private val position: Int,
    private val viewModel: AudiobookViewModel
) {

    suspend fun run() {
        // Throws if no media item is current. The chapter comes from playback state, not from
        // title.
        val chapterId = AudioPlaybackController.currentMediaItem.value!!.chapterId
        // title is stored as the bookmark's name.
        // id 0 is stored as NULL, so the database numbers the new bookmark.
        val bookmark = AudiobookBookmarksEntity(0, chapterId, title, position)
        viewModel.repository.insertBookmark(bookmark)
    }
}
