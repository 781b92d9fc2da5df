/*
 * Deletes one bookmark by its id through the view model's repository, suspending until that call
 * returns.
 */
package app.audiobook

import org.talvalio.instructor_9th.ui.audiobook.AudiobookViewModel

/**
 * Coroutine body of deleteBookmark in AudiobookViewModel.
 */
class DeleteBookmarkCoroutine(
    private val viewModel: AudiobookViewModel,
    private val bookmarkId: Int
) {

    suspend fun run() {
        viewModel.repository.deleteBookmark(bookmarkId)
    }
}
