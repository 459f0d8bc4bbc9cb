/*
 * update reads the current timetable id from the settings, gathers its courses and lesson times
 * once, and has dayCourses build each day's list, which calls statusAt only for today because
 * tomorrow is passed no time. The data is encoded to JSON once and the same text goes into each
 * two-day widget's Glance state together with the refresh time, then each widget is redrawn. With
 * no timetable both days are written empty, so earlier courses do not linger.
 */
package app.prefs

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import app.db.Course
import app.db.DatabaseHolder
import app.db.LessonTime
import app.db.Timetable
import app.widget.CourseItem
import app.widget.CourseStatus
import app.widget.CourseStatusInfo
import app.widget.DayCourses
import app.widget.ScheduleWidget
import app.widget.WidgetCourseData
import app.widget.WidgetStateKeys
import com.star.schedule.R
import com.star.schedule.widget.TwoDaysWidgetReceiver
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.flow.first

/**
 * The widget refresh manager: loads the current timetable's courses of today and tomorrow with
 * their lesson times, writes them as WidgetCourseData into every widget's state and redraws the
 * widgets.
 */
class PreferenceKeys(private val context: Context) {
    suspend fun update() {
        val dao = DatabaseHolder.db.scheduleDao()
        val now = LocalDateTime.now()
        // The setting is stored as text; a missing or non-numeric value, or an id with no
        // timetable, leaves timetable null.
        val timetable = dao.settingFlow("current_timetable").first()?.toLongOrNull()?.let { dao.timetableFlow(it).first() }
        val updateTime = now.format(DateTimeFormatter.ofPattern("HH:mm"))
        val data = if (timetable == null) {
            WidgetCourseData(DayCourses(emptyList()), DayCourses(emptyList()), updateTime)
        } else {
            val courses = dao.coursesFlow(timetable.id).first()
            // Lesson times keyed by period; if two rows share a period, associateBy keeps the last
            // one.
            val times = dao.lessonTimesFlow(timetable.id).first().associateBy { it.period }
            // Today's list gets the current time for statuses; tomorrow's gets null, so all of its
            // courses show as active with no status text.
            WidgetCourseData(
                dayCourses(timetable, courses, times, now.toLocalDate(), now.toLocalTime()),
                dayCourses(timetable, courses, times, now.toLocalDate().plusDays(1), null),
                updateTime
            )
        }
        // Encoded once and written unchanged into every widget's state.
        val json = WidgetStateKeys.json.encodeToString(WidgetCourseData.serializer(), data)
        // Only widgets of TwoDaysWidgetReceiver are found; with none placed the loop does nothing.
        val widgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, TwoDaysWidgetReceiver::class.java))
        for (id in widgetIds.map { GlanceAppWidgetManager(context).getGlanceIdBy(it) }) {
            updateAppWidgetState(context, id) {
                it[WidgetStateKeys.stateJsonKey] = json
                it[WidgetStateKeys.nextUpdateKey] = updateTime
            }
            // The state is written before this call, so the redraw renders the new data.
            ScheduleWidget().update(context, id)
        }
    }

    /** The courses of [date] in its week (all weeks when the start date doesn't parse), by first period. */
    private fun dayCourses(timetable: Timetable, courses: List<Course>, times: Map<Int, LessonTime>, date: LocalDate, now: LocalTime?): DayCourses {
        // Week number from whole days since the start date: 15 days gives 15 / 7 + 1 = 3; 10 days
        // before the start gives -10 / 7 + 1 = 0, raised to week 1, so dates before the start
        // count as week 1.
        val week = try {
            (ChronoUnit.DAYS.between(LocalDate.parse(timetable.startDate), date).toInt() / 7 + 1).coerceAtLeast(1)
        } catch (e: Exception) {
            null
        }
        // A course is kept when its day number equals the ISO weekday (Monday 1 to Sunday 7), it
        // has periods, and its weeks include this week.
        return DayCourses(courses
            .filter { it.dayOfWeek == date.dayOfWeek.value && it.periods.isNotEmpty() && (week == null || week in it.weeks) }
            .sortedBy { it.periods.min() }
            .map { course ->
                val start = times[course.periods.min()]?.startTime ?: ""
                // The span runs from the start of the first period to the end of the last: periods
                // [3, 4] use period 3's start and period 4's end; a period with no lesson time
                // gives an empty string.
                val end = times[course.periods.max()]?.endTime ?: ""
                val status = if (now == null) CourseStatusInfo(null, CourseStatus.ACTIVE) else statusAt(start, end, now)
                CourseItem(course.name, course.location, course.teacher, start, end, status.text, courseStatus = status.courseStatus)
            })
    }

    /** ENDED once the end time has passed; while the course runs, ACTIVE with the in-class text. */
    private fun statusAt(start: String, end: String, now: LocalTime): CourseStatusInfo {
        // Blank times come from periods without a lesson time; such a course stays active with no
        // status text.
        if (start.isBlank() || end.isBlank()) return CourseStatusInfo(null, CourseStatus.ACTIVE)
        // "H:mm" reads one- or two-digit hours, so both "8:00" and "08:00" parse.
        val format = DateTimeFormatter.ofPattern("H:mm")
        return when {
            // With 08:00 to 08:45: at 08:50 the course is ENDED; at 08:30 or exactly 08:45 it is
            // in progress; at 07:50 it is active with no text.
            now.isAfter(LocalTime.parse(end, format)) -> CourseStatusInfo(null, CourseStatus.ENDED)
            !now.isBefore(LocalTime.parse(start, format)) ->
                CourseStatusInfo(context.getString(R.string.widget_course_in_progress), CourseStatus.ACTIVE)
            else -> CourseStatusInfo(null, CourseStatus.ACTIVE)
        }
    }
}
