package app.syrenor;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.audiobook2.AudiobookBookmarksEntity;

import b1.a0_2;
import b1.d0_2;
import b1.m_2;
import b1.p_2;
import b1.y_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.common.j_2;

public final class BookmarkDaoImpl implements BookmarkDao {
    public final d0_2 deleteStatement;
    public final y_2 database;
    public final p_2<AudiobookBookmarksEntity> insertionAdapter;

    public BookmarkDaoImpl(y_2 roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new p_2<AudiobookBookmarksEntity>(roomDatabase) {
            @Override
            public String c() {
                // nullif(?, 0) stores an id of 0 as NULL, so an unsaved entity does not claim id
                // 0. OR ABORT makes a constraint conflict fail the insert.
                return "INSERT OR ABORT INTO `AudiobookBookmarks` (`id`,`chapterId`,`bookmarkName`,`position`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void e(e1.e_2 sqliteStatement, AudiobookBookmarksEntity audiobookBookmarksEntity) {
                // Bind indexes start at 1 and follow the column order in the SQL above.
                sqliteStatement.O(1, audiobookBookmarksEntity.id);
                String chapterId = audiobookBookmarksEntity.chapterId;
                if (chapterId == null) {
                    sqliteStatement.z(2);
                } else {
                    sqliteStatement.q(2, chapterId);
                }
                String bookmarkName = audiobookBookmarksEntity.bookmarkName;
                if (bookmarkName == null) {
                    sqliteStatement.z(3);
                } else {
                    sqliteStatement.q(3, bookmarkName);
                }
                sqliteStatement.O(4, audiobookBookmarksEntity.position);
            }
        };
        this.deleteStatement = new d0_2(roomDatabase) {
            @Override
            public String c() {
                return "DELETE from AudiobookBookmarks where id =?";
            }
        };
    }

    @Override
    public Object getBookmarksForChapter(final String chapterId, aa.d_2<? super List<AudiobookBookmarksEntity>> continuation) {
        // The second argument matches the number of ? placeholders in the query.
        final a0_2 acquire = a0_2.b("Select * from AudiobookBookmarks where chapterId =?", 1);
        // NULL never matches "chapterId =?", so a null chapterId returns an empty list.
        if (chapterId == null) {
            acquire.z(1);
        } else {
            acquire.q(1, chapterId);
        }
        return m_2.b(this.database, false, new CancellationSignal(), new Callable<List<AudiobookBookmarksEntity>>() {
            @Override
            public List<AudiobookBookmarksEntity> call() {
                Cursor query = d1.c_2.b(BookmarkDaoImpl.this.database, acquire, false, null);
                try {
                    // Columns are looked up by name once, before the row loop. The mapping
                    // therefore does not depend on the column order of "select *".
                    int columnIndex = d1.b_2.b(query, "id");
                    int columnIndex2 = d1.b_2.b(query, "chapterId");
                    int columnIndex3 = d1.b_2.b(query, "bookmarkName");
                    int columnIndex4 = d1.b_2.b(query, "position");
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
                    acquire.c();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteBookmark(final int id, aa.d_2<? super j_2> continuation) {
        return m_2.c(this.database, true, new Callable<j_2>() {
            @Override
            public j_2 call() {
                e1.e_2 acquire = BookmarkDaoImpl.this.deleteStatement.a();
                acquire.O(1, id);
                // n() runs only after v() returns normally, and j() runs in finally on every path.
                // A failed delete therefore still reaches j() without n().
                BookmarkDaoImpl.this.database.a();
                BookmarkDaoImpl.this.database.i();
                try {
                    acquire.v();
                    BookmarkDaoImpl.this.database.n();
                    return j_2.a;
                } finally {
                    BookmarkDaoImpl.this.database.j();
                    // hand the shared statement back for reuse
                    d0_2 statement = BookmarkDaoImpl.this.deleteStatement;
                    if (acquire == statement.c) {
                        statement.a.set(false);
                    }
                }
            }
        }, continuation);
    }

    @Override
    public Object insertBookmark(final AudiobookBookmarksEntity audiobookBookmarksEntity, aa.d_2<? super j_2> continuation) {
        return m_2.c(this.database, true, new Callable<j_2>() {
            @Override
            public j_2 call() {
                BookmarkDaoImpl.this.database.a();
                BookmarkDaoImpl.this.database.i();
                try {
                    // Unlike the update methods, the insert adapter handles its own statement, so
                    // only the a()/i() and n()/j() calls are needed here.
                    BookmarkDaoImpl.this.insertionAdapter.g(audiobookBookmarksEntity);
                    BookmarkDaoImpl.this.database.n();
                    return j_2.a;
                } finally {
                    BookmarkDaoImpl.this.database.j();
                }
            }
        }, continuation);
    }
}
