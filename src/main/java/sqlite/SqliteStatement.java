/*
 * Adds insert and update/delete execution to a bindable program.
 */
package sqlite;

public interface SqliteStatement extends SqliteProgram {
   long executeInsert();

   int executeUpdateDelete();
}
