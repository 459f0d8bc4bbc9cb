/*
 * Drives the two-day home-screen widget on Robolectric. It seeds a current timetable through the
 * DAO, binds a widget id to TwoDaysWidgetReceiver with the AppWidgetManager shadow and sends the
 * update broadcast. It then reads the texts of the views the shadow holds for that id. Glance
 * renders asynchronously on the main looper, so results are awaited by polling. The second test
 * goes through the app's services instead: one schedules a periodic job, and running the job
 * service writes the widget's Glance state, which is decoded from its stored JSON.
 */
package app.prefs

import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.PersistableBundle
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import app.db.Course
import app.db.DatabaseHolder
import app.db.LessonTime
import app.db.Timetable
import app.widget.WidgetCourseData
import app.widget.WidgetStateKeys
import com.star.schedule.R
import com.star.schedule.service.WidgetInitializationService
import com.star.schedule.service.WidgetUpdateJobService
import com.star.schedule.widget.TwoDaysWidgetReceiver
import java.time.Duration
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home-screen widget: drawn from the current timetable's courses, and kept fresh by its periodic job. */
@RunWith(RobolectricTestRunner::class)
class WidgetRefreshTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The same id is bound, updated and read throughout.
     */
    private val widgetId = 7
    /**
     * Lazy because the database exists only after timetable() has run the holder's init.
     */
    private val dao by lazy { DatabaseHolder.db.scheduleDao() }

    /** A current timetable starting today, whose lesson 1 (0:00-0:01) is over and lesson 2 is at 23:58-23:59. */
    private fun timetable(): Long = runBlocking {
        // What the startup provider does on a device (Robolectric doesn't start it, and keeps the last test's
        // instance): Glance runs its sessions on WorkManager.
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, Configuration.Builder().build()))
        DatabaseHolder.init(context)
        // Starting today makes today fall in week 1, which is why week-1 courses show and week-2
        // courses do not.
        val id = dao.insertTimetable(Timetable(name = "Term", startDate = LocalDate.now().toString()))
        dao.setSetting("current_timetable", id.toString())
        // Times use a one-digit hour, and the widget prints them back the same way, as in 0:00 -
        // 23:59.
        dao.insertLessonTime(LessonTime(timetableId = id, period = 1, startTime = "0:00", endTime = "0:01"))
        dao.insertLessonTime(LessonTime(timetableId = id, period = 2, startTime = "23:58", endTime = "23:59"))
        id
    }

    /**
     * dayOfWeek comes from today plus daysAhead, 1 for Monday to 7 for Sunday, so 0 means today
     * and 1 means tomorrow; weeks defaults to week 1, the current one.
     */
    private fun course(id: Long, name: String, location: String, daysAhead: Long, periods: List<Int>, weeks: List<Int> = listOf(1)) = runBlocking {
        dao.insertCourse(Course(timetableId = id, name = name, teacher = "", location = location,
            dayOfWeek = LocalDate.now().plusDays(daysAhead).dayOfWeek.value, periods = periods, weeks = weeks))
    }

    /** A widget placed on the home screen. */
    private fun placeWidget() = shadowOf(AppWidgetManager.getInstance(context)).addBoundWidget(widgetId,
        AppWidgetProviderInfo().apply { provider = ComponentName(context, TwoDaysWidgetReceiver::class.java) })

    /** Runs the main looper (Glance's session and frame clock live there) until [done] or ~10 s have passed. */
    private fun idleUntil(done: () -> Boolean) {
        // Up to 100 rounds of 100 ms of looper time plus 100 ms of real sleep. The sleep lets
        // background threads progress. It returns silently on timeout and leaves the failure to
        // the caller's assertion.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(100)
        }
    }

    /**
     * Flattens the visible text of a view tree in layout order. Hidden views add nothing, even
     * when their children are visible. List items are taken by building each item view from the
     * adapter.
     */
    private fun texts(view: View?): List<String> = when {
        view == null || view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is AdapterView<*> -> (0 until view.adapter.count).flatMap { texts(view.adapter.getView(it, null, view)) }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Sends the widget update as the launcher does; the texts drawn once they differ from [before] and show a loaded state. */
    private fun drawnAfterUpdate(before: List<String>): List<String> {
        // The explicit class sends the broadcast to this receiver alone, for this one widget id.
        context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(context, TwoDaysWidgetReceiver::class.java)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(widgetId)))
        // The update-time label filled with an empty string marks a frame drawn before data
        // loaded, and a drawing that holds it is not accepted.
        val notLoaded = context.getString(R.string.widget_update_time_label, "")
        var drawn = emptyList<String>()
        idleUntil {
            drawn = texts(shadowOf(AppWidgetManager.getInstance(context)).getViewFor(widgetId))
            // A drawing must also differ from before, so a frame left from an earlier update is
            // not taken for the new one.
            drawn.isNotEmpty() && drawn != before && notLoaded !in drawn
        }
        return drawn
    }

    private fun widgetState(): WidgetCourseData? = runBlocking {
        // Maps the app-widget id to Glance's id to read that widget's preferences state.
        val glanceId = GlanceAppWidgetManager(context).getGlanceIdBy(widgetId)
        // A missing key gives null rather than an exception.
        getAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId)[WidgetStateKeys.stateJsonKey]
            ?.let { WidgetStateKeys.json.decodeFromString(WidgetCourseData.serializer(), it) }
    }

    @Test
    fun theWidgetDrawsTodaysCoursesStillToComeAndTomorrowsOrEachDaysEmptyText() {
        val id = timetable()
        course(id, "Late", "B2", 0, listOf(2))
        course(id, "Early", "A1", 0, listOf(1))
        // Today but in week 2, so it is left out.
        course(id, "Other week", "", 0, listOf(1), weeks = listOf(2))
        // Tomorrow, covering both lessons, so its time spans the first lesson's start to the
        // second's end.
        course(id, "Physics", "C3", 1, listOf(1, 2), weeks = listOf(1, 2))
        placeWidget()

        val today = context.getString(R.string.widget_today)
        val tomorrow = context.getString(R.string.widget_tomorrow)
        // Nothing has been drawn yet, so any loaded drawing counts.
        val drawn = drawnAfterUpdate(emptyList())
        // Today's course that is over and the course of another week are left out; tomorrow spans its first to last lesson.
        assertEquals(listOf(today, "Late", "B2", "23:58 - 23:59", tomorrow, "Physics", "C3", "0:00 - 23:59"), drawn.take(8))

        // Only the finished course is left: each day shows its empty text.
        runBlocking { dao.coursesFlow(id).first().filter { it.name != "Early" }.forEach { dao.deleteCourse(it) } }
        // Passing the first drawing forces a wait for the redraw.
        val empty = drawnAfterUpdate(drawn)
        // Tomorrow's empty text is a template filled with the tomorrow label.
        assertEquals(listOf(today, context.getString(R.string.widget_no_classes_today),
            tomorrow, context.getString(R.string.widget_no_classes_template, tomorrow)), empty.take(4))
    }

    @Test
    fun theAppSchedulesTheWidgetJobWhichRefreshesTheWidgets() {
        val id = timetable()
        // The service stops itself once it has scheduled the job, and the loop waits for that.
        val started = Robolectric.buildService(WidgetInitializationService::class.java).create().startCommand(0, 1).get()
        idleUntil { shadowOf(started).isStoppedBySelf }
        // The !! fails the test when no job is pending under 1001.
        val job = context.getSystemService(JobScheduler::class.java)!!.getPendingJob(1001)!!
        // Periodic so that it repeats, and persisted so that it survives a reboot.
        assertTrue(job.isPeriodic && job.isPersisted)
        // The system runs the job only in a service that is declared with the job-binding permission.
        assertEquals("android.permission.BIND_JOB_SERVICE", context.packageManager.getServiceInfo(job.service, 0).permission)

        course(id, "Late", "B2", 0, listOf(2))
        placeWidget()
        val service = Robolectric.buildService(WidgetUpdateJobService::class.java).create().get()
        // The parameters carry job id 1001, and the remaining arguments are empty values.
        service.onStartJob(JobParameters(null, null, 1001, PersistableBundle(), null, null, 0, false, false, false, null, null, null))
        // Reads today's course names from the widget's Glance state, which is null until the state
        // is written.
        val todays = { widgetState()?.today?.courses?.map { it.name } }
        idleUntil { todays() == listOf("Late") }
        assertEquals(listOf("Late"), todays())
        // The service has called jobFinished once the refresh completed.
        assertTrue(shadowOf(service).isJobFinished)
    }
}
