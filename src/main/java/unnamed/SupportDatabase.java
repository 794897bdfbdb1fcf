/*
 * Closeable database abstraction covering several kinds of operation. These are queries that
 * return a Cursor, optionally cancellable through a CancellationSignal, raw and compiled SQL, and
 * argument binding. It also covers transaction control (begin, mark successful, end) and state
 * checks such as open, read-only and lock ownership.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.CancellationSignal;

import java.io.Closeable;

public interface SupportDatabase extends Closeable {
    void clearBindings();

    Cursor queryWithSignal(DbQuery query, CancellationSignal signal);

    Cursor query(DbQuery query);

    boolean isDbLockedByCurrentThread();

    void bindArgs(Object[] bindArgs);

    Cursor rawQuery(String sql);

    boolean isReadOnly();

    int updateWithArgs(ContentValues values, Object[] args);

    void beginTransaction();

    DbStatement compileStatement(String sql);

    void endTransaction();

    void execSQL(String sql);

    boolean isOpen();

    void setTransactionSuccessful();

    boolean inTransaction();

    void yieldIfContended();

    void setVersion();
}
