/*
 * Declares the Audiobooks table operations in the Java shape of Kotlin suspend functions. Each
 * method with a trailing Continuation returns as Object either its result or the coroutine
 * suspension marker. The four Flow methods are not suspending and instead return a stream of row
 * lists.
 */
package app.syrenor;

import org.talvalio.instructor_9th.data.model.AudiobooksEntity;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AudiobookDao {

    Object getDownloadingIds(Continuation<? super List<String>> continuation);

    Object getQueuedAudiobooks(Continuation<? super List<AudiobooksEntity>> continuation);

    Object updateDownloadStatus(int downloadStatus, String id, Continuation<? super Unit> continuation);

    Object updateBookmarked(int isBookmarked, String id, Continuation<? super Unit> continuation);

    Object updateProgress(int progress, String id, Continuation<? super Unit> continuation);

    Object resetDownloadStatus(String id, Continuation<? super Unit> continuation);

    /**
     * The Long delivered through the continuation is the row id reported for the insert.
     */
    Object insertAudiobook(AudiobooksEntity audiobooksEntity, Continuation<? super Long> continuation);

    Object resetAllDownloadStatus(Continuation<? super Unit> continuation);

    Flow<List<AudiobooksEntity>> getCompletedAudiobooks();

    Flow<List<AudiobooksEntity>> getActiveAudiobooks();

    Flow<List<AudiobooksEntity>> getAudiobooksByStatus(int downloadStatus);

    Flow<List<AudiobooksEntity>> getAllAudiobooks();
}
