/*
 * Declares index-based binding of double, long, blob, string and null values to a compiled SQL
 * program, with closing from Closeable.
 */
package sqlite;

import java.io.Closeable;

public interface SqliteProgram extends Closeable {
   void bindDouble(int index, double value);

   void bindLong(int index, long value);

   void bindBlob(int index, byte[] value);

   void bindString(int index, String value);

   void bindNull(int index);
}
