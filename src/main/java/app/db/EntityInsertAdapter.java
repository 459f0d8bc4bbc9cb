/*
 * Builds and binds the INSERT statements Room runs for the schedule tables, with one int kind
 * selecting the table in both createQuery and bind. createQuery supplies the SQL text and bind
 * fills its placeholders from the matching entity, so the two switches must agree on kind, column
 * order and column count. The repository-taking constructor always sets kind 5, the course insert;
 * the int constructor accepts any value, and values above 6 or below 0 fall to the day_note case.
 */
package app.db;

import convert.Converters;
import androidx.sqlite.SQLiteStatement;

public final class EntityInsertAdapter extends androidx.room.EntityInsertAdapter<Object> {

    /**
     * Kind 0 is preference, 1 timetable, 2 lesson_time, 3 lesson_time_template, 4
     * lesson_time_template_item, 5 course, 6 reminder, and anything else day_note.
     */
    public final int kind;

    // course insert statement
    public EntityInsertAdapter(ScheduleRepository repo) {
        this.kind = 5;
    }

    public EntityInsertAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final void bind(SQLiteStatement stmt, Object entity) {
        // The entity is cast to the class for this kind without a check, so passing another entity
        // type throws ClassCastException before any value is bound.
        switch (kind) {
            case 0:
                    Preference preference = (Preference) entity;
                    stmt.bindText(1, preference.key);
                    String str = preference.value;
                    // A null string is bound as SQL NULL explicitly; each nullable text field
                    // below repeats the same check.
                    if (str == null) {
                        stmt.bindNull(2);
                    } else {
                        stmt.bindText(2, str);
                    }
                break;
            case 1:
                    Timetable timetable = (Timetable) entity;
                    // The query wraps this index in nullif(?, 0), so an id of 0 reaches the table
                    // as NULL rather than 0, while any other id is inserted as given.
                    stmt.bindLong(1, timetable.id);
                    String str2 = timetable.name;
                    if (str2 == null) {
                        stmt.bindNull(2);
                    } else {
                        stmt.bindText(2, str2);
                    }
                    // Booleans are stored as integers: true binds 1 and false binds 0.
                    stmt.bindLong(3, (long) (timetable.showWeekend ? 1 : 0));
                    String str3 = timetable.startDate;
                    if (str3 == null) {
                        stmt.bindNull(4);
                    } else {
                        stmt.bindText(4, str3);
                    }
                    stmt.bindLong(5, (long) (timetable.showFuture ? 1 : 0));
                    stmt.bindLong(6, timetable.rowHeight);
                    stmt.bindLong(7, timetable.reminderTime);
                    String str4 = timetable.autoUpdateJson;
                    if (str4 == null) {
                        stmt.bindNull(8);
                    } else {
                        stmt.bindText(8, str4);
                    }
                break;
            case 2:
                    LessonTime lessonTime = (LessonTime) entity;
                    stmt.bindLong(1, lessonTime.id);
                    stmt.bindLong(2, lessonTime.timetableId);
                    // period is an int widened to long, since bindLong is the integer binder used
                    // throughout.
                    stmt.bindLong(3, (long) lessonTime.period);
                    String str5 = lessonTime.startTime;
                    if (str5 == null) {
                        stmt.bindNull(4);
                    } else {
                        stmt.bindText(4, str5);
                    }
                    String str6 = lessonTime.endTime;
                    if (str6 == null) {
                        stmt.bindNull(5);
                    } else {
                        stmt.bindText(5, str6);
                    }
                break;
            case 3:
                    LessonTimeTemplate lessonTimeTemplate = (LessonTimeTemplate) entity;
                    stmt.bindLong(1, lessonTimeTemplate.id);
                    String str7 = lessonTimeTemplate.name;
                    if (str7 == null) {
                        stmt.bindNull(2);
                    } else {
                        stmt.bindText(2, str7);
                    }
                    stmt.bindLong(3, lessonTimeTemplate.createdAt);
                    stmt.bindLong(4, lessonTimeTemplate.updatedAt);
                break;
            case 4:
                    LessonTimeTemplateItem lessonTimeTemplateItem = (LessonTimeTemplateItem) entity;
                    stmt.bindLong(1, lessonTimeTemplateItem.id);
                    stmt.bindLong(2, lessonTimeTemplateItem.templateId);
                    stmt.bindLong(3, (long) lessonTimeTemplateItem.period);
                    String str8 = lessonTimeTemplateItem.startTime;
                    if (str8 == null) {
                        stmt.bindNull(4);
                    } else {
                        stmt.bindText(4, str8);
                    }
                    String str9 = lessonTimeTemplateItem.endTime;
                    if (str9 == null) {
                        stmt.bindNull(5);
                    } else {
                        stmt.bindText(5, str9);
                    }
                break;
            case 5:
                    Course course = (Course) entity;
                    stmt.bindLong(1, course.id);
                    stmt.bindLong(2, course.timetableId);
                    String str10 = course.name;
                    if (str10 == null) {
                        stmt.bindNull(3);
                    } else {
                        stmt.bindText(3, str10);
                    }
                    String str11 = course.teacher;
                    if (str11 == null) {
                        stmt.bindNull(4);
                    } else {
                        stmt.bindText(4, str11);
                    }
                    String str12 = course.location;
                    if (str12 == null) {
                        stmt.bindNull(5);
                    } else {
                        stmt.bindText(5, str12);
                    }
                    stmt.bindLong(6, (long) course.dayOfWeek);
                    // periods and weeks are not strings; Converters.convert turns each into text,
                    // and a null result is bound as NULL.
                    String convert = Converters.convert(course.periods);
                    if (convert == null) {
                        stmt.bindNull(7);
                    } else {
                        stmt.bindText(7, convert);
                    }
                    String convert2 = Converters.convert(course.weeks);
                    if (convert2 == null) {
                        stmt.bindNull(8);
                    } else {
                        stmt.bindText(8, convert2);
                    }
                break;
            case 6:
                    Reminder reminder = (Reminder) entity;
                    // Reminder binds no generated id; requestCode goes first, and with INSERT OR
                    // REPLACE a row that conflicts with an existing one replaces it instead of
                    // failing.
                    stmt.bindLong(1, (long) reminder.requestCode);
                    stmt.bindLong(2, reminder.courseId);
                    String str13 = reminder.date;
                    if (str13 == null) {
                        stmt.bindNull(3);
                    } else {
                        stmt.bindText(3, str13);
                    }
                    stmt.bindLong(4, (long) reminder.period);
                break;
            default:
                    // Any kind outside 0 to 6 is bound as a day note, matching the default branch
                    // of createQuery.
                    DayNote dayNote = (DayNote) entity;
                    stmt.bindLong(1, dayNote.id);
                    stmt.bindLong(2, dayNote.timetableId);
                    String str14 = dayNote.date;
                    if (str14 == null) {
                        stmt.bindNull(3);
                    } else {
                        stmt.bindText(3, str14);
                    }
                    String str15 = dayNote.content;
                    if (str15 == null) {
                        stmt.bindNull(4);
                    } else {
                        stmt.bindText(4, str15);
                    }
                break;
        }
    }

    /**
     * Placeholders are filled by position, so each query's column list must match the indexes bind
     * uses for the same kind; kind 1, for example, lists eight columns and bind fills indexes 1
     * through 8.
     */
    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                    // OR REPLACE on preference overwrites the row for an existing key, while the
                    // OR ABORT inserts below stop the statement on a constraint conflict.
                    return "INSERT OR REPLACE INTO `preference` (`prefKey`,`value`) VALUES (?,?)";
            case 1:
                    return "INSERT OR ABORT INTO `timetable` (`id`,`name`,`showWeekend`,`startDate`,`showFuture`,`rowHeight`,`reminderTime`,`autoUpdateJson`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            case 2:
                    return "INSERT OR ABORT INTO `lesson_time` (`id`,`timetableId`,`period`,`startTime`,`endTime`) VALUES (nullif(?, 0),?,?,?,?)";
            case 3:
                    return "INSERT OR ABORT INTO `lesson_time_template` (`id`,`name`,`createdAt`,`updatedAt`) VALUES (nullif(?, 0),?,?,?)";
            case 4:
                    return "INSERT OR ABORT INTO `lesson_time_template_item` (`id`,`templateId`,`period`,`startTime`,`endTime`) VALUES (nullif(?, 0),?,?,?,?)";
            case 5:
                    return "INSERT OR ABORT INTO `course` (`id`,`timetableId`,`name`,`teacher`,`location`,`dayOfWeek`,`periods`,`weeks`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            case 6:
                    return "INSERT OR REPLACE INTO `reminder` (`requestCode`,`courseId`,`date`,`period`) VALUES (?,?,?,?)";
            default:
                    // day_note combines nullif on id with OR REPLACE, so an id of 0 is inserted as
                    // NULL and an id that conflicts with an existing row replaces it.
                    return "INSERT OR REPLACE INTO `day_note` (`id`,`timetableId`,`date`,`content`) VALUES (nullif(?, 0),?,?,?)";
        }
    }
}
