package app.syrenor;

import app.audiobook2.AudiobooksEntity;

import java.util.List;

import app.common.j_2;

public interface AudiobookDao {

    Object getDownloadingIds(aa.d_2<? super List<String>> continuation);

    Object getQueuedAudiobooks(aa.d_2<? super List<AudiobooksEntity>> continuation);

    Object updateDownloadStatus(int downloadStatus, String id, aa.d_2<? super j_2> continuation);

    Object updateBookmarked(int isBookmarked, String id, aa.d_2<? super j_2> continuation);

    Object updateProgress(int progress, String id, aa.d_2<? super j_2> continuation);

    Object resetDownloadStatus(String id, aa.d_2<? super j_2> continuation);

    /**
     * The Long is the value returned by the insert statement. With INSERT OR IGNORE, an existing
     * row with the same id is not replaced.
     */
    Object insertAudiobook(AudiobooksEntity audiobooksEntity, aa.d_2<? super Long> continuation);

    /**
     * Sets downloadStatus to 0 on every row, which is the value getQueuedAudiobooks selects.
     */
    Object resetAllDownloadStatus(aa.d_2<? super j_2> continuation);

    ra.b_2<List<AudiobooksEntity>> getCompletedAudiobooks();

    ra.b_2<List<AudiobooksEntity>> getActiveAudiobooks();

    /**
     * Rows with numericId 1 are returned whatever their downloadStatus.
     */
    ra.b_2<List<AudiobooksEntity>> getAudiobooksByStatus(int downloadStatus);

    ra.b_2<List<AudiobooksEntity>> getAllAudiobooks();
}
