package app.syrenor;

import android.database.Cursor;
import android.os.CancellationSignal;

import aa.d_2;
import b1.a0_2;
import b1.d0_2;
import b1.m_2;
import b1.p_2;
import b1.y_2;

import app.audiobook2.PrivoVanEntity;

import d1.c_2;

import sqlite.e_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import app.common.j_2;

/**
 * Each write method binds its arguments first, then runs the statement between __db.i() and
 * __db.j(), calling __db.n() only after the statement returned without throwing. Reads build a
 * statement per call, except the two list flows, which keep one statement until finalize().
 */
public final class PrivoVanChapterDaoImpl implements ChapterDao {
  public final y_2 __db;

  public final p_2<PrivoVanEntity> __insertionAdapterOfPrivoVanEntity;

  public final d0_2 __preparedStmtOfUpdateProgress;

  public final d0_2 __preparedStmtOfSetChecked;

  public final d0_2 __preparedStmtOfSetAllChecked;

  public final d0_2 __preparedStmtOfSetStudiedChecked;

  public final d0_2 __preparedStmtOfResetStudyDecks;

  public final d0_2 __preparedStmtOfResetCounts;

  public PrivoVanChapterDaoImpl(final y_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfPrivoVanEntity = new p_2<PrivoVanEntity>(__db) {
      @Override
      public void e(final e_2 statement, final PrivoVanEntity entity) {
        if (entity.id == null) {
          statement.z(1);
        } else {
          statement.q(1, entity.id);
        }
        if (entity.name == null) {
          statement.z(2);
        } else {
          statement.q(2, entity.name);
        }
        statement.O(3, entity.questionsCount);
        statement.O(4, entity.correctAnswersCount);
        statement.O(5, entity.questionsAttemptedCount);
        statement.O(6, entity.isChecked);
        statement.O(7, entity.syviVikCount);
      }

      @Override
      public String c() {
        // INSERT OR ABORT: a chapter whose id already exists makes the statement fail instead of
        // replacing the row. The bind indexes 1 to 7 in e() must follow this column list order.
        return "INSERT OR ABORT INTO `PrivoVanChapters` (`id`,`name`,`questionsCount`,`correctAnswersCount`,`questionsAttemptedCount`,`isChecked`,`syviVikCount`) VALUES (?,?,?,?,?,?,?)";
      }
    };
    this.__preparedStmtOfUpdateProgress = new d0_2(__db) {
      @Override
      public String c() {
        final String query = "Update PrivoVanChapters set syviVikCount = ?, correctAnswersCount =?, questionsAttemptedCount =? where id =?";
        return query;
      }
    };
    new AtomicBoolean(false);
    this.__preparedStmtOfSetChecked = new d0_2(__db) {
      @Override
      public String c() {
        final String query = "Update PrivoVanChapters set isChecked = ? where id =?";
        return query;
      }
    };
    this.__preparedStmtOfSetAllChecked = new d0_2(__db) {
      @Override
      public String c() {
        // No WHERE clause: every chapter row gets the same value.
        final String query = "Update PrivoVanChapters set isChecked = ?";
        return query;
      }
    };
    this.__preparedStmtOfSetStudiedChecked = new d0_2(__db) {
      @Override
      public String c() {
        // Only rows with at least one study deck change; all others keep their current isChecked
        // value.
        final String query = "Update PrivoVanChapters set isChecked = ? where syviVikCount>0";
        return query;
      }
    };
    this.__preparedStmtOfResetStudyDecks = new d0_2(__db) {
      @Override
      public String c() {
        // Clears decks on every row; afterwards getChapterList and getAllChapters return empty
        // lists, and setStudiedChecked matches no row until syviVikCount is raised again.
        final String query = "Update PrivoVanChapters set syviVikCount = 0";
        return query;
      }
    };
    this.__preparedStmtOfResetCounts = new d0_2(__db) {
      @Override
      public String c() {
        // syviVikCount and isChecked are left as they are; getChapterCount returns 0 after this
        // runs.
        final String query = "Update PrivoVanChapters set correctAnswersCount = 0, questionsAttemptedCount=0";
        return query;
      }
    };
  }

  @Override
  public Object insertChapters(final List<PrivoVanEntity> chapters,
      final d_2<? super j_2> continuation) {
    return m_2.c(__db, true, new Callable<j_2>() {
      @Override
      public j_2 call() throws Exception {
        // All chapters are written inside one i()/j() bracket. n() is reached only if every row
        // was written without throwing, and j() runs on every path, including a duplicate-id abort
        // part way through the list.
        __db.a();
        __db.i();
        try {
          __insertionAdapterOfPrivoVanEntity.f(chapters);
          __db.n();
          return j_2.a;
        } finally {
          __db.j();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateChapterProgress(final String bookId, final int chapterNumber,
      final int correctAnswers, final int questionNumber, final d_2<? super j_2> continuation) {
    return m_2.c(__db, true, new Callable<j_2>() {
      @Override
      public j_2 call() throws Exception {
        // Arguments are bound by position, not by parameter name: chapterNumber goes to
        // syviVikCount, correctAnswers to correctAnswersCount, questionNumber to
        // questionsAttemptedCount, and bookId selects the row by id. Calling with ("c1", 3, 7, 10)
        // sets syviVikCount 3, correctAnswersCount 7 and questionsAttemptedCount 10 on row c1.
        final e_2 _stmt = __preparedStmtOfUpdateProgress.a();
        int _argIndex = 1;
        _stmt.O(_argIndex, chapterNumber);
        _argIndex = 2;
        _stmt.O(_argIndex, correctAnswers);
        _argIndex = 3;
        _stmt.O(_argIndex, questionNumber);
        _argIndex = 4;
        // A null bookId binds NULL, and "id = NULL" matches no row in SQL, so the call then
        // changes nothing.
        if (bookId == null) {
          _stmt.z(_argIndex);
        } else {
          _stmt.q(_argIndex, bookId);
        }
        __db.a();
        __db.i();
        try {
          _stmt.v();
          __db.n();
          return j_2.a;
        } finally {
          __db.j();
          // release the shared statement
          if (_stmt == __preparedStmtOfUpdateProgress.c) {
            __preparedStmtOfUpdateProgress.a.set(false);
          }
        }
      }
    }, continuation);
  }

  @Override
  public Object setCheckedById(final int check, final String chapterId,
      final d_2<? super j_2> continuation) {
    return m_2.c(__db, true, new Callable<j_2>() {
      @Override
      public j_2 call() throws Exception {
        final e_2 _stmt = __preparedStmtOfSetChecked.a();
        int _argIndex = 1;
        _stmt.O(_argIndex, check);
        _argIndex = 2;
        if (chapterId == null) {
          _stmt.z(_argIndex);
        } else {
          _stmt.q(_argIndex, chapterId);
        }
        __db.a();
        __db.i();
        try {
          _stmt.v();
          __db.n();
          return j_2.a;
        } finally {
          __db.j();
          // release the shared statement
          if (_stmt == __preparedStmtOfSetChecked.c) {
            __preparedStmtOfSetChecked.a.set(false);
          }
        }
      }
    }, continuation);
  }

  @Override
  public Object setAllChecked(final int check, final d_2<? super j_2> continuation) {
    return m_2.c(__db, true, new Callable<j_2>() {
      @Override
      public j_2 call() throws Exception {
        final e_2 _stmt = __preparedStmtOfSetAllChecked.a();
        int _argIndex = 1;
        _stmt.O(_argIndex, check);
        __db.a();
        __db.i();
        try {
          _stmt.v();
          __db.n();
          return j_2.a;
        } finally {
          __db.j();
          // release the shared statement
          if (_stmt == __preparedStmtOfSetAllChecked.c) {
            __preparedStmtOfSetAllChecked.a.set(false);
          }
        }
      }
    }, continuation);
  }

  @Override
  public Object setStudiedChecked(final int check, final d_2<? super j_2> continuation) {
    return m_2.c(__db, true, new Callable<j_2>() {
      @Override
      public j_2 call() throws Exception {
        final e_2 _stmt = __preparedStmtOfSetStudiedChecked.a();
        int _argIndex = 1;
        _stmt.O(_argIndex, check);
        __db.a();
        __db.i();
        try {
          _stmt.v();
          __db.n();
          return j_2.a;
        } finally {
          __db.j();
          // release the shared statement
          if (_stmt == __preparedStmtOfSetStudiedChecked.c) {
            __preparedStmtOfSetStudiedChecked.a.set(false);
          }
        }
      }
    }, continuation);
  }

  @Override
  public Object resetStudyDecks(final d_2<? super j_2> continuation) {
    return m_2.c(__db, true, new Callable<j_2>() {
      @Override
      public j_2 call() throws Exception {
        final e_2 _stmt = __preparedStmtOfResetStudyDecks.a();
        __db.a();
        __db.i();
        final j_2 _result;
        try {
          _stmt.v();
          __db.n();
          _result = j_2.a;
        } catch (Throwable t) {
          __db.j();
          __preparedStmtOfResetStudyDecks.d(_stmt);
          throw t;
        }
        __db.j();
        // release the shared statement
        if (_stmt == __preparedStmtOfResetStudyDecks.c) {
          __preparedStmtOfResetStudyDecks.a.set(false);
        }
        return _result;
      }
    }, continuation);
  }

  @Override
  public Object resetCounts(final d_2<? super j_2> continuation) {
    return m_2.c(__db, true, new Callable<j_2>() {
      @Override
      public j_2 call() throws Exception {
        final e_2 _stmt = __preparedStmtOfResetCounts.a();
        __db.a();
        __db.i();
        final j_2 _result;
        try {
          _stmt.v();
          __db.n();
          _result = j_2.a;
        } catch (Throwable t) {
          // Same failure path as resetStudyDecks: d(_stmt), then rethrow.
          __db.j();
          __preparedStmtOfResetCounts.d(_stmt);
          throw t;
        }
        __db.j();
        // release the shared statement
        if (_stmt == __preparedStmtOfResetCounts.c) {
          __preparedStmtOfResetCounts.a.set(false);
        }
        return _result;
      }
    }, continuation);
  }

  @Override
  public Object getChapterIds(final d_2<? super List<String>> continuation) {
    // Only rows whose isChecked is exactly 1 are returned, so any other nonzero value passed to
    // setCheckedById or setAllChecked is not treated as checked here.
    final String _sql = "Select id from PrivoVanChapters where isChecked = 1";
    final a0_2 _statement = a0_2.b(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return m_2.b(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          // getCount() only presizes the list; rows are added in cursor order and a NULL id is
          // kept as a null element.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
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
          _statement.c();
        }
      }
    }, continuation);
  }

  @Override
  public Object getChapterIntegers(final d_2<? super List<Integer>> continuation) {
    // Same checked filter as getChapterIds; the list holds one syviVikCount per checked chapter.
    // Neither query has ORDER BY, so nothing in the SQL ties this order to the id list.
    final String _sql = "Select syviVikCount from PrivoVanChapters where isChecked = 1";
    final a0_2 _statement = a0_2.b(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return m_2.b(__db, false, _cancellationSignal, new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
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
          _statement.c();
        }
      }
    }, continuation);
  }

  @Override
  public Object getQuestionsCounts(final d_2<? super List<Integer>> continuation) {
    final String _sql = "Select questionsCount from PrivoVanChapters where isChecked = 1";
    final a0_2 _statement = a0_2.b(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return m_2.b(__db, false, _cancellationSignal, new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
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
          _statement.c();
        }
      }
    }, continuation);
  }

  @Override
  public Object getChapterList(final d_2<? super List<PrivoVanEntity>> continuation) {
    // Chapters with syviVikCount 0 are left out; getChaptersFlow is the query that returns every
    // row.
    final String _sql = "Select * from PrivoVanChapters where syviVikCount>0";
    final a0_2 _statement = a0_2.b(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return m_2.b(__db, false, _cancellationSignal, new Callable<List<PrivoVanEntity>>() {
      @Override
      public List<PrivoVanEntity> call() throws Exception {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          // Column positions are resolved once per call, before the loop, so the entity mapping
          // does not depend on the column order that Select * returns.
          final int _cursorIndexOfId = d1.b_2.b(_cursor, "id");
          final int _cursorIndexOfName = d1.b_2.b(_cursor, "name");
          final int _cursorIndexOfQuestionsCount = d1.b_2.b(_cursor, "questionsCount");
          final int _cursorIndexOfCorrectAnswersCount = d1.b_2.b(_cursor, "correctAnswersCount");
          final int _cursorIndexOfQuestionsAttemptedCount = d1.b_2.b(_cursor, "questionsAttemptedCount");
          final int _cursorIndexOfIsChecked = d1.b_2.b(_cursor, "isChecked");
          final int _cursorIndexOfSyviVikCount = d1.b_2.b(_cursor, "syviVikCount");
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
          _statement.c();
        }
      }
    }, continuation);
  }

  @Override
  public Object getChapterCount(final d_2<? super Integer> continuation) {
    // COUNT() always yields exactly one row, so with no attempted chapters the result is 0 rather
    // than null.
    final String _sql = "Select COUNT() from PrivoVanChapters Where questionsAttemptedCount>0";
    final a0_2 _statement = a0_2.b(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return m_2.b(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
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
          _statement.c();
        }
      }
    }, continuation);
  }

  @Override
  public ra.b_2<List<PrivoVanEntity>> getAllChapters() {
    final String _sql = "Select * from PrivoVanChapters where syviVikCount>0";
    final a0_2 _statement = a0_2.b(_sql, 0);
    return m_2.a(__db, false, new String[] {"PrivoVanChapters"}, new Callable<List<PrivoVanEntity>>() {
      @Override
      public List<PrivoVanEntity> call() throws Exception {
        // The same _statement is reused each time call() runs, so only the cursor is closed here
        // and the statement is released in finalize().
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = d1.b_2.b(_cursor, "id");
          final int _cursorIndexOfName = d1.b_2.b(_cursor, "name");
          final int _cursorIndexOfQuestionsCount = d1.b_2.b(_cursor, "questionsCount");
          final int _cursorIndexOfCorrectAnswersCount = d1.b_2.b(_cursor, "correctAnswersCount");
          final int _cursorIndexOfQuestionsAttemptedCount = d1.b_2.b(_cursor, "questionsAttemptedCount");
          final int _cursorIndexOfIsChecked = d1.b_2.b(_cursor, "isChecked");
          final int _cursorIndexOfSyviVikCount = d1.b_2.b(_cursor, "syviVikCount");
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
        _statement.c();
      }
    });
  }

  @Override
  public ra.b_2<List<PrivoVanEntity>> getChaptersFlow() {
    // No filter: unlike getAllChapters, rows with syviVikCount 0 are included.
    final String _sql = "Select * from PrivoVanChapters";
    final a0_2 _statement = a0_2.b(_sql, 0);
    return m_2.a(__db, false, new String[] {"PrivoVanChapters"}, new Callable<List<PrivoVanEntity>>() {
      @Override
      public List<PrivoVanEntity> call() throws Exception {
        // As in getAllChapters, the statement outlives each call() and is released only in
        // finalize().
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = d1.b_2.b(_cursor, "id");
          final int _cursorIndexOfName = d1.b_2.b(_cursor, "name");
          final int _cursorIndexOfQuestionsCount = d1.b_2.b(_cursor, "questionsCount");
          final int _cursorIndexOfCorrectAnswersCount = d1.b_2.b(_cursor, "correctAnswersCount");
          final int _cursorIndexOfQuestionsAttemptedCount = d1.b_2.b(_cursor, "questionsAttemptedCount");
          final int _cursorIndexOfIsChecked = d1.b_2.b(_cursor, "isChecked");
          final int _cursorIndexOfSyviVikCount = d1.b_2.b(_cursor, "syviVikCount");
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
        _statement.c();
      }
    });
  }
}
