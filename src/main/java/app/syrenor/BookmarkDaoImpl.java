/*
 * Implements BookmarkDao with SQL on the AudiobookBookmarks table of a Room database.
 * getBookmarksForChapter binds the chapter id into a pooled query, maps each row to
 * AudiobookBookmarksEntity and releases the query. deleteBookmark binds an id into a shared DELETE
 * statement, and insertBookmark passes the entity to an insertion adapter. Both writes run through
 * CoroutinesRoom.execute inside an explicit transaction that is marked successful only after the
 * statement completes.
 */
package app.syrenor;

import android.database.Cursor;
import android.os.CancellationSignal;

import org.talvalio.instructor_9th.data.model.AudiobookBookmarksEntity;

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

public final class BookmarkDaoImpl implements BookmarkDao {
    /**
     * Reused by deleteBookmark, which acquires it, binds the id and releases it after each
     * transaction.
     */
    public final SharedSQLiteStatement deleteStatement;
    public final RoomDatabase database;
    /**
     * Binds id, chapterId, bookmarkName and position to the four placeholders of the INSERT OR
     * ABORT statement.
     */
    public final EntityInsertionAdapter<AudiobookBookmarksEntity> insertionAdapter;

    public BookmarkDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<AudiobookBookmarksEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL and keeps any other id. Example: id 0 is
                // inserted with a NULL id, id 7 with 7. With OR ABORT, a constraint conflict
                // throws, so insertBookmark ends its transaction without success.
                return "INSERT OR ABORT INTO `AudiobookBookmarks` (`id`,`chapterId`,`bookmarkName`,`position`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement sqliteStatement, AudiobookBookmarksEntity audiobookBookmarksEntity) {
                // The id is bound even when it is 0; the SQL, not this code, maps 0 to NULL.
                sqliteStatement.bindLong(1, audiobookBookmarksEntity.id);
                String chapterId = audiobookBookmarksEntity.chapterId;
                if (chapterId == null) {
                    sqliteStatement.bindNull(2);
                } else {
                    sqliteStatement.bindString(2, chapterId);
                }
                String bookmarkName = audiobookBookmarksEntity.bookmarkName;
                if (bookmarkName == null) {
                    sqliteStatement.bindNull(3);
                } else {
                    sqliteStatement.bindString(3, bookmarkName);
                }
                // position is an int widened to long, so it needs no null branch.
                sqliteStatement.bindLong(4, audiobookBookmarksEntity.position);
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Deletes by exact id. An id with no row deletes nothing and does not fail.
                return "DELETE from AudiobookBookmarks where id =?";
            }
        };
    }

    @Override
    public Object getBookmarksForChapter(final String chapterId, Continuation<? super List<AudiobookBookmarksEntity>> continuation) {
        // Bound before the Callable runs. A null chapterId binds NULL, and chapterId = NULL
        // matches no row, which gives an empty list.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("Select * from AudiobookBookmarks where chapterId =?", 1);
        if (chapterId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, chapterId);
        }
        // false means the read is not wrapped in a transaction.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<List<AudiobookBookmarksEntity>>() {
            @Override
            public List<AudiobookBookmarksEntity> call() {
                Cursor cursor = DBUtil.query(BookmarkDaoImpl.this.database, statement, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int chapterIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapterId");
                    int bookmarkNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookmarkName");
                    int positionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "position");
                    ArrayList rows = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // id and position are read with getInt; chapterId and bookmarkName map
                        // NULL to null.
                        rows.add(new AudiobookBookmarksEntity(cursor.getInt(idIndex), cursor.isNull(chapterIdIndex) ? null : cursor.getString(chapterIdIndex), cursor.isNull(bookmarkNameIndex) ? null : cursor.getString(bookmarkNameIndex), cursor.getInt(positionIndex)));
                    }
                    return rows;
                } finally {
                    cursor.close();
                    // Released after the cursor closes, on every path, which returns the query to
                    // Room's pool once the list is built or reading has failed.
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteBookmark(final int id, Continuation<? super Unit> continuation) {
        // true marks this as a transactional write. Example: deleteBookmark(7) runs DELETE from
        // AudiobookBookmarks where id = 7.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement statement = BookmarkDaoImpl.this.deleteStatement.acquire();
                statement.bindLong(1, id);
                // setTransactionSuccessful() runs only after executeUpdateDelete() returns
                // normally, and endTransaction() runs in finally on every path. A failed delete
                // therefore still reaches endTransaction() without setTransactionSuccessful().
                BookmarkDaoImpl.this.database.assertNotMainThread();
                BookmarkDaoImpl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    BookmarkDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    BookmarkDaoImpl.this.database.endTransaction();
                    // hand the shared statement back for reuse
                    BookmarkDaoImpl.this.deleteStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object insertBookmark(final AudiobookBookmarksEntity audiobookBookmarksEntity, Continuation<? super Unit> continuation) {
        // Resolves to Unit, so the id SQLite assigns is not reported, unlike insertAudiobook,
        // which returns the row id.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                BookmarkDaoImpl.this.database.assertNotMainThread();
                BookmarkDaoImpl.this.database.beginTransaction();
                try {
                    // Unlike the update methods, the insert adapter handles its own statement, so
                    // only the transaction calls are needed here.
                    BookmarkDaoImpl.this.insertionAdapter.insert(audiobookBookmarksEntity);
                    BookmarkDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    BookmarkDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
