/*
 * Converts an imported timetable into database rows: both methods copy each parsed item field by
 * field and stamp it with the given timetable id, so they can run only once that id exists.
 */
package app.norvalio

import app.db.Course
import app.db.LessonTime

/**
 * An ImportResult that carries the timetable read from the portal: its courses and lesson times.
 */
data class Imported(val courses: List<ParsedCourse>, val lessonSlots: List<LessonSlot>) : ImportResult {
    /**
     * One LessonTime per slot in list order; the period number comes from the slot itself, not
     * from its position.
     */
    fun lessonTimes(timetableId: Long) = lessonSlots.map {
        LessonTime(timetableId = timetableId, period = it.period, startTime = it.startTime, endTime = it.endTime)
    }

    fun courseRows(timetableId: Long) = courses.map {
        Course(
            timetableId = timetableId, name = it.name, teacher = it.teacher, location = it.location,
            dayOfWeek = it.dayOfWeek, periods = it.periods, weeks = it.weeks
        )
    }
}
