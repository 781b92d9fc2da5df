/*
 * Declares the Room database over four entity tables and hands out one DAO per data area. Callers
 * get DAOs only through these abstract methods, and Room's generated subclass supplies them.
 * Version 1 with no exported schema means no migrations are defined for it.
 */
package org.talvalio.instructor_9th.data.local;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import org.talvalio.instructor_9th.data.model.AudiobookBookmarksEntity;
import org.talvalio.instructor_9th.data.model.AudiobooksEntity;
import org.talvalio.instructor_9th.data.model.PrivoVanEntity;
import org.talvalio.instructor_9th.data.model.PrivoVanQuestionsEntity;
import app.syrenor.AudiobookDao;
import app.syrenor.BookmarkDao;
import app.syrenor.ChapterDao;
import app.syrenor.PrivoVanQuestionsDao;

/**
 * The app's one Room database, opened by DaggerAppComponent as "instructor_db" from the asset
 * SQLiteDatabase.db. Room loads InstructorDatabase_Impl beside it by name.
 */
@Database(entities = {AudiobooksEntity.class, AudiobookBookmarksEntity.class, PrivoVanEntity.class, PrivoVanQuestionsEntity.class}, version = 1, exportSchema = false)
public abstract class InstructorDatabase extends RoomDatabase {

    public abstract AudiobookDao audiobookDao();

    public abstract BookmarkDao bookmarkDao();

    // This DAO serves the PrivoVanChapters table, as the implementation chosen for it in
    // InstructorDatabase_Impl shows.
    public abstract ChapterDao chapterDao();

    public abstract PrivoVanQuestionsDao questionsDao();
}
