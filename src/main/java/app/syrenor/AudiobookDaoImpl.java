package app.syrenor;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.audiobook2.AudiobooksEntity;

import b1.a0_2;
import b1.d0_2;
import b1.m_2;
import b1.p_2;
import b1.y_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.common.j_2;

/**
 * Write methods reuse one statement per SQL string, held in the d0_2 fields. Read methods build a
 * fresh query object on each call.
 */
public final class AudiobookDaoImpl implements AudiobookDao {
    public final p_2<AudiobooksEntity> audiobookInsertionAdapter;
    public final y_2 database;
    public final d0_2 resetAllDownloadStatusStatement;
    public final d0_2 resetDownloadStatusStatement;
    public final d0_2 updateBookmarkedStatement;
    public final d0_2 updateDownloadStatusStatement;
    public final d0_2 updateProgressStatement;

    public AudiobookDaoImpl(y_2 roomDatabase) {
        this.database = roomDatabase;
        this.audiobookInsertionAdapter = new p_2<AudiobooksEntity>(roomDatabase) {
            @Override
            public String c() {
                // OR IGNORE silently skips a row that conflicts on a constraint. The id is bound
                // as given, unlike the bookmark insert's nullif.
                return "INSERT OR IGNORE INTO `Audiobooks` (`id`,`title`,`playTime`,`downloadStatus`,`isBookmarked`,`numericId`,`progress`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void e(e1.e_2 sqliteStatement, AudiobooksEntity audiobooksEntity) {
                // Null strings are stored as SQL NULL, not as empty text.
                String id = audiobooksEntity.id;
                if (id == null) {
                    sqliteStatement.z(1);
                } else {
                    sqliteStatement.q(1, id);
                }
                String title = audiobooksEntity.title;
                if (title == null) {
                    sqliteStatement.z(2);
                } else {
                    sqliteStatement.q(2, title);
                }
                String playTime = audiobooksEntity.playTime;
                if (playTime == null) {
                    sqliteStatement.z(3);
                } else {
                    sqliteStatement.q(3, playTime);
                }
                // Columns 4 to 7 are bound as integers in the same order as the column list in the
                // SQL.
                sqliteStatement.O(4, audiobooksEntity.downloadStatus);
                sqliteStatement.O(5, audiobooksEntity.isBookmarked);
                sqliteStatement.O(6, audiobooksEntity.numericId);
                sqliteStatement.O(7, audiobooksEntity.progress);
            }
        };
        this.updateDownloadStatusStatement = new d0_2(roomDatabase) {
            @Override
            public String c() {
                return "Update Audiobooks set downloadStatus = ? where id = ?";
            }
        };
        this.updateBookmarkedStatement = new d0_2(roomDatabase) {
            @Override
            public String c() {
                return "Update Audiobooks set isBookmarked = ? where id = ?";
            }
        };
        this.updateProgressStatement = new d0_2(roomDatabase) {
            @Override
            public String c() {
                return "Update Audiobooks set progress = ? where id = ?";
            }
        };
        this.resetDownloadStatusStatement = new d0_2(roomDatabase) {
            @Override
            public String c() {
                // Status 0 is the value getQueuedAudiobooks reads, so this puts the row back among
                // the queued ones.
                return "UPDATE Audiobooks set downloadStatus = 0 where id = ?";
            }
        };
        this.resetAllDownloadStatusStatement = new d0_2(roomDatabase) {
            @Override
            public String c() {
                // No WHERE clause, so every row is affected, including completed ones with status
                // 3.
                return "UPDATE Audiobooks set downloadStatus = 0";
            }
        };
    }

    @Override
    public Object getDownloadingIds(aa.d_2<? super List<String>> continuation) {
        // Statuses 1 and 2 both count as downloading. 0 is queued and 3 is completed.
        final a0_2 acquire = a0_2.b("Select id from Audiobooks where downloadStatus = 1 OR downloadStatus = 2", 0);
        return m_2.b(this.database, false, new CancellationSignal(), new Callable<List<String>>() {
            @Override
            public List<String> call() {
                Cursor query = d1.c_2.b(AudiobookDaoImpl.this.database, acquire, false, null);
                try {
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // The only column is id, at index 0. A NULL id comes back as a null list
                        // entry, not a skipped row.
                        arrayList.add(query.isNull(0) ? null : query.getString(0));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    acquire.c();
                }
            }
        }, continuation);
    }

    @Override
    public Object getQueuedAudiobooks(aa.d_2<? super List<AudiobooksEntity>> continuation) {
        final a0_2 acquire = a0_2.b("Select * from Audiobooks where downloadStatus = 0", 0);
        return m_2.b(this.database, false, new CancellationSignal(), new Callable<List<AudiobooksEntity>>() {
            @Override
            public List<AudiobooksEntity> call() {
                Cursor query = d1.c_2.b(AudiobookDaoImpl.this.database, acquire, false, null);
                try {
                    int columnIndex = d1.b_2.b(query, "id");
                    int columnIndex2 = d1.b_2.b(query, "title");
                    int columnIndex3 = d1.b_2.b(query, "playTime");
                    int columnIndex4 = d1.b_2.b(query, "downloadStatus");
                    int columnIndex5 = d1.b_2.b(query, "isBookmarked");
                    int columnIndex6 = d1.b_2.b(query, "numericId");
                    int columnIndex7 = d1.b_2.b(query, "progress");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // The arguments follow AudiobooksEntity's constructor order: three
                        // strings, then four ints.
                        arrayList.add(new AudiobooksEntity(query.isNull(columnIndex) ? null : query.getString(columnIndex), query.isNull(columnIndex2) ? null : query.getString(columnIndex2), query.isNull(columnIndex3) ? null : query.getString(columnIndex3), query.getInt(columnIndex4), query.getInt(columnIndex5), query.getInt(columnIndex6), query.getInt(columnIndex7)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    acquire.c();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateBookmarked(final int isBookmarked, final String id, aa.d_2<? super j_2> continuation) {
        return m_2.c(this.database, true, new Callable<j_2>() {
            @Override
            public j_2 call() {
                e1.e_2 acquire = AudiobookDaoImpl.this.updateBookmarkedStatement.a();
                acquire.O(1, isBookmarked);
                String boundId = id;
                // A null id binds NULL, which matches no row, so the update changes nothing.
                if (boundId == null) {
                    acquire.z(2);
                } else {
                    acquire.q(2, boundId);
                }
                AudiobookDaoImpl.this.database.a();
                // n() runs only after v() succeeds, and j() runs on every path. The shared
                // statement is released only after j().
                AudiobookDaoImpl.this.database.i();
                try {
                    acquire.v();
                    AudiobookDaoImpl.this.database.n();
                    return j_2.a;
                } finally {
                    AudiobookDaoImpl.this.database.j();
                    // hand the shared statement back for reuse
                    d0_2 statement = AudiobookDaoImpl.this.updateBookmarkedStatement;
                    if (acquire == statement.c) {
                        statement.a.set(false);
                    }
                }
            }
        }, continuation);
    }

    @Override
    public Object updateProgress(final int progress, final String id, aa.d_2<? super j_2> continuation) {
        return m_2.c(this.database, true, new Callable<j_2>() {
            @Override
            public j_2 call() {
                e1.e_2 acquire = AudiobookDaoImpl.this.updateProgressStatement.a();
                acquire.O(1, progress);
                String boundId = id;
                if (boundId == null) {
                    acquire.z(2);
                } else {
                    acquire.q(2, boundId);
                }
                AudiobookDaoImpl.this.database.a();
                AudiobookDaoImpl.this.database.i();
                try {
                    acquire.v();
                    AudiobookDaoImpl.this.database.n();
                    return j_2.a;
                } finally {
                    AudiobookDaoImpl.this.database.j();
                    // hand the shared statement back for reuse
                    d0_2 statement = AudiobookDaoImpl.this.updateProgressStatement;
                    if (acquire == statement.c) {
                        statement.a.set(false);
                    }
                }
            }
        }, continuation);
    }

    @Override
    public Object resetDownloadStatus(final String id, aa.d_2<? super j_2> continuation) {
        return m_2.c(this.database, true, new Callable<j_2>() {
            @Override
            public j_2 call() {
                // Bound before the transaction starts. A binding failure here happens before a()
                // and i() are called.
                e1.e_2 acquire = AudiobookDaoImpl.this.resetDownloadStatusStatement.a();
                String boundId = id;
                if (boundId == null) {
                    acquire.z(1);
                } else {
                    acquire.q(1, boundId);
                }
                AudiobookDaoImpl.this.database.a();
                AudiobookDaoImpl.this.database.i();
                j_2 unit;
                try {
                    acquire.v();
                    AudiobookDaoImpl.this.database.n();
                    unit = j_2.a;
                } catch (Throwable throwable) {
                    AudiobookDaoImpl.this.database.j();
                    AudiobookDaoImpl.this.resetDownloadStatusStatement.d(acquire);
                    throw throwable;
                }
                // Success path: j() runs before the shared statement is released, matching the
                // order in the finally blocks elsewhere.
                AudiobookDaoImpl.this.database.j();
                // hand the shared statement back for reuse
                d0_2 statement = AudiobookDaoImpl.this.resetDownloadStatusStatement;
                if (acquire == statement.c) {
                    statement.a.set(false);
                }
                return unit;
            }
        }, continuation);
    }

    @Override
    public Object insertAudiobook(final AudiobooksEntity audiobooksEntity, aa.d_2<? super Long> continuation) {
        return m_2.c(this.database, true, new Callable<Long>() {
            @Override
            public Long call() {
                AudiobookDaoImpl.this.database.a();
                AudiobookDaoImpl.this.database.i();
                try {
                    p_2<AudiobooksEntity> adapter = AudiobookDaoImpl.this.audiobookInsertionAdapter;
                    // The statement is taken after i(), inside the transaction. The outer finally
                    // therefore covers j() even if a() here throws.
                    e1.e_2 statement = adapter.a();
                    long insertAndReturnId;
                    try {
                        adapter.e(statement, audiobooksEntity);
                        insertAndReturnId = statement.Z();
                    } catch (Throwable throwable) {
                        // On a bind or insert failure the statement is handed to d() and the error
                        // is rethrown. n() is skipped, and the outer finally still runs j().
                        adapter.d(statement);
                        throw throwable;
                    }
                    // hand the shared statement back for reuse
                    if (statement == adapter.c) {
                        adapter.a.set(false);
                    }
                    // n() runs only after the statement has been released on the success path.
                    AudiobookDaoImpl.this.database.n();
                    return Long.valueOf(insertAndReturnId);
                } finally {
                    AudiobookDaoImpl.this.database.j();
                }
            }
        }, continuation);
    }

    @Override
    public Object resetAllDownloadStatus(aa.d_2<? super j_2> continuation) {
        return m_2.c(this.database, true, new Callable<j_2>() {
            @Override
            public j_2 call() {
                e1.e_2 acquire = AudiobookDaoImpl.this.resetAllDownloadStatusStatement.a();
                AudiobookDaoImpl.this.database.a();
                AudiobookDaoImpl.this.database.i();
                j_2 unit;
                try {
                    acquire.v();
                    AudiobookDaoImpl.this.database.n();
                    unit = j_2.a;
                } catch (Throwable throwable) {
                    AudiobookDaoImpl.this.database.j();
                    AudiobookDaoImpl.this.resetAllDownloadStatusStatement.d(acquire);
                    throw throwable;
                }
                AudiobookDaoImpl.this.database.j();
                // hand the shared statement back for reuse
                d0_2 statement = AudiobookDaoImpl.this.resetAllDownloadStatusStatement;
                if (acquire == statement.c) {
                    statement.a.set(false);
                }
                return unit;
            }
        }, continuation);
    }

    @Override
    public ra.b_2<List<AudiobooksEntity>> getCompletedAudiobooks() {
        final a0_2 acquire = a0_2.b("Select * from Audiobooks where downloadStatus = 3", 0);
        // No continuation is passed. The query is run when the returned ra.b_2 calls call(),
        // possibly more than once.
        return m_2.a(this.database, false, new String[]{"Audiobooks"}, new Callable<List<AudiobooksEntity>>() {
            @Override
            public void finalize() {
                acquire.c();
            }

            @Override
            public List<AudiobooksEntity> call() {
                Cursor query = d1.c_2.b(AudiobookDaoImpl.this.database, acquire, false, null);
                try {
                    int columnIndex = d1.b_2.b(query, "id");
                    int columnIndex2 = d1.b_2.b(query, "title");
                    int columnIndex3 = d1.b_2.b(query, "playTime");
                    int columnIndex4 = d1.b_2.b(query, "downloadStatus");
                    int columnIndex5 = d1.b_2.b(query, "isBookmarked");
                    int columnIndex6 = d1.b_2.b(query, "numericId");
                    int columnIndex7 = d1.b_2.b(query, "progress");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(new AudiobooksEntity(query.isNull(columnIndex) ? null : query.getString(columnIndex), query.isNull(columnIndex2) ? null : query.getString(columnIndex2), query.isNull(columnIndex3) ? null : query.getString(columnIndex3), query.getInt(columnIndex4), query.getInt(columnIndex5), query.getInt(columnIndex6), query.getInt(columnIndex7)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
        });
    }

    @Override
    public ra.b_2<List<AudiobooksEntity>> getActiveAudiobooks() {
        // Excludes completed rows and any row with numericId 1. getAudiobooksByStatus always
        // includes numericId 1 rows, so the two sets differ there.
        final a0_2 acquire = a0_2.b("Select * from Audiobooks where downloadStatus != 3 AND numericId!=1", 0);
        return m_2.a(this.database, false, new String[]{"Audiobooks"}, new Callable<List<AudiobooksEntity>>() {
            @Override
            public void finalize() {
                acquire.c();
            }

            @Override
            public List<AudiobooksEntity> call() {
                Cursor query = d1.c_2.b(AudiobookDaoImpl.this.database, acquire, false, null);
                try {
                    int columnIndex = d1.b_2.b(query, "id");
                    int columnIndex2 = d1.b_2.b(query, "title");
                    int columnIndex3 = d1.b_2.b(query, "playTime");
                    int columnIndex4 = d1.b_2.b(query, "downloadStatus");
                    int columnIndex5 = d1.b_2.b(query, "isBookmarked");
                    int columnIndex6 = d1.b_2.b(query, "numericId");
                    int columnIndex7 = d1.b_2.b(query, "progress");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(new AudiobooksEntity(query.isNull(columnIndex) ? null : query.getString(columnIndex), query.isNull(columnIndex2) ? null : query.getString(columnIndex2), query.isNull(columnIndex3) ? null : query.getString(columnIndex3), query.getInt(columnIndex4), query.getInt(columnIndex5), query.getInt(columnIndex6), query.getInt(columnIndex7)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
        });
    }

    @Override
    public ra.b_2<List<AudiobooksEntity>> getAudiobooksByStatus(int downloadStatus) {
        // "or numericId=1" returns those rows for every status value passed in.
        final a0_2 acquire = a0_2.b("Select * from Audiobooks where downloadStatus = ? or numericId=1", 1);
        // The status is bound once here. Every later call() reruns the query with this same value.
        acquire.O(1, downloadStatus);
        return m_2.a(this.database, false, new String[]{"Audiobooks"}, new Callable<List<AudiobooksEntity>>() {
            @Override
            public void finalize() {
                acquire.c();
            }

            @Override
            public List<AudiobooksEntity> call() {
                Cursor query = d1.c_2.b(AudiobookDaoImpl.this.database, acquire, false, null);
                try {
                    int columnIndex = d1.b_2.b(query, "id");
                    int columnIndex2 = d1.b_2.b(query, "title");
                    int columnIndex3 = d1.b_2.b(query, "playTime");
                    int columnIndex4 = d1.b_2.b(query, "downloadStatus");
                    int columnIndex5 = d1.b_2.b(query, "isBookmarked");
                    int columnIndex6 = d1.b_2.b(query, "numericId");
                    int columnIndex7 = d1.b_2.b(query, "progress");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(new AudiobooksEntity(query.isNull(columnIndex) ? null : query.getString(columnIndex), query.isNull(columnIndex2) ? null : query.getString(columnIndex2), query.isNull(columnIndex3) ? null : query.getString(columnIndex3), query.getInt(columnIndex4), query.getInt(columnIndex5), query.getInt(columnIndex6), query.getInt(columnIndex7)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
        });
    }

    /**
     * Returns rows of every status, with no filter on numericId.
     */
    @Override
    public ra.b_2<List<AudiobooksEntity>> getAllAudiobooks() {
        final a0_2 acquire = a0_2.b("Select * from Audiobooks", 0);
        return m_2.a(this.database, false, new String[]{"Audiobooks"}, new Callable<List<AudiobooksEntity>>() {
            @Override
            public void finalize() {
                acquire.c();
            }

            @Override
            public List<AudiobooksEntity> call() {
                Cursor query = d1.c_2.b(AudiobookDaoImpl.this.database, acquire, false, null);
                try {
                    int columnIndex = d1.b_2.b(query, "id");
                    int columnIndex2 = d1.b_2.b(query, "title");
                    int columnIndex3 = d1.b_2.b(query, "playTime");
                    int columnIndex4 = d1.b_2.b(query, "downloadStatus");
                    int columnIndex5 = d1.b_2.b(query, "isBookmarked");
                    int columnIndex6 = d1.b_2.b(query, "numericId");
                    int columnIndex7 = d1.b_2.b(query, "progress");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(new AudiobooksEntity(query.isNull(columnIndex) ? null : query.getString(columnIndex), query.isNull(columnIndex2) ? null : query.getString(columnIndex2), query.isNull(columnIndex3) ? null : query.getString(columnIndex3), query.getInt(columnIndex4), query.getInt(columnIndex5), query.getInt(columnIndex6), query.getInt(columnIndex7)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
        });
    }

    @Override
    public Object updateDownloadStatus(final int downloadStatus, final String id, aa.d_2<? super j_2> continuation) {
        return m_2.c(this.database, true, new Callable<j_2>() {
            @Override
            public j_2 call() {
                e1.e_2 acquire = AudiobookDaoImpl.this.updateDownloadStatusStatement.a();
                acquire.O(1, downloadStatus);
                String boundId = id;
                if (boundId == null) {
                    acquire.z(2);
                } else {
                    acquire.q(2, boundId);
                }
                AudiobookDaoImpl.this.database.a();
                AudiobookDaoImpl.this.database.i();
                try {
                    // An id that matches no row leaves the table unchanged and does not raise an
                    // error.
                    acquire.v();
                    AudiobookDaoImpl.this.database.n();
                    return j_2.a;
                } finally {
                    AudiobookDaoImpl.this.database.j();
                    // hand the shared statement back for reuse
                    d0_2 statement = AudiobookDaoImpl.this.updateDownloadStatusStatement;
                    if (acquire == statement.c) {
                        statement.a.set(false);
                    }
                }
            }
        }, continuation);
    }
}
