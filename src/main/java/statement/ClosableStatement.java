package statement;

import db.callbacks.SharedUtils;

import l5.DatabaseCursor;

import m5.DatabaseConnection;

public abstract class ClosableStatement
        implements DatabaseCursor {

    public boolean closed;
    public final DatabaseConnection session;
    public final String sql;

    public ClosableStatement(DatabaseConnection session,
                             String sql) {

        this.session = session;
        this.sql = sql;
    }

    /**
     * Callers run this before any use of the statement. A closed statement always ends in an error
     * here.
     */
    public final void ensureOpen() {

        if (closed) {
            // the helper reports the error; the throw only marks the path as ending
            SharedUtils.throwSqliteError(21, "statement is closed");
            throw null;
        }
    }

    /**
     * Resetting a closed statement fails instead of doing nothing.
     */
    @Override
    public void reset() {

        ensureOpen();
    }

}
