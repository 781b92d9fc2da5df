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
    public final SharedSQLiteStatement deleteStatement;
    public final RoomDatabase database;
    public final EntityInsertionAdapter<AudiobookBookmarksEntity> insertionAdapter;

    public BookmarkDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<AudiobookBookmarksEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores an id of 0 as NULL, so an unsaved entity does not claim id
                // 0. OR ABORT makes a constraint conflict fail the insert.
                return "INSERT OR ABORT INTO `AudiobookBookmarks` (`id`,`chapterId`,`bookmarkName`,`position`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement sqliteStatement, AudiobookBookmarksEntity audiobookBookmarksEntity) {
                // Bind indexes start at 1 and follow the column order in the SQL above.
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
                sqliteStatement.bindLong(4, audiobookBookmarksEntity.position);
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE from AudiobookBookmarks where id =?";
            }
        };
    }

    @Override
    public Object getBookmarksForChapter(final String chapterId, Continuation<? super List<AudiobookBookmarksEntity>> continuation) {
        // The second argument matches the number of ? placeholders in the query.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("Select * from AudiobookBookmarks where chapterId =?", 1);
        // NULL never matches "chapterId =?", so a null chapterId returns an empty list.
        if (chapterId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, chapterId);
        }
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<List<AudiobookBookmarksEntity>>() {
            @Override
            public List<AudiobookBookmarksEntity> call() {
                Cursor query = DBUtil.query(BookmarkDaoImpl.this.database, acquire, false, null);
                try {
                    // Columns are looked up by name once, before the row loop. The mapping
                    // therefore does not depend on the column order of "select *".
                    int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "chapterId");
                    int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "bookmarkName");
                    int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "position");
                    // No matching rows gives an empty list, never null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(new AudiobookBookmarksEntity(query.getInt(columnIndex), query.isNull(columnIndex2) ? null : query.getString(columnIndex2), query.isNull(columnIndex3) ? null : query.getString(columnIndex3), query.getInt(columnIndex4)));
                    }
                    return arrayList;
                } finally {
                    // The cursor and the per-call query are finished here even if mapping a row
                    // throws.
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteBookmark(final int id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement acquire = BookmarkDaoImpl.this.deleteStatement.acquire();
                acquire.bindLong(1, id);
                // setTransactionSuccessful() runs only after executeUpdateDelete() returns
                // normally, and endTransaction() runs in finally on every path. A failed delete
                // therefore still reaches endTransaction() without setTransactionSuccessful().
                BookmarkDaoImpl.this.database.assertNotMainThread();
                BookmarkDaoImpl.this.database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    BookmarkDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    BookmarkDaoImpl.this.database.endTransaction();
                    // hand the shared statement back for reuse
                    BookmarkDaoImpl.this.deleteStatement.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object insertBookmark(final AudiobookBookmarksEntity audiobookBookmarksEntity, Continuation<? super Unit> continuation) {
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
