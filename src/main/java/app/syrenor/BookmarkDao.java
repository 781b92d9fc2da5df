package app.syrenor;

import app.audiobook2.AudiobookBookmarksEntity;

import java.util.List;

import app.common.j_2;

public interface BookmarkDao {

    /**
     * A null chapterId is bound as NULL, and "= NULL" never matches in SQL, so the result is an
     * empty list.
     */
    Object getBookmarksForChapter(String chapterId, aa.d_2<? super List<AudiobookBookmarksEntity>> continuation);

    Object deleteBookmark(int id, aa.d_2<? super j_2> continuation);

    Object insertBookmark(AudiobookBookmarksEntity bookmarksEntity, aa.d_2<? super j_2> continuation);
}
