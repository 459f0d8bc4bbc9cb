/*
 * Runs one of three lesson time template adapter calls on the connection passed to invoke. The
 * action code chooses the call and the template is fixed at construction: 0 runs the write
 * adapter, 1 inserts and returns the id, and any other value runs the update adapter.
 */
package app.db;

import kotlin.Unit;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class SchemaActionFunction implements Function1 {
    /**
     * 0 means write, 1 means insert, and any other value means update.
     */
    public final int action;
    public final ScheduleRepository repository;
    public final LessonTimeTemplate template;

    public SchemaActionFunction(ScheduleRepository scheduleRepository, LessonTimeTemplate lessonTimeTemplate, int action) {
        this.action = action;
        this.repository = scheduleRepository;
        this.template = lessonTimeTemplate;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be an SQLiteConnection; anything else throws ClassCastException here.
        SQLiteConnection connection = (SQLiteConnection) obj;
        switch (this.action) {
            case 0:
                ScheduleRepository repositoryForWrite = this.repository;
                repositoryForWrite.templateWriteAdapter.handle(connection, this.template);
                return Unit.INSTANCE;
            case 1:
                ScheduleRepository repositoryForInsert = this.repository;
                // Only the insert path returns a value from the adapter; the other paths return
                // Unit.
                return repositoryForInsert.templateInsertAdapter.insertAndReturnId(connection, this.template);
            // Reached for every code other than 0 and 1, such as 2 or -1.
            default:
                ScheduleRepository repositoryForUpdate = this.repository;
                repositoryForUpdate.templateUpdateAdapter.handle(connection, this.template);
                return Unit.INSTANCE;
        }
    }
}
