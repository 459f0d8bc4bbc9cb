/*
 * Runs one query against the database held by the WorkQueries object and turns the answer into a
 * Boolean. The cursor is closed whether reading succeeds or throws, and the query object is
 * released when this callable is finalized.
 */
package db.callbacks;

import android.database.Cursor;

import androidx.work.impl.WorkDatabase_Impl;

import app.dispatch.PreferenceKeyFactory;

import java.util.concurrent.Callable;

import importers.CourseImporter;

public final class BooleanQueryCallable implements Callable {

    public final WorkQueries queries;

    public final PreferenceKeyFactory query;

    public BooleanQueryCallable(WorkQueries queries, PreferenceKeyFactory query) {
        this.queries = queries;
        this.query = query;
    }

    @Override
    public final Object call() {
        WorkDatabase_Impl workDatabaseImpl = (WorkDatabase_Impl) this.queries.database;
        PreferenceKeyFactory query = this.query;
        Cursor cursor = CourseImporter.query(workDatabaseImpl, query, false);
        try {
            boolean z9 = false;
            // With no rows the result stays false; otherwise any non-zero first column, such as 1
            // or -1, gives true.
            if (cursor.moveToFirst()) {
                z9 = cursor.getInt(0) != 0;
            }
            return Boolean.valueOf(z9);
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        this.query.release();
    }
}
