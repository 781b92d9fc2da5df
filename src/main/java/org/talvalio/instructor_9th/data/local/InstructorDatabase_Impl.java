/*
 * Builds the SQLite open helper that creates, checks and tracks the four tables, and lazily makes
 * one DAO of each type. createOpenHelper wraps a RoomOpenHelper delegate. On a new file it runs
 * createAllTables, and onValidateSchema compares each table found on disk with the expected
 * columns. onOpen stores the database and starts invalidation tracking before the app's callbacks
 * run. createInvalidationTracker names the tables whose writes notify observers. clearAllTables
 * empties every table in one transaction and then checkpoints and vacuums the file.
 */
package org.talvalio.instructor_9th.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.syrenor.AudiobookDao;
import app.syrenor.AudiobookDaoImpl;
import app.syrenor.BookmarkDao;
import app.syrenor.BookmarkDaoImpl;
import app.syrenor.ChapterDao;
import app.syrenor.PrivoVanChapterDaoImpl;
import app.syrenor.PrivoVanQuestionsDao;
import app.syrenor.PrivoVanQuestionsDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The Room implementation of InstructorDatabase, which Room.databaseBuilder(...).build() loads by
 * name. The tables follow the entities: String fields are TEXT NOT NULL, ints INTEGER NOT NULL.
 * A copied asset without room_master_table is checked against these tables once, then stamped
 * with the identity hash.
 */
public final class InstructorDatabase_Impl extends InstructorDatabase {
  /**
   * Volatile, so a DAO written inside the synchronized block is seen by threads that read the
   * field on the getter's unlocked fast path.
   */
  private volatile AudiobookDao _audiobookDao;

  private volatile BookmarkDao _bookmarkDao;

  private volatile ChapterDao _chapterDao;

  private volatile PrivoVanQuestionsDao _privoVanQuestionsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Delegate version 1 matches the @Database version. The hash passed after the delegate must
    // equal the one written by createAllTables, or opening fails Room's identity check.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Column names, types and NOT NULL flags here must stay in step with the Column entries in
        // onValidateSchema; changing one without the other makes validation fail.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Audiobooks` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `playTime` TEXT NOT NULL, `downloadStatus` INTEGER NOT NULL, `isBookmarked` INTEGER NOT NULL, `numericId` INTEGER NOT NULL, `progress` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // AUTOINCREMENT makes SQLite hand out ids above the largest ever used, so a deleted
        // bookmark's id is never reused.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AudiobookBookmarks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chapterId` TEXT NOT NULL, `bookmarkName` TEXT NOT NULL, `position` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PrivoVanChapters` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `questionsCount` INTEGER NOT NULL, `correctAnswersCount` INTEGER NOT NULL, `questionsAttemptedCount` INTEGER NOT NULL, `isChecked` INTEGER NOT NULL, `syviVikCount` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // No foreign key ties chapterId to PrivoVanChapters, so SQLite enforces no link between a
        // question and its chapter.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PrivoVanQuestions` (`id` TEXT NOT NULL, `chapterId` INTEGER NOT NULL, `choice0` TEXT NOT NULL, `choice1` TEXT NOT NULL, `choice2` TEXT NOT NULL, `choice3` TEXT NOT NULL, `question` TEXT NOT NULL, `correctAnswer` TEXT NOT NULL, `correctChoice` INTEGER NOT NULL, `refPage` TEXT NOT NULL, `isAnswered` INTEGER NOT NULL, `isSyviVikEnabled` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table keeps a single row, id 42, holding the schema's identity hash; INSERT
        // OR REPLACE keeps it one row when this runs again.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '09f4b5b33e9a3855bf3ac65f21d356e0')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Runs only on a destructive migration. The callbacks' onDestructiveMigration sees the
        // database after the drops, and createAllTables then rebuilds the schema.
        db.execSQL("DROP TABLE IF EXISTS `Audiobooks`");
        db.execSQL("DROP TABLE IF EXISTS `AudiobookBookmarks`");
        db.execSQL("DROP TABLE IF EXISTS `PrivoVanChapters`");
        db.execSQL("DROP TABLE IF EXISTS `PrivoVanQuestions`");
        // mCallbacks is copied into a local before the null check and the loop; null means the
        // builder registered no callbacks.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        // RoomOpenHelper calls this right after createAllTables on a new database, so app
        // callbacks see the empty tables.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The open database is stored and invalidation tracking is set up on it before any app
        // onOpen callback runs, so callbacks that query already see a working database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Before a migration, FTS sync triggers are dropped so they cannot fire against changed
        // tables; this schema declares no FTS entities.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Each Column gives name, SQL type, not-null, primary key position (1 for the key, 0
        // otherwise), no default and entity origin. TableInfo.equals compares all of these with
        // what TableInfo.read finds in the file.
        final HashMap<String, TableInfo.Column> _columnsAudiobooks = new HashMap<String, TableInfo.Column>(7);
        _columnsAudiobooks.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudiobooks.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudiobooks.put("playTime", new TableInfo.Column("playTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudiobooks.put("downloadStatus", new TableInfo.Column("downloadStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudiobooks.put("isBookmarked", new TableInfo.Column("isBookmarked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudiobooks.put("numericId", new TableInfo.Column("numericId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudiobooks.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAudiobooks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAudiobooks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAudiobooks = new TableInfo("Audiobooks", _columnsAudiobooks, _foreignKeysAudiobooks, _indicesAudiobooks);
        final TableInfo _existingAudiobooks = TableInfo.read(db, "Audiobooks");
        // The first table that differs ends validation. Its message shows both shapes, and
        // RoomOpenHelper turns a false result into an exception, so the database does not open.
        if (!_infoAudiobooks.equals(_existingAudiobooks)) {
          return new RoomOpenHelper.ValidationResult(false, "Audiobooks(org.talvalio.instructor_9th.data.model.AudiobooksEntity).\n"
                  + " Expected:\n" + _infoAudiobooks + "\n"
                  + " Found:\n" + _existingAudiobooks);
        }
        final HashMap<String, TableInfo.Column> _columnsAudiobookBookmarks = new HashMap<String, TableInfo.Column>(4);
        // Here id is an INTEGER key, unlike the TEXT ids of the other three tables, which matches
        // AUTOINCREMENT in createAllTables.
        _columnsAudiobookBookmarks.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudiobookBookmarks.put("chapterId", new TableInfo.Column("chapterId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudiobookBookmarks.put("bookmarkName", new TableInfo.Column("bookmarkName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudiobookBookmarks.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAudiobookBookmarks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAudiobookBookmarks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAudiobookBookmarks = new TableInfo("AudiobookBookmarks", _columnsAudiobookBookmarks, _foreignKeysAudiobookBookmarks, _indicesAudiobookBookmarks);
        final TableInfo _existingAudiobookBookmarks = TableInfo.read(db, "AudiobookBookmarks");
        if (!_infoAudiobookBookmarks.equals(_existingAudiobookBookmarks)) {
          return new RoomOpenHelper.ValidationResult(false, "AudiobookBookmarks(org.talvalio.instructor_9th.data.model.AudiobookBookmarksEntity).\n"
                  + " Expected:\n" + _infoAudiobookBookmarks + "\n"
                  + " Found:\n" + _existingAudiobookBookmarks);
        }
        final HashMap<String, TableInfo.Column> _columnsPrivoVanChapters = new HashMap<String, TableInfo.Column>(7);
        _columnsPrivoVanChapters.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivoVanChapters.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivoVanChapters.put("questionsCount", new TableInfo.Column("questionsCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivoVanChapters.put("correctAnswersCount", new TableInfo.Column("correctAnswersCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivoVanChapters.put("questionsAttemptedCount", new TableInfo.Column("questionsAttemptedCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivoVanChapters.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivoVanChapters.put("syviVikCount", new TableInfo.Column("syviVikCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrivoVanChapters = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPrivoVanChapters = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPrivoVanChapters = new TableInfo("PrivoVanChapters", _columnsPrivoVanChapters, _foreignKeysPrivoVanChapters, _indicesPrivoVanChapters);
        final TableInfo _existingPrivoVanChapters = TableInfo.read(db, "PrivoVanChapters");
        if (!_infoPrivoVanChapters.equals(_existingPrivoVanChapters)) {
          return new RoomOpenHelper.ValidationResult(false, "PrivoVanChapters(org.talvalio.instructor_9th.data.model.PrivoVanEntity).\n"
                  + " Expected:\n" + _infoPrivoVanChapters + "\n"
                  + " Found:\n" + _existingPrivoVanChapters);
        }
        final HashMap<String, TableInfo.Column> _columnsPrivoVanQuestions = new HashMap<String, TableInfo.Column>(12);
        _columnsPrivoVanQuestions.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // chapterId is expected as INTEGER NOT NULL, the same type createAllTables declares.
        _columnsPrivoVanQuestions.put("chapterId", new TableInfo.Column("chapterId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivoVanQuestions.put("choice0", new TableInfo.Column("choice0", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivoVanQuestions.put("choice1", new TableInfo.Column("choice1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivoVanQuestions.put("choice2", new TableInfo.Column("choice2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivoVanQuestions.put("choice3", new TableInfo.Column("choice3", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivoVanQuestions.put("question", new TableInfo.Column("question", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivoVanQuestions.put("correctAnswer", new TableInfo.Column("correctAnswer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivoVanQuestions.put("correctChoice", new TableInfo.Column("correctChoice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivoVanQuestions.put("refPage", new TableInfo.Column("refPage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivoVanQuestions.put("isAnswered", new TableInfo.Column("isAnswered", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivoVanQuestions.put("isSyviVikEnabled", new TableInfo.Column("isSyviVikEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrivoVanQuestions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPrivoVanQuestions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPrivoVanQuestions = new TableInfo("PrivoVanQuestions", _columnsPrivoVanQuestions, _foreignKeysPrivoVanQuestions, _indicesPrivoVanQuestions);
        final TableInfo _existingPrivoVanQuestions = TableInfo.read(db, "PrivoVanQuestions");
        if (!_infoPrivoVanQuestions.equals(_existingPrivoVanQuestions)) {
          return new RoomOpenHelper.ValidationResult(false, "PrivoVanQuestions(org.talvalio.instructor_9th.data.model.PrivoVanQuestionsEntity).\n"
                  + " Expected:\n" + _infoPrivoVanQuestions + "\n"
                  + " Found:\n" + _existingPrivoVanQuestions);
        }
        // Reached only when all four tables have matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "09f4b5b33e9a3855bf3ac65f21d356e0");
    // The database name comes from the builder configuration, and the callback above decides how
    // creation, validation and opening are handled.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the configuration, so the builder, not this class, picks the SQLite
    // implementation.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps stay empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The flows of the DAOs watch these table names.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Audiobooks","AudiobookBookmarks","PrivoVanChapters","PrivoVanQuestions");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes, checkpoint and VACUUM below are
    // blocking disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes commit together; if any fails, every table rolls back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Audiobooks`");
      _db.execSQL("DELETE FROM `AudiobookBookmarks`");
      _db.execSQL("DELETE FROM `PrivoVanChapters`");
      _db.execSQL("DELETE FROM `PrivoVanQuestions`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A FULL checkpoint moves the write-ahead log into the main file first, so VACUUM can
      // reclaim the freed pages.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while a caller's outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AudiobookDao audiobookDao() {
    // Double-checked creation: the unlocked read returns an existing DAO quickly, and the second
    // check under the lock stops two threads from each building one.
    if (_audiobookDao != null) {
      return _audiobookDao;
    } else {
      synchronized(this) {
        if(_audiobookDao == null) {
          _audiobookDao = new AudiobookDaoImpl(this);
        }
        return _audiobookDao;
      }
    }
  }

  @Override
  public BookmarkDao bookmarkDao() {
    // Same once-only creation as audiobookDao, locking on this database instance.
    if (_bookmarkDao != null) {
      return _bookmarkDao;
    } else {
      synchronized(this) {
        if(_bookmarkDao == null) {
          _bookmarkDao = new BookmarkDaoImpl(this);
        }
        return _bookmarkDao;
      }
    }
  }

  @Override
  public ChapterDao chapterDao() {
    if (_chapterDao != null) {
      return _chapterDao;
    } else {
      synchronized(this) {
        if(_chapterDao == null) {
          // ChapterDao is served by PrivoVanChapterDaoImpl over PrivoVanChapters.
          _chapterDao = new PrivoVanChapterDaoImpl(this);
        }
        return _chapterDao;
      }
    }
  }

  @Override
  public PrivoVanQuestionsDao questionsDao() {
    if (_privoVanQuestionsDao != null) {
      return _privoVanQuestionsDao;
    } else {
      synchronized(this) {
        if(_privoVanQuestionsDao == null) {
          // One questions DAO per database instance, shared by all callers.
          _privoVanQuestionsDao = new PrivoVanQuestionsDaoImpl(this);
        }
        return _privoVanQuestionsDao;
      }
    }
  }
}
