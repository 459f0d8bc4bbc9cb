/*
 * Defines schema version 10 of the schedule database for Room. createAllTables builds eight entity
 * tables with their indices and records the identity hash. dropAllTables removes those tables, and
 * onOpen turns on foreign keys and starts invalidation tracking for each connection. onPreMigrate
 * clears FTS sync triggers, and onValidateSchema compares every table with its expected layout.
 * The definitions in createAllTables and onValidateSchema must stay in step: a column, key or
 * index added to one and not the other makes validation fail on the next open. Validation stops at
 * the first table that differs and reports only that table.
 */
package app.db;

import androidx.room.RoomOpenDelegate;
import androidx.room.RoomOpenDelegate.ValidationResult;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.star.schedule.db.AppDatabase_Impl;



import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;


public final class ScheduleDatabaseDelegate extends RoomOpenDelegate {
    /**
     * Held only so onOpen can start this database's invalidation tracker on each newly opened
     * connection.
     */
    public final AppDatabase_Impl database;

    public ScheduleDatabaseDelegate(AppDatabase_Impl appDatabase_Impl) {
        // Version 10 and two identity hashes. The first must match the value written to
        // room_master_table in createAllTables.
        super(10, "f1e5be3d4f797bf406ced12cbbb22c1f", "3706847812e10f791d7aeb6a136b0a80");
        this.database = appDatabase_Impl;
    }

    @Override
    public final void createAllTables(SQLiteConnection connection) {
        // One row per prefKey; inserting an existing key without a conflict clause fails on the
        // primary key.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `preference` (`prefKey` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`prefKey`))");
        // autoUpdateJson is the only column here that may be NULL, which is why onValidateSchema
        // gives it notNull false. AUTOINCREMENT keeps ids of deleted timetables from being handed
        // out again.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `timetable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `showWeekend` INTEGER NOT NULL, `startDate` TEXT NOT NULL, `showFuture` INTEGER NOT NULL, `rowHeight` INTEGER NOT NULL, `reminderTime` INTEGER NOT NULL, `autoUpdateJson` TEXT)");
        // Deleting a timetable cascades to its lesson times. That only happens when foreign keys
        // are enabled, as in onOpen.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `lesson_time` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timetableId` INTEGER NOT NULL, `period` INTEGER NOT NULL, `startTime` TEXT NOT NULL, `endTime` TEXT NOT NULL, FOREIGN KEY(`timetableId`) REFERENCES `timetable`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexes the child side of the foreign key, so cascading deletes and lookups by timetable
        // do not scan the whole table.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_lesson_time_timetableId` ON `lesson_time` (`timetableId`)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `lesson_time_template` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL)");
        // Template names are unique, so inserting a second template with an existing name fails
        // with a constraint error.
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_lesson_time_template_name` ON `lesson_time_template` (`name`)");
        // Items belong to a template and are deleted with it, by the same cascade rule that
        // lesson_time has for timetables.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `lesson_time_template_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `templateId` INTEGER NOT NULL, `period` INTEGER NOT NULL, `startTime` TEXT NOT NULL, `endTime` TEXT NOT NULL, FOREIGN KEY(`templateId`) REFERENCES `lesson_time_template`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_lesson_time_template_item_templateId` ON `lesson_time_template_item` (`templateId`)");
        // At most one item per period within a template: a second row with templateId 3 and period
        // 1 is rejected. The single-column index above is kept as well, and validation expects
        // both.
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_lesson_time_template_item_templateId_period` ON `lesson_time_template_item` (`templateId`, `period`)");
        // periods and weeks are plain TEXT; their format is set by whatever writes them, not by
        // the schema.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `course` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timetableId` INTEGER NOT NULL, `name` TEXT NOT NULL, `teacher` TEXT NOT NULL, `location` TEXT NOT NULL, `dayOfWeek` INTEGER NOT NULL, `periods` TEXT NOT NULL, `weeks` TEXT NOT NULL, FOREIGN KEY(`timetableId`) REFERENCES `timetable`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_course_timetableId` ON `course` (`timetableId`)");
        // Keyed by requestCode and with no foreign key to course, so deleting a course or
        // timetable leaves its reminder rows in place.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `reminder` (`requestCode` INTEGER NOT NULL, `courseId` INTEGER NOT NULL, `date` TEXT NOT NULL, `period` INTEGER NOT NULL, PRIMARY KEY(`requestCode`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `day_note` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timetableId` INTEGER NOT NULL, `date` TEXT NOT NULL, `content` TEXT NOT NULL, FOREIGN KEY(`timetableId`) REFERENCES `timetable`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // At most one note per timetable and date; a second insert for the same pair fails unless
        // the caller uses a conflict strategy.
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_day_note_timetableId_date` ON `day_note` (`timetableId`, `date`)");
        // Room's own bookkeeping table, kept apart from the eight entity tables.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash; INSERT OR REPLACE lets a repeat run overwrite that row
        // instead of failing on the primary key.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f1e5be3d4f797bf406ced12cbbb22c1f')");
    }

    @Override
    public final void dropAllTables(SQLiteConnection connection) {
        // Drops the eight entity tables; SQLite drops their indices with them, and
        // room_master_table is not touched here.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `preference`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `timetable`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `lesson_time`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `lesson_time_template`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `lesson_time_template_item`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `course`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `reminder`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `day_note`");
    }

    /**
     * Nothing extra runs after the tables are first created.
     */
    @Override
    public final void onCreate(SQLiteConnection connection) {
    }

    @Override
    public final void onOpen(SQLiteConnection connection) {
        // foreign_keys is a per-connection setting that starts off, so it has to be set on every
        // open for the CASCADE rules to act.
        SQLite.execSQL(connection, "PRAGMA foreign_keys = ON");
        // Starts table-change tracking on this connection through the owning database.
        this.database.initInvalidationTracker(connection);
    }

    /**
     * No follow-up steps after migrations.
     */
    @Override
    public final void onPostMigrate(SQLiteConnection connection) {
    }

    @Override
    public final void onPreMigrate(SQLiteConnection connection) {
        // Clears Room's FTS sync triggers on this connection before migration steps run.
        DBUtil.dropFtsSyncTriggers(connection);
    }

    // Compares each expected table layout with the one found in the database.
    @Override
    public final ValidationResult onValidateSchema(SQLiteConnection connection) {
        HashMap preferenceColumns = new HashMap(2);
        // Each Column takes the name, declared type, notNull flag, position in the primary key (0
        // when not part of it) and default value; position 1 marks the single-column key.
        preferenceColumns.put("prefKey", new TableInfo.Column("prefKey", "TEXT", true, 1, null, 1));
        preferenceColumns.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
        // preference declares no foreign keys and no indices, so both expected sets are empty.
        HashSet preferenceForeignKeys = new HashSet(0);
        HashSet preferenceIndices = new HashSet(0);
        // Expected layout for preference; TableInfo.equals compares it with the layout read from
        // the database below.
        TableInfo preferenceExpected = new TableInfo("preference", preferenceColumns, preferenceForeignKeys, preferenceIndices);
        // Reads the table's actual layout through this connection.
        TableInfo preferenceFound = TableInfo.read(connection, "preference");
        // On the first difference the method returns failure with the entity class name and both
        // layouts, so later tables are not checked.
        if (!preferenceExpected.equals(preferenceFound)) {
            return new ValidationResult(false, "preference(com.star.schedule.db.PreferenceEntity).\n Expected:\n" + preferenceExpected + "\n Found:\n" + preferenceFound);
        }
        // The timetable check follows the same pattern with eight columns; each map's capacity
        // equals its column count.
        HashMap timetableColumns = new HashMap(8);
        timetableColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        timetableColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        timetableColumns.put("showWeekend", new TableInfo.Column("showWeekend", "INTEGER", true, 0, null, 1));
        timetableColumns.put("startDate", new TableInfo.Column("startDate", "TEXT", true, 0, null, 1));
        timetableColumns.put("showFuture", new TableInfo.Column("showFuture", "INTEGER", true, 0, null, 1));
        timetableColumns.put("rowHeight", new TableInfo.Column("rowHeight", "INTEGER", true, 0, null, 1));
        timetableColumns.put("reminderTime", new TableInfo.Column("reminderTime", "INTEGER", true, 0, null, 1));
        // notNull false matches the nullable autoUpdateJson column.
        timetableColumns.put("autoUpdateJson", new TableInfo.Column("autoUpdateJson", "TEXT", false, 0, null, 1));
        HashSet timetableForeignKeys = new HashSet(0);
        HashSet timetableIndices = new HashSet(0);
        TableInfo timetableExpected = new TableInfo("timetable", timetableColumns, timetableForeignKeys, timetableIndices);
        TableInfo timetableFound = TableInfo.read(connection, "timetable");
        if (!timetableExpected.equals(timetableFound)) {
            return new ValidationResult(false, "timetable(com.star.schedule.db.TimetableEntity).\n Expected:\n" + timetableExpected + "\n Found:\n" + timetableFound);
        }
        // lesson_time adds one foreign key and one non-unique index to the column checks.
        HashMap lessonTimeColumns = new HashMap(5);
        lessonTimeColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        lessonTimeColumns.put("timetableId", new TableInfo.Column("timetableId", "INTEGER", true, 0, null, 1));
        lessonTimeColumns.put("period", new TableInfo.Column("period", "INTEGER", true, 0, null, 1));
        lessonTimeColumns.put("startTime", new TableInfo.Column("startTime", "TEXT", true, 0, null, 1));
        lessonTimeColumns.put("endTime", new TableInfo.Column("endTime", "TEXT", true, 0, null, 1));
        HashSet lessonTimeForeignKeys = new HashSet(1);
        // ForeignKey takes the parent table, the ON DELETE action, the ON UPDATE action, the child
        // columns and the parent columns.
        lessonTimeForeignKeys.add(new TableInfo.ForeignKey("timetable", "CASCADE", "NO ACTION", Arrays.asList("timetableId"), Arrays.asList("id")));
        HashSet lessonTimeIndices = new HashSet(1);
        // Index takes the name, the unique flag, the columns and one sort order per column; this
        // one is not unique.
        lessonTimeIndices.add(new TableInfo.Index("index_lesson_time_timetableId", false, Arrays.asList("timetableId"), Arrays.asList("ASC")));
        TableInfo lessonTimeExpected = new TableInfo("lesson_time", lessonTimeColumns, lessonTimeForeignKeys, lessonTimeIndices);
        TableInfo lessonTimeFound = TableInfo.read(connection, "lesson_time");
        if (!lessonTimeExpected.equals(lessonTimeFound)) {
            return new ValidationResult(false, "lesson_time(com.star.schedule.db.LessonTimeEntity).\n Expected:\n" + lessonTimeExpected + "\n Found:\n" + lessonTimeFound);
        }
        HashMap templateColumns = new HashMap(4);
        templateColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        templateColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        templateColumns.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        templateColumns.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
        HashSet templateForeignKeys = new HashSet(0);
        HashSet templateIndices = new HashSet(1);
        // Unique, matching the CREATE UNIQUE INDEX on template names.
        templateIndices.add(new TableInfo.Index("index_lesson_time_template_name", true, Arrays.asList("name"), Arrays.asList("ASC")));
        TableInfo templateExpected = new TableInfo("lesson_time_template", templateColumns, templateForeignKeys, templateIndices);
        TableInfo templateFound = TableInfo.read(connection, "lesson_time_template");
        if (!templateExpected.equals(templateFound)) {
            return new ValidationResult(false, "lesson_time_template(com.star.schedule.db.LessonTimeTemplateEntity).\n Expected:\n" + templateExpected + "\n Found:\n" + templateFound);
        }
        HashMap templateItemColumns = new HashMap(5);
        templateItemColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        templateItemColumns.put("templateId", new TableInfo.Column("templateId", "INTEGER", true, 0, null, 1));
        templateItemColumns.put("period", new TableInfo.Column("period", "INTEGER", true, 0, null, 1));
        templateItemColumns.put("startTime", new TableInfo.Column("startTime", "TEXT", true, 0, null, 1));
        templateItemColumns.put("endTime", new TableInfo.Column("endTime", "TEXT", true, 0, null, 1));
        HashSet templateItemForeignKeys = new HashSet(1);
        // Items reference lesson_time_template.id through templateId and are deleted with their
        // template.
        templateItemForeignKeys.add(new TableInfo.ForeignKey("lesson_time_template", "CASCADE", "NO ACTION", Arrays.asList("templateId"), Arrays.asList("id")));
        HashSet templateItemIndices = new HashSet(2);
        templateItemIndices.add(new TableInfo.Index("index_lesson_time_template_item_templateId", false, Arrays.asList("templateId"), Arrays.asList("ASC")));
        // Composite unique index over two columns, so it needs two ASC orders.
        templateItemIndices.add(new TableInfo.Index("index_lesson_time_template_item_templateId_period", true, Arrays.asList("templateId", "period"), Arrays.asList("ASC", "ASC")));
        TableInfo templateItemExpected = new TableInfo("lesson_time_template_item", templateItemColumns, templateItemForeignKeys, templateItemIndices);
        TableInfo templateItemFound = TableInfo.read(connection, "lesson_time_template_item");
        if (!templateItemExpected.equals(templateItemFound)) {
            return new ValidationResult(false, "lesson_time_template_item(com.star.schedule.db.LessonTimeTemplateItemEntity).\n Expected:\n" + templateItemExpected + "\n Found:\n" + templateItemFound);
        }
        // course repeats lesson_time's pattern: a timetable foreign key with cascade and a
        // non-unique index on timetableId.
        HashMap courseColumns = new HashMap(8);
        courseColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        courseColumns.put("timetableId", new TableInfo.Column("timetableId", "INTEGER", true, 0, null, 1));
        courseColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        courseColumns.put("teacher", new TableInfo.Column("teacher", "TEXT", true, 0, null, 1));
        courseColumns.put("location", new TableInfo.Column("location", "TEXT", true, 0, null, 1));
        courseColumns.put("dayOfWeek", new TableInfo.Column("dayOfWeek", "INTEGER", true, 0, null, 1));
        courseColumns.put("periods", new TableInfo.Column("periods", "TEXT", true, 0, null, 1));
        courseColumns.put("weeks", new TableInfo.Column("weeks", "TEXT", true, 0, null, 1));
        HashSet courseForeignKeys = new HashSet(1);
        courseForeignKeys.add(new TableInfo.ForeignKey("timetable", "CASCADE", "NO ACTION", Arrays.asList("timetableId"), Arrays.asList("id")));
        HashSet courseIndices = new HashSet(1);
        courseIndices.add(new TableInfo.Index("index_course_timetableId", false, Arrays.asList("timetableId"), Arrays.asList("ASC")));
        TableInfo courseExpected = new TableInfo("course", courseColumns, courseForeignKeys, courseIndices);
        TableInfo courseFound = TableInfo.read(connection, "course");
        if (!courseExpected.equals(courseFound)) {
            return new ValidationResult(false, "course(com.star.schedule.db.CourseEntity).\n Expected:\n" + courseExpected + "\n Found:\n" + courseFound);
        }
        HashMap reminderColumns = new HashMap(4);
        reminderColumns.put("requestCode", new TableInfo.Column("requestCode", "INTEGER", true, 1, null, 1));
        reminderColumns.put("courseId", new TableInfo.Column("courseId", "INTEGER", true, 0, null, 1));
        reminderColumns.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
        reminderColumns.put("period", new TableInfo.Column("period", "INTEGER", true, 0, null, 1));
        // reminder has neither foreign keys nor indices, matching its CREATE TABLE.
        HashSet reminderForeignKeys = new HashSet(0);
        HashSet reminderIndices = new HashSet(0);
        TableInfo reminderExpected = new TableInfo("reminder", reminderColumns, reminderForeignKeys, reminderIndices);
        TableInfo reminderFound = TableInfo.read(connection, "reminder");
        if (!reminderExpected.equals(reminderFound)) {
            return new ValidationResult(false, "reminder(com.star.schedule.db.ReminderEntity).\n Expected:\n" + reminderExpected + "\n Found:\n" + reminderFound);
        }
        // day_note is checked last, so a mismatch here is reported only after all other tables
        // passed.
        HashMap dayNoteColumns = new HashMap(4);
        dayNoteColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        dayNoteColumns.put("timetableId", new TableInfo.Column("timetableId", "INTEGER", true, 0, null, 1));
        dayNoteColumns.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
        dayNoteColumns.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
        HashSet dayNoteForeignKeys = new HashSet(1);
        dayNoteForeignKeys.add(new TableInfo.ForeignKey("timetable", "CASCADE", "NO ACTION", Arrays.asList("timetableId"), Arrays.asList("id")));
        HashSet dayNoteIndices = new HashSet(1);
        // Unique pair of timetableId and date, as created in createAllTables.
        dayNoteIndices.add(new TableInfo.Index("index_day_note_timetableId_date", true, Arrays.asList("timetableId", "date"), Arrays.asList("ASC", "ASC")));
        TableInfo dayNoteExpected = new TableInfo("day_note", dayNoteColumns, dayNoteForeignKeys, dayNoteIndices);
        TableInfo dayNoteFound = TableInfo.read(connection, "day_note");
        if (!dayNoteExpected.equals(dayNoteFound)) {
            return new ValidationResult(false, "day_note(com.star.schedule.db.DayNoteEntity).\n Expected:\n" + dayNoteExpected + "\n Found:\n" + dayNoteFound);
        }
        // All eight tables matched; the message is null on success.
        return new ValidationResult(true, null);
    }
}
