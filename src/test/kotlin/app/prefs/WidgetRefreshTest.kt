package app.prefs

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import app.db.Course
import app.db.DatabaseHolder
import app.db.LessonTime
import app.db.Timetable
import app.widget.CourseStatus
import app.widget.WidgetCourseData
import app.widget.WidgetStateKeys
import app.widget.WidgetUpdateTask
import com.star.schedule.widget.TwoDaysWidgetReceiver
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home-screen widget job: the refresh loads the current timetable's courses into each widget's state. */
@RunWith(RobolectricTestRunner::class)
class WidgetRefreshTest {
    @Test
    fun refreshWritesTodaysAndTomorrowsCoursesIntoTheWidgetState() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // What the startup provider does on a device (Robolectric doesn't start it): Glance runs its sessions on WorkManager.
        WorkManager.initialize(context, Configuration.Builder().build())
        DatabaseHolder.init(context)
        val dao = DatabaseHolder.db.scheduleDao()
        val today = LocalDate.now()
        val id = dao.insertTimetable(Timetable(name = "Term", startDate = today.toString()))
        dao.setSetting("current_timetable", id.toString())
        dao.insertLessonTime(LessonTime(timetableId = id, period = 1, startTime = "0:00", endTime = "0:01"))
        dao.insertLessonTime(LessonTime(timetableId = id, period = 2, startTime = "23:58", endTime = "23:59"))
        val day = today.dayOfWeek.value
        val next = today.plusDays(1).dayOfWeek.value
        dao.insertCourse(Course(timetableId = id, name = "Late", teacher = "", location = "B2", dayOfWeek = day, periods = listOf(2), weeks = listOf(1)))
        dao.insertCourse(Course(timetableId = id, name = "Early", teacher = "", location = "A1", dayOfWeek = day, periods = listOf(1), weeks = listOf(1)))
        dao.insertCourse(Course(timetableId = id, name = "Other week", teacher = "", location = "", dayOfWeek = day, periods = listOf(1), weeks = listOf(2)))
        dao.insertCourse(Course(timetableId = id, name = "Tomorrow", teacher = "", location = "", dayOfWeek = next, periods = listOf(1, 2), weeks = listOf(1, 2)))
        // A widget placed on the home screen.
        val widgetId = 7
        shadowOf(AppWidgetManager.getInstance(context)).addBoundWidget(widgetId,
            AppWidgetProviderInfo().apply { provider = ComponentName(context, TwoDaysWidgetReceiver::class.java) })

        WidgetUpdateTask(context, 2).execute()

        val glanceId = GlanceAppWidgetManager(context).getGlanceIdBy(widgetId)
        val state = getAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId)
        val data = WidgetStateKeys.json.decodeFromString(WidgetCourseData.serializer(), state[WidgetStateKeys.stateJsonKey]!!)
        // Today's courses of this week by first period, with their lesson times.
        assertEquals(listOf("Early", "Late"), data.today.courses.map { it.name })
        assertEquals(listOf("0:00", "0:01", "A1"), data.today.courses[0].let { listOf(it.startTime, it.endTime, it.location) })
        assertEquals(CourseStatus.ACTIVE, data.today.courses[1].courseStatus)
        // Tomorrow spans its first to its last period.
        assertEquals(listOf("Tomorrow"), data.tomorrow.courses.map { it.name })
        assertEquals("0:00 23:59", data.tomorrow.courses[0].let { it.startTime + " " + it.endTime })
    }
}
