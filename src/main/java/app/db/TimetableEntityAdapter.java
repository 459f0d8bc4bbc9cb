/*
 * Supplies the DELETE and UPDATE statements Room runs for several schedule tables, with kind
 * selecting both the SQL and how an entity is bound. Deletes bind only the id at index 1; updates
 * bind every column in order and then the id once more at the last index for the WHERE clause. The
 * repository constructor always sets kind 6, the course update, and any value above 6 or below 0
 * falls to the timetable delete.
 */
package app.db;

import convert.Converters;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class TimetableEntityAdapter extends EntityDeleteOrUpdateAdapter<Object> {

    /**
     * Kind 0 deletes lesson_time, 1 deletes lesson_time_template, 2 deletes course, 3 updates
     * timetable, 4 updates lesson_time, 5 updates lesson_time_template, 6 updates course, and
     * anything else deletes timetable.
     */
    public final int kind;

    // course update statement
    public TimetableEntityAdapter(ScheduleRepository repo) {
        this.kind = 6;
    }

    public TimetableEntityAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final void bind(SQLiteStatement stmt, Object entity) {
        // The entity is cast to the class for this kind without a check, so a mismatched entity
        // throws ClassCastException.
        switch (kind) {
            case 0:
                    LessonTime lessonTime = (LessonTime) entity;
                    stmt.bindLong(1, lessonTime.id);
                break;
            case 1:
                    LessonTimeTemplate lessonTimeTemplate = (LessonTimeTemplate) entity;
                    stmt.bindLong(1, lessonTimeTemplate.id);
                break;
            case 2:
                    Course course = (Course) entity;
                    stmt.bindLong(1, course.id);
                break;
            case 3:
                    Timetable timetable = (Timetable) entity;
                    stmt.bindLong(1, timetable.id);
                    String str = timetable.name;
                    if (str == null) {
                        stmt.bindNull(2);
                    } else {
                        stmt.bindText(2, str);
                    }
                    // Booleans are written as 1 for true and 0 for false.
                    stmt.bindLong(3, (long) (timetable.showWeekend ? 1 : 0));
                    String str2 = timetable.startDate;
                    if (str2 == null) {
                        stmt.bindNull(4);
                    } else {
                        stmt.bindText(4, str2);
                    }
                    stmt.bindLong(5, (long) (timetable.showFuture ? 1 : 0));
                    stmt.bindLong(6, timetable.rowHeight);
                    stmt.bindLong(7, timetable.reminderTime);
                    String str3 = timetable.autoUpdateJson;
                    if (str3 == null) {
                        stmt.bindNull(8);
                    } else {
                        stmt.bindText(8, str3);
                    }
                    // Index 9 is the WHERE placeholder; it repeats timetable.id, so a timetable
                    // with id 3 binds 3 at both index 1 and index 9 and the row is matched and
                    // kept under the same key.
                    stmt.bindLong(9, timetable.id);
                break;
            case 4:
                    LessonTime lessonTime2 = (LessonTime) entity;
                    stmt.bindLong(1, lessonTime2.id);
                    stmt.bindLong(2, lessonTime2.timetableId);
                    stmt.bindLong(3, (long) lessonTime2.period);
                    String str4 = lessonTime2.startTime;
                    if (str4 == null) {
                        stmt.bindNull(4);
                    } else {
                        stmt.bindText(4, str4);
                    }
                    String str5 = lessonTime2.endTime;
                    if (str5 == null) {
                        stmt.bindNull(5);
                    } else {
                        stmt.bindText(5, str5);
                    }
                    // Index 6 follows the five SET columns and fills the WHERE id.
                    stmt.bindLong(6, lessonTime2.id);
                break;
            case 5:
                    LessonTimeTemplate lessonTimeTemplate2 = (LessonTimeTemplate) entity;
                    stmt.bindLong(1, lessonTimeTemplate2.id);
                    String str6 = lessonTimeTemplate2.name;
                    if (str6 == null) {
                        stmt.bindNull(2);
                    } else {
                        stmt.bindText(2, str6);
                    }
                    stmt.bindLong(3, lessonTimeTemplate2.createdAt);
                    stmt.bindLong(4, lessonTimeTemplate2.updatedAt);
                    // Index 5 follows the four SET columns and fills the WHERE id.
                    stmt.bindLong(5, lessonTimeTemplate2.id);
                break;
            case 6:
                    Course course2 = (Course) entity;
                    stmt.bindLong(1, course2.id);
                    stmt.bindLong(2, course2.timetableId);
                    String str7 = course2.name;
                    if (str7 == null) {
                        stmt.bindNull(3);
                    } else {
                        stmt.bindText(3, str7);
                    }
                    String str8 = course2.teacher;
                    if (str8 == null) {
                        stmt.bindNull(4);
                    } else {
                        stmt.bindText(4, str8);
                    }
                    String str9 = course2.location;
                    if (str9 == null) {
                        stmt.bindNull(5);
                    } else {
                        stmt.bindText(5, str9);
                    }
                    stmt.bindLong(6, (long) course2.dayOfWeek);
                    // periods and weeks are turned into text by Converters.convert before binding,
                    // and a null result is bound as NULL.
                    String convert = Converters.convert(course2.periods);
                    if (convert == null) {
                        stmt.bindNull(7);
                    } else {
                        stmt.bindText(7, convert);
                    }
                    String convert2 = Converters.convert(course2.weeks);
                    if (convert2 == null) {
                        stmt.bindNull(8);
                    } else {
                        stmt.bindText(8, convert2);
                    }
                    // Index 9 follows the eight SET columns and supplies the course id for WHERE.
                    stmt.bindLong(9, course2.id);
                break;
            // Any kind outside 0 to 6 binds a timetable id for the default delete.
            default:
                    Timetable timetable2 = (Timetable) entity;
                    stmt.bindLong(1, timetable2.id);
                break;
        }
    }

    /**
     * The placeholder count in each query must equal the highest index bind fills for that kind;
     * UPDATE OR ABORT stops the statement on a constraint conflict, and because SET also writes
     * id, the same id is bound in both SET and WHERE.
     */
    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                    return "DELETE FROM `lesson_time` WHERE `id` = ?";
            case 1:
                    return "DELETE FROM `lesson_time_template` WHERE `id` = ?";
            case 2:
                    return "DELETE FROM `course` WHERE `id` = ?";
            case 3:
                    return "UPDATE OR ABORT `timetable` SET `id` = ?,`name` = ?,`showWeekend` = ?,`startDate` = ?,`showFuture` = ?,`rowHeight` = ?,`reminderTime` = ?,`autoUpdateJson` = ? WHERE `id` = ?";
            case 4:
                    return "UPDATE OR ABORT `lesson_time` SET `id` = ?,`timetableId` = ?,`period` = ?,`startTime` = ?,`endTime` = ? WHERE `id` = ?";
            case 5:
                    return "UPDATE OR ABORT `lesson_time_template` SET `id` = ?,`name` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?";
            case 6:
                    return "UPDATE OR ABORT `course` SET `id` = ?,`timetableId` = ?,`name` = ?,`teacher` = ?,`location` = ?,`dayOfWeek` = ?,`periods` = ?,`weeks` = ? WHERE `id` = ?";
            default:
                    return "DELETE FROM `timetable` WHERE `id` = ?";
        }
    }
}
