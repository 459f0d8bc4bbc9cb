package app.db;

import coroutines.core.b0_2;

import l5.a_2;

import r7.c_2;

public final class SchemaActionFunction implements c_2 {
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
        a_2 connection = (a_2) obj;
        switch (this.action) {
            case 0:
                ScheduleRepository repositoryForWrite = this.repository;
                // Action 0 uses templateWriteAdapter.
                repositoryForWrite.templateWriteAdapter.F(connection, this.template);
                return b0_2.a;
            case 1:
                ScheduleRepository repositoryForInsert = this.repository;
                // Only the insert path returns a value from the adapter; the other paths return
                // b0_2.a.
                return repositoryForInsert.templateInsertAdapter.K(connection, this.template);
            default:
                ScheduleRepository repositoryForUpdate = this.repository;
                // Any action other than 0 or 1 ends up here and uses templateUpdateAdapter.
                repositoryForUpdate.templateUpdateAdapter.F(connection, this.template);
                return b0_2.a;
        }
    }
}
