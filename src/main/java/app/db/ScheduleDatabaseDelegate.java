package app.db;

import app.dispatch.f0_2;
import app.dispatch.g0_2;

import com.star.schedule.db.AppDatabase_Impl;

import db.callbacks.f_2;

import h5.i_2;
import h5.j_2;
import h5.k_2;
import h5.l_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import l5.a_2;

public final class ScheduleDatabaseDelegate extends g0_2 {
    public final AppDatabase_Impl database;

    public ScheduleDatabaseDelegate(AppDatabase_Impl appDatabase_Impl) {
        // Version 10 and two identity hashes. The first must match the value written to
        // room_master_table in method a.
        super(10, "f1e5be3d4f797bf406ced12cbbb22c1f", "37d54640a6b4560763c5c9ecb8f5cbe7");
        this.database = appDatabase_Impl;
    }

    @Override
    public final void a(a_2 connection) {
        f_2.C(connection, "CREATE TABLE IF NOT EXISTS `preference` (`prefKey` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`prefKey`))");
        f_2.C(connection, "CREATE TABLE IF NOT EXISTS `timetable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `showWeekend` INTEGER NOT NULL, `startDate` TEXT NOT NULL, `showFuture` INTEGER NOT NULL, `rowHeight` INTEGER NOT NULL, `reminderTime` INTEGER NOT NULL, `autoUpdateJson` TEXT)");
        // Deleting a timetable cascades to its lesson times. That only happens when foreign keys
        // are enabled, as in method d.
        f_2.C(connection, "CREATE TABLE IF NOT EXISTS `lesson_time` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timetableId` INTEGER NOT NULL, `period` INTEGER NOT NULL, `startTime` TEXT NOT NULL, `endTime` TEXT NOT NULL, FOREIGN KEY(`timetableId`) REFERENCES `timetable`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        f_2.C(connection, "CREATE INDEX IF NOT EXISTS `index_lesson_time_timetableId` ON `lesson_time` (`timetableId`)");
        f_2.C(connection, "CREATE TABLE IF NOT EXISTS `lesson_time_template` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL)");
        // The unique index stops two templates from having the same name.
        f_2.C(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_lesson_time_template_name` ON `lesson_time_template` (`name`)");
        f_2.C(connection, "CREATE TABLE IF NOT EXISTS `lesson_time_template_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `templateId` INTEGER NOT NULL, `period` INTEGER NOT NULL, `startTime` TEXT NOT NULL, `endTime` TEXT NOT NULL, FOREIGN KEY(`templateId`) REFERENCES `lesson_time_template`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        f_2.C(connection, "CREATE INDEX IF NOT EXISTS `index_lesson_time_template_item_templateId` ON `lesson_time_template_item` (`templateId`)");
        // A template can have at most one item per period, while the plain templateId index serves
        // lookups.
        f_2.C(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_lesson_time_template_item_templateId_period` ON `lesson_time_template_item` (`templateId`, `period`)");
        f_2.C(connection, "CREATE TABLE IF NOT EXISTS `course` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timetableId` INTEGER NOT NULL, `name` TEXT NOT NULL, `teacher` TEXT NOT NULL, `location` TEXT NOT NULL, `dayOfWeek` INTEGER NOT NULL, `periods` TEXT NOT NULL, `weeks` TEXT NOT NULL, FOREIGN KEY(`timetableId`) REFERENCES `timetable`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        f_2.C(connection, "CREATE INDEX IF NOT EXISTS `index_course_timetableId` ON `course` (`timetableId`)");
        // reminder has no foreign key, so deleting a course leaves its rows in place.
        f_2.C(connection, "CREATE TABLE IF NOT EXISTS `reminder` (`requestCode` INTEGER NOT NULL, `courseId` INTEGER NOT NULL, `date` TEXT NOT NULL, `period` INTEGER NOT NULL, PRIMARY KEY(`requestCode`))");
        f_2.C(connection, "CREATE TABLE IF NOT EXISTS `day_note` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timetableId` INTEGER NOT NULL, `date` TEXT NOT NULL, `content` TEXT NOT NULL, FOREIGN KEY(`timetableId`) REFERENCES `timetable`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // There is at most one note per timetable per date.
        f_2.C(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_day_note_timetableId_date` ON `day_note` (`timetableId`, `date`)");
        f_2.C(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 holds the identity hash. It must stay equal to the first hash passed to the
        // constructor, or the schema counts as changed.
        f_2.C(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f1e5be3d4f797bf406ced12cbbb22c1f')");
    }

    @Override
    public final void b(a_2 connection) {
        f_2.C(connection, "DROP TABLE IF EXISTS `preference`");
        f_2.C(connection, "DROP TABLE IF EXISTS `timetable`");
        f_2.C(connection, "DROP TABLE IF EXISTS `lesson_time`");
        f_2.C(connection, "DROP TABLE IF EXISTS `lesson_time_template`");
        f_2.C(connection, "DROP TABLE IF EXISTS `lesson_time_template_item`");
        f_2.C(connection, "DROP TABLE IF EXISTS `course`");
        f_2.C(connection, "DROP TABLE IF EXISTS `reminder`");
        f_2.C(connection, "DROP TABLE IF EXISTS `day_note`");
    }

    @Override
    public final void c(a_2 connection) {
    }

    @Override
    public final void d(a_2 connection) {
        f_2.C(connection, "PRAGMA foreign_keys = ON");
        this.database.o(connection);
    }

    @Override
    public final void e(a_2 connection) {
    }

    @Override
    public final void f(a_2 connection) {
        t7.a_2.t(connection);
    }

    // Compares each expected table layout with the one found in the database.
    @Override
    public final f0_2 g(a_2 connection) {
        // The map capacity matches the column count. A new column has to be added both here and in
        // the CREATE statement.
        HashMap preferenceColumns = new HashMap(2);
        // The fourth argument is the position in the primary key: 1 for the key column, 0 for the
        // others.
        preferenceColumns.put("prefKey", new i_2("prefKey", "TEXT", true, 1, null, 1));
        preferenceColumns.put("value", new i_2("value", "TEXT", true, 0, null, 1));
        HashSet preferenceForeignKeys = new HashSet(0);
        HashSet preferenceIndices = new HashSet(0);
        l_2 preferenceExpected = new l_2("preference", preferenceColumns, preferenceForeignKeys, preferenceIndices);
        l_2 preferenceFound = t7.a_2.O(connection, "preference");
        if (!preferenceExpected.equals(preferenceFound)) {
            return new f0_2("preference(com.star.schedule.db.PreferenceEntity).\n Expected:\n" + preferenceExpected + "\n Found:\n" + preferenceFound, false);
        }
        HashMap timetableColumns = new HashMap(8);
        timetableColumns.put("id", new i_2("id", "INTEGER", true, 1, null, 1));
        timetableColumns.put("name", new i_2("name", "TEXT", true, 0, null, 1));
        timetableColumns.put("showWeekend", new i_2("showWeekend", "INTEGER", true, 0, null, 1));
        timetableColumns.put("startDate", new i_2("startDate", "TEXT", true, 0, null, 1));
        timetableColumns.put("showFuture", new i_2("showFuture", "INTEGER", true, 0, null, 1));
        timetableColumns.put("rowHeight", new i_2("rowHeight", "INTEGER", true, 0, null, 1));
        timetableColumns.put("reminderTime", new i_2("reminderTime", "INTEGER", true, 0, null, 1));
        // autoUpdateJson is the only nullable column, which matches its lack of NOT NULL in the
        // schema.
        timetableColumns.put("autoUpdateJson", new i_2("autoUpdateJson", "TEXT", false, 0, null, 1));
        HashSet timetableForeignKeys = new HashSet(0);
        HashSet timetableIndices = new HashSet(0);
        l_2 timetableExpected = new l_2("timetable", timetableColumns, timetableForeignKeys, timetableIndices);
        l_2 timetableFound = t7.a_2.O(connection, "timetable");
        if (!timetableExpected.equals(timetableFound)) {
            return new f0_2("timetable(com.star.schedule.db.TimetableEntity).\n Expected:\n" + timetableExpected + "\n Found:\n" + timetableFound, false);
        }
        HashMap lessonTimeColumns = new HashMap(5);
        lessonTimeColumns.put("id", new i_2("id", "INTEGER", true, 1, null, 1));
        lessonTimeColumns.put("timetableId", new i_2("timetableId", "INTEGER", true, 0, null, 1));
        lessonTimeColumns.put("period", new i_2("period", "INTEGER", true, 0, null, 1));
        lessonTimeColumns.put("startTime", new i_2("startTime", "TEXT", true, 0, null, 1));
        lessonTimeColumns.put("endTime", new i_2("endTime", "TEXT", true, 0, null, 1));
        HashSet lessonTimeForeignKeys = new HashSet(1);
        // The argument order is table, on-delete, on-update, then the local and referenced
        // columns, which matches the CREATE clause.
        lessonTimeForeignKeys.add(new j_2("timetable", "CASCADE", "NO ACTION", Arrays.asList("timetableId"), Arrays.asList("id")));
        HashSet lessonTimeIndices = new HashSet(1);
        lessonTimeIndices.add(new k_2("index_lesson_time_timetableId", false, Arrays.asList("timetableId"), Arrays.asList("ASC")));
        l_2 lessonTimeExpected = new l_2("lesson_time", lessonTimeColumns, lessonTimeForeignKeys, lessonTimeIndices);
        l_2 lessonTimeFound = t7.a_2.O(connection, "lesson_time");
        if (!lessonTimeExpected.equals(lessonTimeFound)) {
            return new f0_2("lesson_time(com.star.schedule.db.LessonTimeEntity).\n Expected:\n" + lessonTimeExpected + "\n Found:\n" + lessonTimeFound, false);
        }
        HashMap templateColumns = new HashMap(4);
        templateColumns.put("id", new i_2("id", "INTEGER", true, 1, null, 1));
        templateColumns.put("name", new i_2("name", "TEXT", true, 0, null, 1));
        templateColumns.put("createdAt", new i_2("createdAt", "INTEGER", true, 0, null, 1));
        templateColumns.put("updatedAt", new i_2("updatedAt", "INTEGER", true, 0, null, 1));
        HashSet templateForeignKeys = new HashSet(0);
        HashSet templateIndices = new HashSet(1);
        // The second argument marks the index as unique and has to agree with CREATE UNIQUE INDEX.
        templateIndices.add(new k_2("index_lesson_time_template_name", true, Arrays.asList("name"), Arrays.asList("ASC")));
        l_2 templateExpected = new l_2("lesson_time_template", templateColumns, templateForeignKeys, templateIndices);
        l_2 templateFound = t7.a_2.O(connection, "lesson_time_template");
        if (!templateExpected.equals(templateFound)) {
            return new f0_2("lesson_time_template(com.star.schedule.db.LessonTimeTemplateEntity).\n Expected:\n" + templateExpected + "\n Found:\n" + templateFound, false);
        }
        HashMap templateItemColumns = new HashMap(5);
        templateItemColumns.put("id", new i_2("id", "INTEGER", true, 1, null, 1));
        templateItemColumns.put("templateId", new i_2("templateId", "INTEGER", true, 0, null, 1));
        templateItemColumns.put("period", new i_2("period", "INTEGER", true, 0, null, 1));
        templateItemColumns.put("startTime", new i_2("startTime", "TEXT", true, 0, null, 1));
        templateItemColumns.put("endTime", new i_2("endTime", "TEXT", true, 0, null, 1));
        HashSet templateItemForeignKeys = new HashSet(1);
        templateItemForeignKeys.add(new j_2("lesson_time_template", "CASCADE", "NO ACTION", Arrays.asList("templateId"), Arrays.asList("id")));
        HashSet templateItemIndices = new HashSet(2);
        templateItemIndices.add(new k_2("index_lesson_time_template_item_templateId", false, Arrays.asList("templateId"), Arrays.asList("ASC")));
        // Both columns are listed in order with one ASC each, which matches the composite unique
        // index.
        templateItemIndices.add(new k_2("index_lesson_time_template_item_templateId_period", true, Arrays.asList("templateId", "period"), Arrays.asList("ASC", "ASC")));
        l_2 templateItemExpected = new l_2("lesson_time_template_item", templateItemColumns, templateItemForeignKeys, templateItemIndices);
        l_2 templateItemFound = t7.a_2.O(connection, "lesson_time_template_item");
        if (!templateItemExpected.equals(templateItemFound)) {
            return new f0_2("lesson_time_template_item(com.star.schedule.db.LessonTimeTemplateItemEntity).\n Expected:\n" + templateItemExpected + "\n Found:\n" + templateItemFound, false);
        }
        HashMap courseColumns = new HashMap(8);
        courseColumns.put("id", new i_2("id", "INTEGER", true, 1, null, 1));
        courseColumns.put("timetableId", new i_2("timetableId", "INTEGER", true, 0, null, 1));
        courseColumns.put("name", new i_2("name", "TEXT", true, 0, null, 1));
        courseColumns.put("teacher", new i_2("teacher", "TEXT", true, 0, null, 1));
        courseColumns.put("location", new i_2("location", "TEXT", true, 0, null, 1));
        courseColumns.put("dayOfWeek", new i_2("dayOfWeek", "INTEGER", true, 0, null, 1));
        courseColumns.put("periods", new i_2("periods", "TEXT", true, 0, null, 1));
        courseColumns.put("weeks", new i_2("weeks", "TEXT", true, 0, null, 1));
        HashSet courseForeignKeys = new HashSet(1);
        courseForeignKeys.add(new j_2("timetable", "CASCADE", "NO ACTION", Arrays.asList("timetableId"), Arrays.asList("id")));
        HashSet courseIndices = new HashSet(1);
        courseIndices.add(new k_2("index_course_timetableId", false, Arrays.asList("timetableId"), Arrays.asList("ASC")));
        l_2 courseExpected = new l_2("course", courseColumns, courseForeignKeys, courseIndices);
        l_2 courseFound = t7.a_2.O(connection, "course");
        if (!courseExpected.equals(courseFound)) {
            return new f0_2("course(com.star.schedule.db.CourseEntity).\n Expected:\n" + courseExpected + "\n Found:\n" + courseFound, false);
        }
        HashMap reminderColumns = new HashMap(4);
        // requestCode is the primary key, so it carries position 1 rather than an id column.
        reminderColumns.put("requestCode", new i_2("requestCode", "INTEGER", true, 1, null, 1));
        reminderColumns.put("courseId", new i_2("courseId", "INTEGER", true, 0, null, 1));
        reminderColumns.put("date", new i_2("date", "TEXT", true, 0, null, 1));
        reminderColumns.put("period", new i_2("period", "INTEGER", true, 0, null, 1));
        HashSet reminderForeignKeys = new HashSet(0);
        HashSet reminderIndices = new HashSet(0);
        l_2 reminderExpected = new l_2("reminder", reminderColumns, reminderForeignKeys, reminderIndices);
        l_2 reminderFound = t7.a_2.O(connection, "reminder");
        if (!reminderExpected.equals(reminderFound)) {
            return new f0_2("reminder(com.star.schedule.db.ReminderEntity).\n Expected:\n" + reminderExpected + "\n Found:\n" + reminderFound, false);
        }
        HashMap dayNoteColumns = new HashMap(4);
        dayNoteColumns.put("id", new i_2("id", "INTEGER", true, 1, null, 1));
        dayNoteColumns.put("timetableId", new i_2("timetableId", "INTEGER", true, 0, null, 1));
        dayNoteColumns.put("date", new i_2("date", "TEXT", true, 0, null, 1));
        dayNoteColumns.put("content", new i_2("content", "TEXT", true, 0, null, 1));
        HashSet dayNoteForeignKeys = new HashSet(1);
        dayNoteForeignKeys.add(new j_2("timetable", "CASCADE", "NO ACTION", Arrays.asList("timetableId"), Arrays.asList("id")));
        HashSet dayNoteIndices = new HashSet(1);
        // This is the unique composite index on timetableId and date.
        dayNoteIndices.add(new k_2("index_day_note_timetableId_date", true, Arrays.asList("timetableId", "date"), Arrays.asList("ASC", "ASC")));
        l_2 dayNoteExpected = new l_2("day_note", dayNoteColumns, dayNoteForeignKeys, dayNoteIndices);
        l_2 dayNoteFound = t7.a_2.O(connection, "day_note");
        if (!dayNoteExpected.equals(dayNoteFound)) {
            return new f0_2("day_note(com.star.schedule.db.DayNoteEntity).\n Expected:\n" + dayNoteExpected + "\n Found:\n" + dayNoteFound, false);
        }
        // Reached only when all eight tables match.
        return new f0_2(null, true);
    }
}
