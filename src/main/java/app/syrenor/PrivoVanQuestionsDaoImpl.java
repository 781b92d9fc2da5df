/*
 * Runs the question queries and updates against the PrivoVanQuestions table through Room. Every
 * method wraps its work in a Callable handed to CoroutinesRoom.execute along with the
 * continuation, so the caller suspends until the database work finishes. The constructor prepares
 * one insertion adapter and four shared update statements; each write borrows one and gives it
 * back in finally. Reads take a pooled RoomSQLiteQuery, bind a chapter id, map each cursor row to
 * an entity, Integer or String, then close the cursor and release the query. Writes run inside an
 * explicit transaction.
 */
package app.syrenor;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import org.talvalio.instructor_9th.data.model.PrivoVanQuestionsEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The question DAO on the PrivoVanQuestions table. isAnswered holds the answer state (0 none,
 * 1 correct, 2 wrong) and isSyviVikEnabled the study-deck flag; the chapter queries bind the
 * numeric chapter id, the N of "chN". Writes run like those of PrivoVanChapterDaoImpl.
 */
public final class PrivoVanQuestionsDaoImpl implements PrivoVanQuestionsDao {
  /**
   * The database behind every query, shared statement and transaction here; the adapter and the
   * four statements are tied to it at construction.
   */
  public final RoomDatabase __db;

  /**
   * Binds the twelve columns of one entity and executes the INSERT from createQuery once per
   * element; insertQuestions calls it inside a transaction.
   */
  public final EntityInsertionAdapter<PrivoVanQuestionsEntity> __insertionAdapterOfPrivoVanQuestionsEntity;

  /**
   * Room compiles a shared statement once and reuses it: acquire() returns the cached statement
   * when it is free and a new one when it is in use. Each write must therefore release what it
   * acquired so the cache can be reused.
   */
  public final SharedSQLiteStatement __preparedStmtOfSetAnswered;

  /**
   * Each of these three statements serves a single method: this one resetAnswered, the next
   * setSyviVik and the last resetStudyDecks.
   */
  public final SharedSQLiteStatement __preparedStmtOfResetAnswered;

  public final SharedSQLiteStatement __preparedStmtOfSetSyviVik;

  public final SharedSQLiteStatement __preparedStmtOfResetStudyDecks;

  /**
   * Creating the adapter and statements runs no SQL; each query string is compiled only when its
   * statement is first acquired.
   */
  public PrivoVanQuestionsDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPrivoVanQuestionsEntity = new EntityInsertionAdapter<PrivoVanQuestionsEntity>(__db) {
      @Override
      public void bind(final SupportSQLiteStatement statement, final PrivoVanQuestionsEntity entity) {
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.id);
        }
        statement.bindLong(2, entity.chapterId);
        if (entity.choice0 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.choice0);
        }
        if (entity.choice1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.choice1);
        }
        if (entity.choice2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.choice2);
        }
        if (entity.choice3 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.choice3);
        }
        if (entity.question == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.question);
        }
        if (entity.correctAnswer == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.correctAnswer);
        }
        statement.bindLong(9, entity.correctChoice);
        if (entity.refPage == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.refPage);
        }
        // The answer state and study-deck flag are stored exactly as the entity holds them, so
        // inserting questions does not reset their progress values.
        statement.bindLong(11, entity.isAnswered);
        statement.bindLong(12, entity.isSyviVikEnabled);
      }

      @Override
      public String createQuery() {
        // INSERT OR ABORT, as for chapters: a question whose id already exists fails the insert.
        return "INSERT OR ABORT INTO `PrivoVanQuestions` (`id`,`chapterId`,`choice0`,`choice1`,`choice2`,`choice3`,`question`,`correctAnswer`,`correctChoice`,`refPage`,`isAnswered`,`isSyviVikEnabled`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // The state comes first and the id second. setAnswered binds them in that order; swapping the
    // binds would compare the id column with the state.
    this.__preparedStmtOfSetAnswered = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String query = "Update PrivoVanQuestions set isAnswered = ? where id =?";
        return query;
      }
    };
    // No WHERE clause, so the update covers every row in the table, whatever its chapter, and
    // needs no binding.
    this.__preparedStmtOfResetAnswered = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String query = "Update PrivoVanQuestions set isAnswered = 0";
        return query;
      }
    };
    this.__preparedStmtOfSetSyviVik = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String query = "Update PrivoVanQuestions set isSyviVikEnabled = ? where id =?";
        return query;
      }
    };
    this.__preparedStmtOfResetStudyDecks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String query = "Update PrivoVanQuestions set isSyviVikEnabled = 0";
        return query;
      }
    };
  }

  /**
   * Returns every question whose chapterId matches, as new entity objects, in the order SQLite
   * yields them, since the SQL has no ORDER BY.
   */
  @Override
  public Object getChapterQuestions(final String chapterId,
      final Continuation<? super List<PrivoVanQuestionsEntity>> continuation) {
    // chapterId is the number as text; SQLite compares it as a number with the INTEGER column.
    final String _sql = "Select * from PrivoVanQuestions where chapterId = ?";
    // Takes a query object from Room's pool, sized for one argument; the finally block in call()
    // hands it back once the rows are read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null chapterId binds NULL, and chapterId = NULL is never true in SQL, so the call then
    // yields an empty list rather than an error.
    if (chapterId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chapterId);
    }
    // Passed to CoroutinesRoom so that cancelling the calling coroutine can cancel the running
    // query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false marks this as a plain read, so no transaction is opened around the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PrivoVanQuestionsEntity>>() {
      @Override
      public List<PrivoVanQuestionsEntity> call() throws Exception {
        // maybeCopy is false, so the rows are read straight from the returned cursor rather than
        // from a copy.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once, before the loop. A missing column throws
          // IllegalArgumentException instead of silently reading another column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
          final int _cursorIndexOfChoice0 = CursorUtil.getColumnIndexOrThrow(_cursor, "choice0");
          final int _cursorIndexOfChoice1 = CursorUtil.getColumnIndexOrThrow(_cursor, "choice1");
          final int _cursorIndexOfChoice2 = CursorUtil.getColumnIndexOrThrow(_cursor, "choice2");
          final int _cursorIndexOfChoice3 = CursorUtil.getColumnIndexOrThrow(_cursor, "choice3");
          final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
          final int _cursorIndexOfCorrectAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "correctAnswer");
          final int _cursorIndexOfCorrectChoice = CursorUtil.getColumnIndexOrThrow(_cursor, "correctChoice");
          final int _cursorIndexOfRefPage = CursorUtil.getColumnIndexOrThrow(_cursor, "refPage");
          final int _cursorIndexOfIsAnswered = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnswered");
          final int _cursorIndexOfIsSyviVikEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyviVikEnabled");
          // Sized from the row count; no rows give an empty list, never null.
          final List<PrivoVanQuestionsEntity> _result = new ArrayList<PrivoVanQuestionsEntity>(_cursor.getCount());
          // The cursor starts before the first row, so the loop visits each row exactly once.
          while(_cursor.moveToNext()) {
            final PrivoVanQuestionsEntity _item;
            final String _tmpId;
            // Each text column is checked for NULL so that a NULL cell maps to a Java null.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final int _tmpChapterId;
            // Integer columns are read with getInt and no null branch, matching the entity's
            // primitive int parameters.
            _tmpChapterId = _cursor.getInt(_cursorIndexOfChapterId);
            final String _tmpChoice0;
            if (_cursor.isNull(_cursorIndexOfChoice0)) {
              _tmpChoice0 = null;
            } else {
              _tmpChoice0 = _cursor.getString(_cursorIndexOfChoice0);
            }
            final String _tmpChoice1;
            if (_cursor.isNull(_cursorIndexOfChoice1)) {
              _tmpChoice1 = null;
            } else {
              _tmpChoice1 = _cursor.getString(_cursorIndexOfChoice1);
            }
            final String _tmpChoice2;
            if (_cursor.isNull(_cursorIndexOfChoice2)) {
              _tmpChoice2 = null;
            } else {
              _tmpChoice2 = _cursor.getString(_cursorIndexOfChoice2);
            }
            final String _tmpChoice3;
            if (_cursor.isNull(_cursorIndexOfChoice3)) {
              _tmpChoice3 = null;
            } else {
              _tmpChoice3 = _cursor.getString(_cursorIndexOfChoice3);
            }
            final String _tmpQuestion;
            if (_cursor.isNull(_cursorIndexOfQuestion)) {
              _tmpQuestion = null;
            } else {
              _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
            }
            final String _tmpCorrectAnswer;
            if (_cursor.isNull(_cursorIndexOfCorrectAnswer)) {
              _tmpCorrectAnswer = null;
            } else {
              _tmpCorrectAnswer = _cursor.getString(_cursorIndexOfCorrectAnswer);
            }
            final int _tmpCorrectChoice;
            _tmpCorrectChoice = _cursor.getInt(_cursorIndexOfCorrectChoice);
            final String _tmpRefPage;
            if (_cursor.isNull(_cursorIndexOfRefPage)) {
              _tmpRefPage = null;
            } else {
              _tmpRefPage = _cursor.getString(_cursorIndexOfRefPage);
            }
            final int _tmpIsAnswered;
            _tmpIsAnswered = _cursor.getInt(_cursorIndexOfIsAnswered);
            final int _tmpIsSyviVikEnabled;
            _tmpIsSyviVikEnabled = _cursor.getInt(_cursorIndexOfIsSyviVikEnabled);
            // Arguments follow the table's column order, the same order bind uses, so a question
            // written by insertQuestions and read back here keeps every field in place.
            _item = new PrivoVanQuestionsEntity(_tmpId,_tmpChapterId,_tmpChoice0,_tmpChoice1,_tmpChoice2,_tmpChoice3,_tmpQuestion,_tmpCorrectAnswer,_tmpCorrectChoice,_tmpRefPage,_tmpIsAnswered,_tmpIsSyviVikEnabled);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // After release the query object may go to another caller, so it is not touched again
          // here.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Same mapping as getChapterQuestions, with the extra filter isSyviVikEnabled = 1. Only the
   * value 1 passes, so a question flagged 0, or set to 2 through setSyviVik, is left out. A null
   * chapterId again matches no row.
   */
  @Override
  public Object getChapterSyviVikQuestions(final String chapterId,
      final Continuation<? super List<PrivoVanQuestionsEntity>> continuation) {
    // Only the questions of the chapter that are in the study deck.
    final String _sql = "Select * from PrivoVanQuestions where chapterId = ? AND isSyviVikEnabled = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (chapterId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chapterId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PrivoVanQuestionsEntity>>() {
      @Override
      public List<PrivoVanQuestionsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
          final int _cursorIndexOfChoice0 = CursorUtil.getColumnIndexOrThrow(_cursor, "choice0");
          final int _cursorIndexOfChoice1 = CursorUtil.getColumnIndexOrThrow(_cursor, "choice1");
          final int _cursorIndexOfChoice2 = CursorUtil.getColumnIndexOrThrow(_cursor, "choice2");
          final int _cursorIndexOfChoice3 = CursorUtil.getColumnIndexOrThrow(_cursor, "choice3");
          final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
          final int _cursorIndexOfCorrectAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "correctAnswer");
          final int _cursorIndexOfCorrectChoice = CursorUtil.getColumnIndexOrThrow(_cursor, "correctChoice");
          final int _cursorIndexOfRefPage = CursorUtil.getColumnIndexOrThrow(_cursor, "refPage");
          final int _cursorIndexOfIsAnswered = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnswered");
          final int _cursorIndexOfIsSyviVikEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyviVikEnabled");
          final List<PrivoVanQuestionsEntity> _result = new ArrayList<PrivoVanQuestionsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PrivoVanQuestionsEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final int _tmpChapterId;
            _tmpChapterId = _cursor.getInt(_cursorIndexOfChapterId);
            final String _tmpChoice0;
            if (_cursor.isNull(_cursorIndexOfChoice0)) {
              _tmpChoice0 = null;
            } else {
              _tmpChoice0 = _cursor.getString(_cursorIndexOfChoice0);
            }
            final String _tmpChoice1;
            if (_cursor.isNull(_cursorIndexOfChoice1)) {
              _tmpChoice1 = null;
            } else {
              _tmpChoice1 = _cursor.getString(_cursorIndexOfChoice1);
            }
            final String _tmpChoice2;
            if (_cursor.isNull(_cursorIndexOfChoice2)) {
              _tmpChoice2 = null;
            } else {
              _tmpChoice2 = _cursor.getString(_cursorIndexOfChoice2);
            }
            final String _tmpChoice3;
            if (_cursor.isNull(_cursorIndexOfChoice3)) {
              _tmpChoice3 = null;
            } else {
              _tmpChoice3 = _cursor.getString(_cursorIndexOfChoice3);
            }
            final String _tmpQuestion;
            if (_cursor.isNull(_cursorIndexOfQuestion)) {
              _tmpQuestion = null;
            } else {
              _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
            }
            final String _tmpCorrectAnswer;
            if (_cursor.isNull(_cursorIndexOfCorrectAnswer)) {
              _tmpCorrectAnswer = null;
            } else {
              _tmpCorrectAnswer = _cursor.getString(_cursorIndexOfCorrectAnswer);
            }
            final int _tmpCorrectChoice;
            _tmpCorrectChoice = _cursor.getInt(_cursorIndexOfCorrectChoice);
            final String _tmpRefPage;
            if (_cursor.isNull(_cursorIndexOfRefPage)) {
              _tmpRefPage = null;
            } else {
              _tmpRefPage = _cursor.getString(_cursorIndexOfRefPage);
            }
            final int _tmpIsAnswered;
            _tmpIsAnswered = _cursor.getInt(_cursorIndexOfIsAnswered);
            final int _tmpIsSyviVikEnabled;
            // Every row reaching this point passed the filter, so this value is 1 for each entity
            // in the result.
            _tmpIsSyviVikEnabled = _cursor.getInt(_cursorIndexOfIsSyviVikEnabled);
            _item = new PrivoVanQuestionsEntity(_tmpId,_tmpChapterId,_tmpChoice0,_tmpChoice1,_tmpChoice2,_tmpChoice3,_tmpQuestion,_tmpCorrectAnswer,_tmpCorrectChoice,_tmpRefPage,_tmpIsAnswered,_tmpIsSyviVikEnabled);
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

  /**
   * All rows go in one transaction. If any insert throws, for instance on a constraint,
   * setTransactionSuccessful is never reached and endTransaction rolls back the whole call.
   * Example: of three questions, the second fails and none of the three is stored. An empty list
   * commits an empty transaction.
   */
  @Override
  public Object insertQuestions(final List<PrivoVanQuestionsEntity> questions,
      final Continuation<? super Unit> continuation) {
    // true makes CoroutinesRoom run the callable on Room's transaction dispatcher rather than its
    // query dispatcher.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Throws IllegalStateException on the main thread unless the database was built to allow
        // main-thread queries.
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          __insertionAdapterOfPrivoVanQuestionsEntity.insert(questions);
          // Reached only after every element is inserted; it is what lets endTransaction commit.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Commits when marked successful, otherwise rolls back; runs on every exit from the try.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Returns one value per matching row, not per distinct state. Example: a chapter with three
   * questions at isAnswered 2 and one at 1 yields four elements. Rows at 0 are excluded, so a
   * chapter with nothing answered gives an empty list.
   */
  @Override
  public Object getAnsweredStates(final int chapterId, final Continuation<? super List<Integer>> continuation) {
    // One answer state (1 or 2) per answered question of the chapter; unanswered ones are left out.
    final String _sql = "Select isAnswered from PrivoVanQuestions where chapterId = ? AND isAnswered != 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds an int, whereas the two entity queries bind chapterId as text.
    _statement.bindLong(_argIndex, chapterId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Integer _item;
            // A NULL isAnswered never satisfies isAnswered != 0, so such rows are excluded and
            // every element read here is non-null.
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

  /**
   * Writes the state to the row with this id. An id that matches nothing updates no row and still
   * completes normally. The changed-row count is discarded, so callers cannot tell the two cases
   * apart.
   */
  @Override
  public Object setAnswered(final int isAnswered, final String id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Both parameters are bound anew on each call, replacing whatever the statement's previous
        // user left.
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetAnswered.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, isAnswered);
        _argIndex = 2;
        // A null id binds NULL, and id = NULL matches no row.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // The transaction ends before the statement is released, so the statement stays held for
          // the whole write.
          __db.endTransaction();
          // release the shared statement
          __preparedStmtOfSetAnswered.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Sets isAnswered to 0 on all rows of all chapters. Afterwards getAnsweredStates returns an
   * empty list for every chapter until setAnswered writes a nonzero state again.
   */
  @Override
  public Object resetAnswered(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Nothing to bind: the statement has no placeholders and runs as acquired.
        final SupportSQLiteStatement _stmt = __preparedStmtOfResetAnswered.acquire();
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // release the shared statement
          __preparedStmtOfResetAnswered.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Stores the value as given. Only 1 puts a question into getChapterSyviVikQuestions and
   * getSyviVikQuestionIds; 0, 2 or any other value keeps it out. A null or unknown id updates
   * nothing and returns normally.
   */
  @Override
  public Object setSyviVik(final int isSyviVikEnabled, final String id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetSyviVik.acquire();
        int _argIndex = 1;
        // The flag goes to index 1 and the id to index 2, matching the order of the placeholders
        // in the UPDATE.
        _stmt.bindLong(_argIndex, isSyviVikEnabled);
        _argIndex = 2;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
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
          __preparedStmtOfSetSyviVik.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Selects only the id column. Example: if a chapter has two questions flagged 1 and one flagged
   * 0, the list holds the two flagged ids, and after resetStudyDecks it is empty. Order follows
   * the cursor, as no ORDER BY is given.
   */
  @Override
  public Object getSyviVikQuestionIds(final int chapterId, final Continuation<? super List<String>> continuation) {
    // The ids of the chapter's study-deck questions; their number is the chapter's syviVikCount.
    final String _sql = "Select id from PrivoVanQuestions where chapterId = ? AND isSyviVikEnabled = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // chapterId is bound as an integer, as in getAnsweredStates.
    _statement.bindLong(_argIndex, chapterId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // A question stored with a NULL id, which bind allows, comes back as a null element,
            // so the list may contain nulls.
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

  /**
   * Clears the study-deck flag on every row. Afterwards both study-deck reads return empty lists
   * for every chapter until setSyviVik stores a 1 again.
   */
  @Override
  public Object resetStudyDecks(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Parameterless like resetAnswered; the borrowed statement is executed unchanged.
        final SupportSQLiteStatement _stmt = __preparedStmtOfResetStudyDecks.acquire();
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Commit or rollback finishes before the shared statement goes back for reuse.
          __db.endTransaction();
          // release the shared statement
          __preparedStmtOfResetStudyDecks.release(_stmt);
        }
      }
    }, continuation);
  }
}
