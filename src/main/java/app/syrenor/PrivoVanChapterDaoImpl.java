/*
 * Stores and reads chapter rows of the PrivoVanChapters table through Room, with one insertion
 * adapter for batches of entities and six prepared update statements built once in the constructor
 * and reused by the suspend write methods. Every write runs through CoroutinesRoom.execute with
 * the transaction flag true, and every read with false. Reads either return one list or count per
 * call, or return a Flow that queries again whenever the table changes. The isChecked = 1 filter
 * picks rows for the id and count lists, syviVikCount>0 picks rows for getChapterList and
 * getSyviVikChaptersFlow, and questionsAttemptedCount>0 drives getAttemptedChapterCount.
 */
package app.syrenor;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import org.talvalio.instructor_9th.data.model.PrivoVanEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Each write method binds its arguments first, then runs the statement between
 * __db.beginTransaction() and __db.endTransaction(), calling __db.setTransactionSuccessful() only
 * after the statement returned without throwing. Reads build a statement per call, except the two
 * list flows, which keep one statement until finalize().
 */
public final class PrivoVanChapterDaoImpl implements ChapterDao {
  /**
   * The database that the adapter, all six shared statements and every query are tied to; it
   * supplies the thread check and the begin, mark-successful and end transaction calls used by the
   * writes.
   */
  public final RoomDatabase __db;

  /**
   * Binds one PrivoVanEntity at a time into the INSERT built by createQuery(); insert(list)
   * repeats the bind and execute for each element of the list.
   */
  public final EntityInsertionAdapter<PrivoVanEntity> __insertionAdapterOfPrivoVanEntity;

  /**
   * Takes four parameters: syviVikCount, correctAnswersCount, questionsAttemptedCount, then id.
   * acquire() can hand back the same compiled statement on later calls, so each caller binds every
   * index again and releases the statement afterwards.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateProgress;

  /**
   * Takes two parameters, the check value and then the chapter id.
   */
  public final SharedSQLiteStatement __preparedStmtOfSetChecked;

  /**
   * Takes one parameter, the check value, and writes it to every row.
   */
  public final SharedSQLiteStatement __preparedStmtOfSetAllChecked;

  /**
   * Takes one parameter, the check value, and writes it only to rows whose syviVikCount is above
   * 0.
   */
  public final SharedSQLiteStatement __preparedStmtOfSetStudiedChecked;

  /**
   * Takes no parameters, so acquire() is followed straight by execution.
   */
  public final SharedSQLiteStatement __preparedStmtOfResetStudyDecks;

  /**
   * Takes no parameters and zeroes the two progress counters on every row.
   */
  public final SharedSQLiteStatement __preparedStmtOfResetCounts;

  /**
   * Only builds the adapter and statements; no SQL runs here, and each createQuery() returns the
   * text that is compiled when its statement is first needed.
   */
  public PrivoVanChapterDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPrivoVanEntity = new EntityInsertionAdapter<PrivoVanEntity>(__db) {
      @Override
      public void bind(final SupportSQLiteStatement statement, final PrivoVanEntity entity) {
        // bindString does not take null, so each nullable String column binds NULL explicitly
        // instead.
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.id);
        }
        if (entity.name == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.name);
        }
        // The five int fields are widened to long for bindLong with no null check; isChecked is
        // stored as a plain integer, and the read queries treat only the value 1 as checked.
        statement.bindLong(3, entity.questionsCount);
        statement.bindLong(4, entity.correctAnswersCount);
        statement.bindLong(5, entity.questionsAttemptedCount);
        statement.bindLong(6, entity.isChecked);
        statement.bindLong(7, entity.syviVikCount);
      }

      @Override
      public String createQuery() {
        // INSERT OR ABORT: a chapter whose id already exists makes the statement fail instead of
        // replacing the row. The bind indexes 1 to 7 in bind() must follow this column list order.
        return "INSERT OR ABORT INTO `PrivoVanChapters` (`id`,`name`,`questionsCount`,`correctAnswersCount`,`questionsAttemptedCount`,`isChecked`,`syviVikCount`) VALUES (?,?,?,?,?,?,?)";
      }
    };
    this.__preparedStmtOfUpdateProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholder order fixes the bind indexes used in updateChapterProgress: 1 to 3 are
        // the counters and 4 is the id in the WHERE clause.
        final String query = "Update PrivoVanChapters set syviVikCount = ?, correctAnswersCount =?, questionsAttemptedCount =? where id =?";
        return query;
      }
    };
    new AtomicBoolean(false);
    this.__preparedStmtOfSetChecked = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String query = "Update PrivoVanChapters set isChecked = ? where id =?";
        return query;
      }
    };
    this.__preparedStmtOfSetAllChecked = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so one call gives every row the same isChecked value. For
        // example, 0 leaves getChapterIds returning an empty list.
        final String query = "Update PrivoVanChapters set isChecked = ?";
        return query;
      }
    };
    this.__preparedStmtOfSetStudiedChecked = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows with syviVikCount 0 keep their current isChecked value. For example, with chapters
        // at syviVikCount 2 and 0, a call with 1 checks only the first.
        final String query = "Update PrivoVanChapters set isChecked = ? where syviVikCount>0";
        return query;
      }
    };
    this.__preparedStmtOfResetStudyDecks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears decks on every row; afterwards getChapterList and getSyviVikChaptersFlow return empty
        // lists, and setStudiedChecked matches no row until syviVikCount is raised again.
        final String query = "Update PrivoVanChapters set syviVikCount = 0";
        return query;
      }
    };
    this.__preparedStmtOfResetCounts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // syviVikCount and isChecked are left as they are; getAttemptedChapterCount returns 0 after this
        // runs.
        final String query = "Update PrivoVanChapters set correctAnswersCount = 0, questionsAttemptedCount=0";
        return query;
      }
    };
  }

  @Override
  public Object insertChapters(final List<PrivoVanEntity> chapters,
      final Continuation<? super Unit> continuation) {
    // The true flag makes Room run the callable as a write transaction off the calling coroutine,
    // which suspends until the insert finishes or throws.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // All chapters are written inside one transaction. setTransactionSuccessful() is reached
        // only if every row was written without throwing, and endTransaction() runs on every path,
        // including a duplicate-id abort part way through the list.
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          // An empty list binds and executes nothing, and the empty transaction is still
          // committed.
          __insertionAdapterOfPrivoVanEntity.insert(chapters);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateChapterProgress(final String id, final int syviVikCount,
      final int correctAnswersCount, final int questionsAttemptedCount, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Calling with ("c1", 3, 7, 10) sets syviVikCount 3, correctAnswersCount 7 and
        // questionsAttemptedCount 10 on row c1.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProgress.acquire();
        // Binding happens before the transaction starts. All four indexes are set on every call,
        // so no value from an earlier use of the shared statement is left behind.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, syviVikCount);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, correctAnswersCount);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, questionsAttemptedCount);
        _argIndex = 4;
        // A null id binds NULL, and "id = NULL" matches no row in SQL, so the call then
        // changes nothing.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        // assertNotMainThread throws if this runs on the main thread while main-thread queries are
        // not allowed. It is checked before any transaction is opened.
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          // The number of changed rows is discarded, so an id that matches no row leaves the table
          // as it was and raises no error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // release the shared statement
          __preparedStmtOfUpdateProgress.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Any int is stored as given, but the isChecked = 1 queries match only 1. Setting 0, or 2, on
   * chapter c1 therefore drops c1 from getChapterIds, getSyviVikCounts and getQuestionsCounts.
   */
  @Override
  public Object setCheckedById(final int check, final String chapterId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetChecked.acquire();
        int _argIndex = 1;
        // The check value goes to index 1 and the id to index 2, following the SET-then-WHERE
        // order of the query text.
        _stmt.bindLong(_argIndex, check);
        _argIndex = 2;
        if (chapterId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, chapterId);
        }
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // release the shared statement
          __preparedStmtOfSetChecked.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object setAllChecked(final int check, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetAllChecked.acquire();
        int _argIndex = 1;
        // This is the only index in the statement, so nothing from an earlier caller can remain
        // bound.
        _stmt.bindLong(_argIndex, check);
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // release the shared statement
          __preparedStmtOfSetAllChecked.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object setStudiedChecked(final int check, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetStudiedChecked.acquire();
        int _argIndex = 1;
        // Only the check value is bound; the syviVikCount>0 condition is fixed in the SQL and
        // takes no argument.
        _stmt.bindLong(_argIndex, check);
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // release the shared statement
          __preparedStmtOfSetStudiedChecked.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object resetStudyDecks(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Once this succeeds, every row has syviVikCount 0, so both syviVikCount>0 queries return
        // empty lists until updateChapterProgress raises a count again.
        final SupportSQLiteStatement _stmt = __preparedStmtOfResetStudyDecks.acquire();
        __db.assertNotMainThread();
        __db.beginTransaction();
        final Unit _result;
        // The cleanup is written twice instead of in a finally block. The catch ends the
        // transaction without marking it successful, releases the statement and rethrows, and the
        // success path does the same two steps after the try.
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          _result = Unit.INSTANCE;
        } catch (Throwable t) {
          __db.endTransaction();
          __preparedStmtOfResetStudyDecks.release(_stmt);
          throw t;
        }
        __db.endTransaction();
        // release the shared statement
        __preparedStmtOfResetStudyDecks.release(_stmt);
        return _result;
      }
    }, continuation);
  }

  @Override
  public Object resetCounts(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // This only changes correctAnswersCount and questionsAttemptedCount; getChapterList still
        // returns the same rows afterwards, because its filter reads syviVikCount.
        final SupportSQLiteStatement _stmt = __preparedStmtOfResetCounts.acquire();
        __db.assertNotMainThread();
        __db.beginTransaction();
        final Unit _result;
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          _result = Unit.INSTANCE;
        } catch (Throwable t) {
          // Same failure path as resetStudyDecks: release(_stmt), then rethrow.
          __db.endTransaction();
          __preparedStmtOfResetCounts.release(_stmt);
          throw t;
        }
        __db.endTransaction();
        // release the shared statement
        __preparedStmtOfResetCounts.release(_stmt);
        return _result;
      }
    }, continuation);
  }

  @Override
  public Object getChapterIds(final Continuation<? super List<String>> continuation) {
    // The query has no bound arguments, so the statement is acquired with a count of 0 and
    // released in finally after each single run.
    final String _sql = "Select id from PrivoVanChapters where isChecked = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The false flag means the read does not open a transaction. The CancellationSignal lets Room
    // cancel the running query when the calling coroutine is cancelled.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getCount() sizes the list up front. No checked rows gives an empty list, not null.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // A NULL id is added to the list as null, not skipped, so the list size always equals
            // the number of checked rows.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getSyviVikCounts(final Continuation<? super List<Integer>> continuation) {
    // Same checked filter as getChapterIds; the list holds one syviVikCount per checked chapter.
    // Neither query has ORDER BY, so nothing in the SQL ties this order to the id list.
    final String _sql = "Select syviVikCount from PrivoVanChapters where isChecked = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Integer _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              // NULL cells become null Integers, so a caller unboxing the elements must handle
              // that case.
              _item = _cursor.getInt(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getQuestionsCounts(final Continuation<? super List<Integer>> continuation) {
    // Uses the same checked filter and unordered SELECT as getChapterIds, returning one
    // questionsCount per checked chapter.
    final String _sql = "Select questionsCount from PrivoVanChapters where isChecked = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Integer _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getInt(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getChapterList(final Continuation<? super List<PrivoVanEntity>> continuation) {
    // Chapters with syviVikCount 0 are left out; getChaptersFlow is the query that returns every
    // row.
    final String _sql = "Select * from PrivoVanChapters where syviVikCount>0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PrivoVanEntity>>() {
      @Override
      public List<PrivoVanEntity> call() throws Exception {
        // The query runs with no cancellation signal passed to DBUtil, and the cursor is closed
        // and the statement released in finally even if mapping a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name before the loop. getColumnIndexOrThrow
          // throws if SELECT * lacks any of the seven columns.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfQuestionsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "questionsCount");
          final int _cursorIndexOfCorrectAnswersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "correctAnswersCount");
          final int _cursorIndexOfQuestionsAttemptedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "questionsAttemptedCount");
          final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
          final int _cursorIndexOfSyviVikCount = CursorUtil.getColumnIndexOrThrow(_cursor, "syviVikCount");
          final List<PrivoVanEntity> _result = new ArrayList<PrivoVanEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PrivoVanEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpQuestionsCount;
            // The five int columns are read without the isNull check used for id and name.
            _tmpQuestionsCount = _cursor.getInt(_cursorIndexOfQuestionsCount);
            final int _tmpCorrectAnswersCount;
            _tmpCorrectAnswersCount = _cursor.getInt(_cursorIndexOfCorrectAnswersCount);
            final int _tmpQuestionsAttemptedCount;
            _tmpQuestionsAttemptedCount = _cursor.getInt(_cursorIndexOfQuestionsAttemptedCount);
            final int _tmpIsChecked;
            _tmpIsChecked = _cursor.getInt(_cursorIndexOfIsChecked);
            final int _tmpSyviVikCount;
            _tmpSyviVikCount = _cursor.getInt(_cursorIndexOfSyviVikCount);
            // The constructor arguments follow the same seven-column order as the INSERT in the
            // adapter.
            _item = new PrivoVanEntity(_tmpId,_tmpName,_tmpQuestionsCount,_tmpCorrectAnswersCount,_tmpQuestionsAttemptedCount,_tmpIsChecked,_tmpSyviVikCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAttemptedChapterCount(final Continuation<? super Integer> continuation) {
    // COUNT() returns exactly one row even when the table is empty, so moveToFirst succeeds and
    // the result is the count. For example, three rows with questionsAttemptedCount above 0 give
    // 3, and none gives 0.
    final String _sql = "Select COUNT() from PrivoVanChapters Where questionsAttemptedCount>0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<PrivoVanEntity>> getSyviVikChaptersFlow() {
    final String _sql = "Select * from PrivoVanChapters where syviVikCount>0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Listing PrivoVanChapters makes Room run call() again and emit a new list after each change
    // to that table, so every write method here triggers an emission. The one statement serves
    // every run, so call() closes only the cursor.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"PrivoVanChapters"}, new Callable<List<PrivoVanEntity>>() {
      @Override
      public List<PrivoVanEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfQuestionsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "questionsCount");
          final int _cursorIndexOfCorrectAnswersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "correctAnswersCount");
          final int _cursorIndexOfQuestionsAttemptedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "questionsAttemptedCount");
          final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
          final int _cursorIndexOfSyviVikCount = CursorUtil.getColumnIndexOrThrow(_cursor, "syviVikCount");
          // Each emission is a new list built from the current rows with syviVikCount above 0. No
          // such rows gives an empty list.
          final List<PrivoVanEntity> _result = new ArrayList<PrivoVanEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PrivoVanEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpQuestionsCount;
            _tmpQuestionsCount = _cursor.getInt(_cursorIndexOfQuestionsCount);
            final int _tmpCorrectAnswersCount;
            _tmpCorrectAnswersCount = _cursor.getInt(_cursorIndexOfCorrectAnswersCount);
            final int _tmpQuestionsAttemptedCount;
            _tmpQuestionsAttemptedCount = _cursor.getInt(_cursorIndexOfQuestionsAttemptedCount);
            final int _tmpIsChecked;
            _tmpIsChecked = _cursor.getInt(_cursorIndexOfIsChecked);
            final int _tmpSyviVikCount;
            _tmpSyviVikCount = _cursor.getInt(_cursorIndexOfSyviVikCount);
            _item = new PrivoVanEntity(_tmpId,_tmpName,_tmpQuestionsCount,_tmpCorrectAnswersCount,_tmpQuestionsAttemptedCount,_tmpIsChecked,_tmpSyviVikCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Runs when the callable is garbage collected. This is the only place the statement
        // acquired in getSyviVikChaptersFlow is released.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<PrivoVanEntity>> getChaptersFlow() {
    // No filter: unlike getSyviVikChaptersFlow, rows with syviVikCount 0 are included.
    final String _sql = "Select * from PrivoVanChapters";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observes the same table as getSyviVikChaptersFlow, so one write makes both flows query
    // again. This one emits every row whatever its syviVikCount and isChecked.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"PrivoVanChapters"}, new Callable<List<PrivoVanEntity>>() {
      @Override
      public List<PrivoVanEntity> call() throws Exception {
        // As in getSyviVikChaptersFlow, the statement outlives each call() and is released only in
        // finalize().
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfQuestionsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "questionsCount");
          final int _cursorIndexOfCorrectAnswersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "correctAnswersCount");
          final int _cursorIndexOfQuestionsAttemptedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "questionsAttemptedCount");
          final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
          final int _cursorIndexOfSyviVikCount = CursorUtil.getColumnIndexOrThrow(_cursor, "syviVikCount");
          // An empty table emits an empty list, not null.
          final List<PrivoVanEntity> _result = new ArrayList<PrivoVanEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PrivoVanEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpQuestionsCount;
            _tmpQuestionsCount = _cursor.getInt(_cursorIndexOfQuestionsCount);
            final int _tmpCorrectAnswersCount;
            _tmpCorrectAnswersCount = _cursor.getInt(_cursorIndexOfCorrectAnswersCount);
            final int _tmpQuestionsAttemptedCount;
            _tmpQuestionsAttemptedCount = _cursor.getInt(_cursorIndexOfQuestionsAttemptedCount);
            final int _tmpIsChecked;
            _tmpIsChecked = _cursor.getInt(_cursorIndexOfIsChecked);
            final int _tmpSyviVikCount;
            _tmpSyviVikCount = _cursor.getInt(_cursorIndexOfSyviVikCount);
            // Each PrivoVanEntity is built from all seven columns, including rows with
            // syviVikCount 0.
            _item = new PrivoVanEntity(_tmpId,_tmpName,_tmpQuestionsCount,_tmpCorrectAnswersCount,_tmpQuestionsAttemptedCount,_tmpIsChecked,_tmpSyviVikCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Releases the statement acquired in getChaptersFlow when the callable is garbage
        // collected, mirroring getSyviVikChaptersFlow.
        _statement.release();
      }
    });
  }
}
