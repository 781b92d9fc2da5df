/*
 * Reads one chapter's bookmarks once and posts them to bookmarksForChapter in ascending position
 * order. This is a single read, not a flow, so later inserts or deletes show only after run is
 * called again.
 */
package app.audiobook

import org.talvalio.instructor_9th.data.model.AudiobookBookmarksEntity
import org.talvalio.instructor_9th.ui.audiobook.AudiobookViewModel

/**
 * Coroutine body of getBookmarksForChapter in AudiobookViewModel.
 */
class GetBookmarksForChapterCoroutine(
    private val viewModel: AudiobookViewModel,
    private val chapterId: String
) {

    suspend fun run() {
        val bookmarks = viewModel.repository.bookmarkDao.getBookmarksForChapter(chapterId)
        if (bookmarks.isNullOrEmpty()) {
            viewModel.bookmarksForChapter.postValue(emptyList())
        } else {
            viewModel.bookmarksForChapter.postValue(bookmarks.sortedWith(BookmarkPositionComparator()))
        }
    }

    class BookmarkPositionComparator : Comparator<AudiobookBookmarksEntity> {
        override fun compare(a: AudiobookBookmarksEntity?, b: AudiobookBookmarksEntity?): Int {
            // For example, positions 900 and 120 are posted as 120, 900.
            return compareValues(a!!.position, b!!.position)
        }
    }
}
