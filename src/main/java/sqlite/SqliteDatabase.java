/*
 * Declares the database operations that callers use without depending on one implementation. They
 * cover cursor queries (with or without a CancellationSignal), SQL execution with or without bound
 * arguments, transaction control and status, and compiling SQL into a SqliteStatement. Closing is
 * inherited from Closeable.
 */
package sqlite;

import android.database.Cursor;
import android.os.CancellationSignal;
import android.util.Pair;

import androidx.sqlite.db.SupportSQLiteQuery;

import java.io.Closeable;
import java.util.List;

public interface SqliteDatabase extends Closeable {
   Cursor query(SupportSQLiteQuery query, CancellationSignal cancellationSignal);

   void beginTransactionNonExclusive();

   void execSqlWithArgs(String sql, Object[] bindArgs);

   void endTransaction();

   Cursor rawQuery(String query);

   Cursor query(SupportSQLiteQuery query);

   void beginTransaction();

   void setTransactionSuccessful();

   boolean inTransaction();
   boolean isWriteAheadLoggingEnabled();

   boolean isOpen();

   List<Pair<String, String>> getAttachedDbs();

   void execSql(String sql);

   String getPath();
   SqliteStatement compileStatement(String sql);
}
