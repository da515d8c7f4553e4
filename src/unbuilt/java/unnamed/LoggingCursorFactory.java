/*
 * Supplies cursors to SQLiteDatabase while reporting each query to a listener. Every newCursor
 * call wraps the query in a CursorHandle, registers it, and returns a plain SQLiteCursor.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

public final class LoggingCursorFactory implements SQLiteDatabase.CursorFactory {
  // Both modes create cursors the same way.
  public final int mode;

  public final CursorListener cursorListener;

  public LoggingCursorFactory(CursorListener cursorListener, int mode) {
    this.mode = mode;
    this.cursorListener = cursorListener;
  }

  @Override
  public final Cursor newCursor(
      SQLiteDatabase sqLiteDatabase,
      SQLiteCursorDriver sqLiteCursorDriver,
      String sql,
      SQLiteQuery sqLiteQuery) {
    final CursorHandle cursorHandle = new CursorHandle(sqLiteQuery);
    // Registration happens before the cursor is built, so the listener holds the handle even if
    // cursor construction throws.
    cursorListener.register(cursorHandle);
    return new SQLiteCursor(sqLiteCursorDriver, sql, sqLiteQuery);
  }
}
