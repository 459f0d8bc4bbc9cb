/*
 * Base for SQLite statements holding the database, the SQL text and a closed flag. ensureOpen
 * throws through SQLite.throwSQLiteException once closed is true. reset performs only that check.
 */
package statement;

import android.database.sqlite.SQLiteDatabase;
import androidx.sqlite.SQLite;

import androidx.sqlite.SQLiteStatement;


public abstract class ClosableStatement
        implements SQLiteStatement {

    public boolean closed;
    public final SQLiteDatabase session;
    public final String sql;

    public ClosableStatement(SQLiteDatabase session,
                             String sql) {

        this.session = session;
        this.sql = sql;
    }

    public final void ensureOpen() {

        if (closed) {
            // the helper reports the error; the throw only marks the path as ending
            SQLite.throwSQLiteException(21, "statement is closed");
            throw null;
        }
    }

    @Override
    public void reset() {

        ensureOpen();
    }

}
