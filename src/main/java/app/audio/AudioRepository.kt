/*
 * Forwards audiobook and bookmark writes to two DAOs, with each DAO call wrapped so any exception
 * is caught and dropped and never reaches the caller. Only the bulk download reset reports an
 * outcome, returning true if its DAO call finished and false if it threw.
 */
package app.audio

import org.talvalio.instructor_9th.data.model.AudiobookBookmarksEntity
import org.talvalio.instructor_9th.data.model.AudiobooksEntity
import app.syrenor.AudiobookDao
import app.syrenor.BookmarkDao

/**
 * Both DAOs come from the caller and stay public properties, so other code can call them directly.
 */
class AudioRepository(val audioDao: AudiobookDao, val bookmarkDao: BookmarkDao) {

    suspend fun insertNewAudiobooks(newBooks : List<AudiobooksEntity>){
        // Books are inserted one call at a time; a book that fails is skipped, and the books after
        // it are still inserted.
        newBooks.forEach {
            try {
                audioDao.insertAudiobook(it)
            } catch (e: Exception) {

            }
        }
    }

    suspend fun updateBookmarkStatus(status : Int, chapterId : String){
        try {
            // A failed update returns normally, exactly like a successful one.
            audioDao.updateBookmarked(status, chapterId)
        } catch (e: Exception) {

        }
    }

    suspend fun updateProgress(progress: Int, chapterId: String){
        try {
            audioDao.updateProgress(progress, chapterId)
        } catch (e: Exception) {

        }
    }

    suspend fun updateDownloadStatus(downloadStatus : Int, chapterId : String){
        try {
            audioDao.updateDownloadStatus(downloadStatus, chapterId)
        } catch (e: Exception) {

        }
    }

    /**
     * Takes the chapter's String id, as the updates above do.
     */
    suspend fun deleteAnAudio(audioId : String){
        try {
            // Deletion is delegated to resetDownloadStatus with the given id.
            audioDao.resetDownloadStatus(audioId)
        } catch (e: Exception) {

        }
    }

    suspend fun deleteALlAudios(): Boolean {
        return try {
            audioDao.resetAllDownloadStatus()
            // Reached only when the reset returned without throwing.
            true
        } catch (e: Exception) {
            false
        }
    }

    suspend fun insertBookmark(bookmark: AudiobookBookmarksEntity){
        try {
            bookmarkDao.insertBookmark(bookmark)
        } catch (e: Exception) {

        }
    }

    suspend fun deleteBookmark(id: Int){
        try {
            // Bookmarks are addressed by an Int id, unlike the String chapter ids above.
            bookmarkDao.deleteBookmark(id)
        } catch (e: Exception) {

        }
    }
}
