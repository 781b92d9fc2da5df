/*
 * Declares bookmark lookup by chapter, delete by id and insert, each in the Java shape of a Kotlin
 * suspend function whose result comes through the trailing Continuation.
 */
package app.syrenor;

import org.talvalio.instructor_9th.data.model.AudiobookBookmarksEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface BookmarkDao {

    Object getBookmarksForChapter(String chapterId, Continuation<? super List<AudiobookBookmarksEntity>> continuation);

    Object deleteBookmark(int id, Continuation<? super Unit> continuation);

    Object insertBookmark(AudiobookBookmarksEntity bookmarksEntity, Continuation<? super Unit> continuation);
}
