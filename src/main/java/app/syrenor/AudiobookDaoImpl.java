/*
 * Implements AudiobookDao with hand-written SQL on the Audiobooks table of a Room database.
 * Suspending reads acquire a pooled RoomSQLiteQuery, run it inside CoroutinesRoom.execute and
 * release it once the cursor is consumed. Suspending writes bind a shared statement, run it inside
 * an explicit transaction and release it afterwards. Flow reads give CoroutinesRoom.createFlow a
 * Callable that reruns one bound query whenever Audiobooks changes. Every row read maps the same
 * seven columns, in the same order, into AudiobooksEntity.
 */
package app.syrenor;

import android.database.Cursor;
import android.os.CancellationSignal;

import org.talvalio.instructor_9th.data.model.AudiobooksEntity;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Write methods reuse one statement per SQL string, held in the SharedSQLiteStatement fields. Read methods build a
 * fresh query object on each call.
 */
public final class AudiobookDaoImpl implements AudiobookDao {
    /**
     * Binds the seven entity fields to the seven placeholders of the INSERT OR IGNORE statement;
     * used only by insertAudiobook.
     */
    public final EntityInsertionAdapter<AudiobooksEntity> audiobookInsertionAdapter;
    /**
     * Every query, shared statement and transaction in this class goes through this one database.
     */
    public final RoomDatabase database;
    /**
     * Each shared statement is taken with acquire() in its write method and must be given back
     * with release(statement) once the transaction has ended, on success and on failure.
     */
    public final SharedSQLiteStatement resetAllDownloadStatusStatement;
    public final SharedSQLiteStatement resetDownloadStatusStatement;
    public final SharedSQLiteStatement updateBookmarkedStatement;
    public final SharedSQLiteStatement updateDownloadStatusStatement;
    public final SharedSQLiteStatement updateProgressStatement;

    /**
     * Only supplies SQL text through createQuery() and, for the insert, the binding logic; no SQL
     * is executed while constructing.
     */
    public AudiobookDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.audiobookInsertionAdapter = new EntityInsertionAdapter<AudiobooksEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                // With OR IGNORE, a row that breaks a uniqueness constraint is skipped without an
                // error and the existing row keeps its values. The column order here must match
                // the bind indexes below.
                return "INSERT OR IGNORE INTO `Audiobooks` (`id`,`title`,`playTime`,`downloadStatus`,`isBookmarked`,`numericId`,`progress`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement sqliteStatement, AudiobooksEntity audiobooksEntity) {
                // Nullable strings get an explicit bindNull so that bindString only ever receives
                // a non-null value. Indexes 1 to 3 are id, title and playTime.
                String id = audiobooksEntity.id;
                if (id == null) {
                    sqliteStatement.bindNull(1);
                } else {
                    sqliteStatement.bindString(1, id);
                }
                String title = audiobooksEntity.title;
                if (title == null) {
                    sqliteStatement.bindNull(2);
                } else {
                    sqliteStatement.bindString(2, title);
                }
                String playTime = audiobooksEntity.playTime;
                if (playTime == null) {
                    sqliteStatement.bindNull(3);
                } else {
                    sqliteStatement.bindString(3, playTime);
                }
                // The four int fields are widened to long for bindLong at positions 4 to 7. They
                // need no null branch.
                sqliteStatement.bindLong(4, audiobooksEntity.downloadStatus);
                sqliteStatement.bindLong(5, audiobooksEntity.isBookmarked);
                sqliteStatement.bindLong(6, audiobooksEntity.numericId);
                sqliteStatement.bindLong(7, audiobooksEntity.progress);
            }
        };
        // Placeholder 1 takes the new status and placeholder 2 the id, as bound in
        // updateDownloadStatus.
        this.updateDownloadStatusStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "Update Audiobooks set downloadStatus = ? where id = ?";
            }
        };
        this.updateBookmarkedStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "Update Audiobooks set isBookmarked = ? where id = ?";
            }
        };
        this.updateProgressStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "Update Audiobooks set progress = ? where id = ?";
            }
        };
        this.resetDownloadStatusStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // The 0 is written into the SQL, so only the id is bound; otherwise this matches
                // updateDownloadStatus called with 0.
                return "UPDATE Audiobooks set downloadStatus = 0 where id = ?";
            }
        };
        this.resetAllDownloadStatusStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // No WHERE clause: every row in Audiobooks gets downloadStatus 0, and nothing is
                // bound.
                return "UPDATE Audiobooks set downloadStatus = 0";
            }
        };
    }

    @Override
    public Object getDownloadingIds(Continuation<? super List<String>> continuation) {
        // Acquired before the Callable exists; with zero arguments there is nothing to bind. The
        // same object is then used and released inside call().
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("Select id from Audiobooks where downloadStatus = 1 OR downloadStatus = 2", 0);
        // false means the read is not wrapped in a transaction.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<List<String>>() {
            @Override
            public List<String> call() {
                // The false argument makes DBUtil use the cursor directly rather than copying it.
                Cursor cursor = DBUtil.query(AudiobookDaoImpl.this.database, statement, false, null);
                try {
                    // Sized from getCount(). No matching rows give an empty list, never null.
                    ArrayList rows = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Column 0 is the only selected column, id. A NULL id is kept as a null
                        // entry, not skipped.
                        rows.add(cursor.isNull(0) ? null : cursor.getString(0));
                    }
                    return rows;
                } finally {
                    cursor.close();
                    // release() follows close() in the finally block, so the pooled query goes
                    // back to Room's pool even when reading throws. The object must not be used
                    // after this.
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getQueuedAudiobooks(Continuation<? super List<AudiobooksEntity>> continuation) {
        // Selects rows with downloadStatus 0, the value that resetDownloadStatus and
        // resetAllDownloadStatus write.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("Select * from Audiobooks where downloadStatus = 0", 0);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<List<AudiobooksEntity>>() {
            @Override
            public List<AudiobooksEntity> call() {
                Cursor cursor = DBUtil.query(AudiobookDaoImpl.this.database, statement, false, null);
                try {
                    // Indexes are looked up by name once per call, so the mapping does not depend
                    // on the column order that SELECT * yields. A missing column throws before any
                    // row is read.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int playTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playTime");
                    int downloadStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadStatus");
                    int isBookmarkedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isBookmarked");
                    int numericIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "numericId");
                    int progressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
                    ArrayList rows = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // String columns map NULL to null, and int columns are read with getInt
                        // without a null branch. Argument order: id, title, playTime,
                        // downloadStatus, isBookmarked, numericId, progress.
                        rows.add(new AudiobooksEntity(cursor.isNull(idIndex) ? null : cursor.getString(idIndex), cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex), cursor.isNull(playTimeIndex) ? null : cursor.getString(playTimeIndex), cursor.getInt(downloadStatusIndex), cursor.getInt(isBookmarkedIndex), cursor.getInt(numericIdIndex), cursor.getInt(progressIndex)));
                    }
                    return rows;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateBookmarked(final int isBookmarked, final String id, Continuation<? super Unit> continuation) {
        // true marks the Callable as a transactional write for CoroutinesRoom. Unlike the reads,
        // no CancellationSignal is passed.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Binding happens before the transaction opens. isBookmarked goes to placeholder 1
                // and id to placeholder 2, matching the SQL in the constructor.
                SupportSQLiteStatement statement = AudiobookDaoImpl.this.updateBookmarkedStatement.acquire();
                statement.bindLong(1, isBookmarked);
                // A null id binds NULL. In SQL, id = NULL matches no row, so the update then
                // changes nothing and raises no error.
                String boundId = id;
                if (boundId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, boundId);
                }
                // Room rejects database work on the main thread. The check runs before
                // beginTransaction, so failing here leaves no transaction open.
                AudiobookDaoImpl.this.database.assertNotMainThread();
                // setTransactionSuccessful() runs only after executeUpdateDelete() succeeds, and
                // endTransaction() runs on every path. The shared statement is released only after
                // endTransaction().
                AudiobookDaoImpl.this.database.beginTransaction();
                try {
                    // The returned count of changed rows is ignored. An id with no row still
                    // commits and returns Unit.
                    statement.executeUpdateDelete();
                    AudiobookDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AudiobookDaoImpl.this.database.endTransaction();
                    // hand the shared statement back for reuse
                    AudiobookDaoImpl.this.updateBookmarkedStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object updateProgress(final int progress, final String id, Continuation<? super Unit> continuation) {
        // Same steps as updateBookmarked, with progress in placeholder 1.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement statement = AudiobookDaoImpl.this.updateProgressStatement.acquire();
                statement.bindLong(1, progress);
                String boundId = id;
                if (boundId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, boundId);
                }
                AudiobookDaoImpl.this.database.assertNotMainThread();
                AudiobookDaoImpl.this.database.beginTransaction();
                try {
                    // Example: progress 40 for id "a" runs Update Audiobooks set progress = 40
                    // where id = 'a'.
                    statement.executeUpdateDelete();
                    AudiobookDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AudiobookDaoImpl.this.database.endTransaction();
                    // hand the shared statement back for reuse
                    AudiobookDaoImpl.this.updateProgressStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object resetDownloadStatus(final String id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Bound before the transaction starts. A binding failure here happens before
                // assertNotMainThread() and beginTransaction() are called.
                SupportSQLiteStatement statement = AudiobookDaoImpl.this.resetDownloadStatusStatement.acquire();
                String boundId = id;
                if (boundId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, boundId);
                }
                AudiobookDaoImpl.this.database.assertNotMainThread();
                AudiobookDaoImpl.this.database.beginTransaction();
                // unit carries the result out of the try so that the success path can end the
                // transaction and release the statement after it, without a finally block.
                Unit unit;
                try {
                    statement.executeUpdateDelete();
                    AudiobookDaoImpl.this.database.setTransactionSuccessful();
                    unit = Unit.INSTANCE;
                } catch (Throwable throwable) {
                    AudiobookDaoImpl.this.database.endTransaction();
                    AudiobookDaoImpl.this.resetDownloadStatusStatement.release(statement);
                    throw throwable;
                }
                // Success path: endTransaction() runs before the shared statement is released, matching the
                // order in the finally blocks elsewhere.
                AudiobookDaoImpl.this.database.endTransaction();
                // hand the shared statement back for reuse
                AudiobookDaoImpl.this.resetDownloadStatusStatement.release(statement);
                return unit;
            }
        }, continuation);
    }

    @Override
    public Object insertAudiobook(final AudiobooksEntity audiobooksEntity, Continuation<? super Long> continuation) {
        // The Long row id from the adapter is boxed and delivered through the continuation.
        return CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
            @Override
            public Long call() {
                // Nothing is acquired before this check, unlike the update methods.
                AudiobookDaoImpl.this.database.assertNotMainThread();
                AudiobookDaoImpl.this.database.beginTransaction();
                try {
                    // The statement is taken after beginTransaction(), inside the transaction, and
                    // insertAndReturnId hands it back for reuse on every path. On a bind or insert
                    // failure setTransactionSuccessful() is skipped, and the finally still runs
                    // endTransaction().
                    long rowId = AudiobookDaoImpl.this.audiobookInsertionAdapter.insertAndReturnId(audiobooksEntity);
                    AudiobookDaoImpl.this.database.setTransactionSuccessful();
                    // With OR IGNORE, a skipped row gives the value Android's executeInsert
                    // reports when no row was inserted, -1, and the transaction still commits.
                    return Long.valueOf(rowId);
                } finally {
                    AudiobookDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object resetAllDownloadStatus(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The SQL has no placeholders, so the shared statement is executed as acquired.
                SupportSQLiteStatement statement = AudiobookDaoImpl.this.resetAllDownloadStatusStatement.acquire();
                AudiobookDaoImpl.this.database.assertNotMainThread();
                AudiobookDaoImpl.this.database.beginTransaction();
                Unit unit;
                try {
                    statement.executeUpdateDelete();
                    AudiobookDaoImpl.this.database.setTransactionSuccessful();
                    unit = Unit.INSTANCE;
                } catch (Throwable throwable) {
                    AudiobookDaoImpl.this.database.endTransaction();
                    AudiobookDaoImpl.this.resetAllDownloadStatusStatement.release(statement);
                    throw throwable;
                }
                AudiobookDaoImpl.this.database.endTransaction();
                // hand the shared statement back for reuse
                AudiobookDaoImpl.this.resetAllDownloadStatusStatement.release(statement);
                return unit;
            }
        }, continuation);
    }

    @Override
    public Flow<List<AudiobooksEntity>> getCompletedAudiobooks() {
        // Acquired once each time getCompletedAudiobooks is called, not once per emission. Every
        // run of call() reuses this object, so it is released only in finalize.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("Select * from Audiobooks where downloadStatus = 3", 0);
        // No continuation is passed. The query is run when the returned Flow calls call(),
        // possibly more than once.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"Audiobooks"}, new Callable<List<AudiobooksEntity>>() {
            @Override
            public void finalize() {
                // finalize runs only when, and if, the garbage collector reclaims this Callable.
                // Until then the query stays out of Room's pool.
                statement.release();
            }

            @Override
            public List<AudiobooksEntity> call() {
                // Unlike the suspending reads there is no release here, since the Flow may call
                // this method again with the same query.
                Cursor cursor = DBUtil.query(AudiobookDaoImpl.this.database, statement, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int playTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playTime");
                    int downloadStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadStatus");
                    int isBookmarkedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isBookmarked");
                    int numericIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "numericId");
                    int progressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
                    // Rows are those with downloadStatus 3. The mapping is the same as in
                    // getQueuedAudiobooks.
                    ArrayList rows = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        rows.add(new AudiobooksEntity(cursor.isNull(idIndex) ? null : cursor.getString(idIndex), cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex), cursor.isNull(playTimeIndex) ? null : cursor.getString(playTimeIndex), cursor.getInt(downloadStatusIndex), cursor.getInt(isBookmarkedIndex), cursor.getInt(numericIdIndex), cursor.getInt(progressIndex)));
                    }
                    return rows;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public Flow<List<AudiobooksEntity>> getActiveAudiobooks() {
        // Leaves out downloadStatus 3 and also any row whose numericId is 1. Example: a row with
        // status 0 and numericId 1 is excluded.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("Select * from Audiobooks where downloadStatus != 3 AND numericId!=1", 0);
        // Naming Audiobooks as the observed table makes any write to it, including the updates in
        // this class, rerun the query and emit a new list.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"Audiobooks"}, new Callable<List<AudiobooksEntity>>() {
            @Override
            public void finalize() {
                statement.release();
            }

            @Override
            public List<AudiobooksEntity> call() {
                Cursor cursor = DBUtil.query(AudiobookDaoImpl.this.database, statement, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int playTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playTime");
                    int downloadStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadStatus");
                    int isBookmarkedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isBookmarked");
                    int numericIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "numericId");
                    int progressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
                    ArrayList rows = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        rows.add(new AudiobooksEntity(cursor.isNull(idIndex) ? null : cursor.getString(idIndex), cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex), cursor.isNull(playTimeIndex) ? null : cursor.getString(playTimeIndex), cursor.getInt(downloadStatusIndex), cursor.getInt(isBookmarkedIndex), cursor.getInt(numericIdIndex), cursor.getInt(progressIndex)));
                    }
                    return rows;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public Flow<List<AudiobooksEntity>> getAudiobooksByStatus(int downloadStatus) {
        // The OR clause means a row with numericId 1 appears for every status. Example: status 2
        // returns every status-2 row plus any row with numericId 1.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("Select * from Audiobooks where downloadStatus = ? or numericId=1", 1);
        // Bound once, here; each rerun of the Flow uses this same status value.
        statement.bindLong(1, downloadStatus);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"Audiobooks"}, new Callable<List<AudiobooksEntity>>() {
            @Override
            public void finalize() {
                statement.release();
            }

            @Override
            public List<AudiobooksEntity> call() {
                Cursor cursor = DBUtil.query(AudiobookDaoImpl.this.database, statement, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int playTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playTime");
                    int downloadStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadStatus");
                    int isBookmarkedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isBookmarked");
                    int numericIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "numericId");
                    int progressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
                    ArrayList rows = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        rows.add(new AudiobooksEntity(cursor.isNull(idIndex) ? null : cursor.getString(idIndex), cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex), cursor.isNull(playTimeIndex) ? null : cursor.getString(playTimeIndex), cursor.getInt(downloadStatusIndex), cursor.getInt(isBookmarkedIndex), cursor.getInt(numericIdIndex), cursor.getInt(progressIndex)));
                    }
                    return rows;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public Flow<List<AudiobooksEntity>> getAllAudiobooks() {
        // No filter: the whole table is emitted when collection starts and again after each change
        // to Audiobooks.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("Select * from Audiobooks", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"Audiobooks"}, new Callable<List<AudiobooksEntity>>() {
            @Override
            public void finalize() {
                statement.release();
            }

            @Override
            public List<AudiobooksEntity> call() {
                Cursor cursor = DBUtil.query(AudiobookDaoImpl.this.database, statement, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int playTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playTime");
                    int downloadStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadStatus");
                    int isBookmarkedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isBookmarked");
                    int numericIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "numericId");
                    int progressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
                    ArrayList rows = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        rows.add(new AudiobooksEntity(cursor.isNull(idIndex) ? null : cursor.getString(idIndex), cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex), cursor.isNull(playTimeIndex) ? null : cursor.getString(playTimeIndex), cursor.getInt(downloadStatusIndex), cursor.getInt(isBookmarkedIndex), cursor.getInt(numericIdIndex), cursor.getInt(progressIndex)));
                    }
                    return rows;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public Object updateDownloadStatus(final int downloadStatus, final String id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Same shape as updateBookmarked, with the status in placeholder 1. Example:
                // updateDownloadStatus(2, "a") sets that row to 2, so getDownloadingIds then
                // includes "a".
                SupportSQLiteStatement statement = AudiobookDaoImpl.this.updateDownloadStatusStatement.acquire();
                statement.bindLong(1, downloadStatus);
                String boundId = id;
                if (boundId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, boundId);
                }
                AudiobookDaoImpl.this.database.assertNotMainThread();
                AudiobookDaoImpl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    AudiobookDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AudiobookDaoImpl.this.database.endTransaction();
                    // hand the shared statement back for reuse
                    AudiobookDaoImpl.this.updateDownloadStatusStatement.release(statement);
                }
            }
        }, continuation);
    }
}
