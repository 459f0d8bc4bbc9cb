/*
 * The abstract data access API for settings, timetables, courses, lesson times, reminders, day
 * notes and lesson-time templates. Reads that feed the UI return Flows that emit again on changes,
 * and writes are suspend functions. saveTemplate is the one concrete method, built from the
 * template calls.
 */
package app.db

import java.time.LocalDate
import kotlinx.coroutines.flow.Flow

/**
 * The app's DAO as Kotlin code calls it. ScheduleRepository, which AppDatabase.scheduleDao() returns,
 * implements it; the transactions it runs are that class's static methods.
 */
abstract class ScheduleDao {
    /** The value of a setting, null while it is unset; emits again on every change. */
    abstract fun settingFlow(key: String): Flow<String?>
    abstract suspend fun setSetting(key: String, value: String)

    abstract fun timetableFlow(id: Long): Flow<Timetable?>
    abstract fun coursesFlow(timetableId: Long): Flow<List<Course>>
    abstract fun lessonTimesFlow(timetableId: Long): Flow<List<LessonTime>>
    abstract fun dayNotesFlow(timetableId: Long): Flow<List<DayNote>>

    abstract suspend fun insertTimetable(timetable: Timetable): Long
    abstract suspend fun updateTimetable(timetable: Timetable)

    /** Deletes the timetable with its courses and lesson times (its day notes go by cascade). */
    abstract suspend fun deleteTimetable(timetable: Timetable)

    /** With no timetable stored, adds one named [name] and makes it current; returns the first timetable's id. */
    abstract suspend fun ensureDefaultTimetable(name: String): Long

    abstract suspend fun insertCourse(course: Course): Long
    abstract suspend fun updateCourse(course: Course)
    abstract suspend fun deleteCourse(course: Course)

    abstract suspend fun insertLessonTime(lessonTime: LessonTime): Long

    /** Inserts a lesson time with id 0, else updates it; returns its id. */
    abstract suspend fun saveLessonTime(lessonTime: LessonTime, flag: Boolean): Long
    abstract suspend fun deleteLessonTime(lessonTime: LessonTime)

    abstract suspend fun insertReminder(reminder: Reminder)
    abstract suspend fun reminders(): List<Reminder>
    abstract suspend fun deleteAllReminders()

    /** Stores the note of a day, replacing the one the timetable had for that date. */
    abstract suspend fun setDayNote(timetableId: Long, date: LocalDate, content: String)
    abstract suspend fun deleteDayNote(timetableId: Long, date: LocalDate)

    /**
     * Returns null when no template has that name; saveTemplate relies on this to choose between
     * insert and overwrite.
     */
    abstract suspend fun getTemplateByName(name: String): LessonTimeTemplate?
    abstract suspend fun insertTemplate(template: LessonTimeTemplate): Long
    abstract suspend fun updateTemplate(template: LessonTimeTemplate)
    abstract suspend fun deleteTemplate(template: LessonTimeTemplate)
    abstract suspend fun templateItems(templateId: Long): List<LessonTimeTemplateItem>
    abstract suspend fun replaceTemplateItems(templateId: Long, items: List<LessonTimeTemplateItem>)

    /** Replaces the timetable's lesson times by the template's items. */
    abstract suspend fun applyTemplate(timetableId: Long, templateId: Long)

    /**
     * Stores [periods] as the items of the template [name]. A taken name fails with
     * IllegalStateException("TEMPLATE_EXISTS") unless [overwriteIfExists]; an overwrite keeps the
     * template's id and creation time and replaces its items.
     */
    open suspend fun saveTemplate(
        name: String,
        periods: List<LessonTime>,
        overwriteIfExists: Boolean,
        createdAt: Long,
        updatedAt: Long
    ) {
        // Lookup by name, so the name decides whether a template is new or overwritten, in line
        // with the table's unique name.
        val existing = getTemplateByName(name)
        val templateId = if (existing == null) {
            // New name: the inserted row's id becomes the templateId of every item, e.g. an insert
            // returning 7 gives all items templateId 7.
            insertTemplate(LessonTimeTemplate(name = name, createdAt = createdAt, updatedAt = updatedAt))
        } else {
            // The check comes before any write, so a refused save leaves the template and its
            // items untouched.
            if (!overwriteIfExists) throw IllegalStateException("TEMPLATE_EXISTS")
            // Only updatedAt changes on overwrite; the createdAt argument is not used for an
            // existing template.
            updateTemplate(existing.copy(updatedAt = updatedAt))
            existing.id
        }
        // Each LessonTime keeps its period, start and end but not its id or timetable; the items
        // take the default id 0, e.g. period 1 08:00 to 08:45 becomes one item under templateId.
        replaceTemplateItems(templateId, periods.map {
            LessonTimeTemplateItem(templateId = templateId, period = it.period, startTime = it.startTime, endTime = it.endTime)
        })
    }
}
