/*
 * Exercises ReminderManager against the real database and Robolectric's alarm and notification
 * shadows. Before each test the shared database is opened and exact alarms are granted. The
 * timetable helper stores one lesson slot with two courses on alternating weeks, so only one alarm
 * should result. Tests schedule reminders and then inspect the shadow's alarm list and the stored
 * Reminder rows, fire the alarm through its receiver, or cancel. Firing waits on the notification
 * shadow because the receiver posts from a coroutine.
 */
package db.callbacks

import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.db.Course
import app.db.DatabaseHolder
import app.db.LessonTime
import app.db.Reminder
import app.db.ScheduleRepository
import app.db.Timetable
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlarmManager

/** The course reminders: alarms set from the stored timetable, the notification their receiver posts, and cancelling. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReminderManagerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var dao: ScheduleRepository
    private lateinit var manager: ReminderManager
    /**
     * A getter, so the shadow is looked up again on every access.
     */
    private val alarms get() = shadowOf(context.getSystemService(AlarmManager::class.java))

    // Today, unless a 22:45 alarm today would already be past.
    private val day = if (LocalTime.now().isBefore(LocalTime.of(22, 0))) LocalDate.now() else LocalDate.now().plusDays(1)

    @Before
    fun setUp() {
        DatabaseHolder.init(context)
        dao = DatabaseHolder.db.scheduleDao()
        manager = ReminderManager(context)
        // The exact-alarm permission, granted.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
    }

    /** A timetable whose first week holds [day], 15 minutes' lead: Maths (week 1) and Art (week 2) both at 23:00 that weekday. */
    private suspend fun timetable(): Long {
        // Starting the timetable on day puts day in week 1. The 15-minute lead turns a 23:00 start
        // into a 22:45 alarm.
        val id = dao.insertTimetable(Timetable(name = "Term", startDate = day.toString(), reminderTime = 15))
        dao.insertLessonTime(LessonTime(timetableId = id, period = 1, startTime = "23:00", endTime = "23:45"))
        // Both courses share day's weekday and period 1 but run in different weeks, so only Maths
        // falls in the week containing day.
        for ((name, week) in listOf("Maths" to 1, "Art" to 2)) {
            dao.insertCourse(Course(timetableId = id, name = name, teacher = "Li", location = "A101",
                dayOfWeek = day.dayOfWeek.value, periods = listOf(1), weeks = listOf(week)))
        }
        return id
    }

    @Test
    fun schedulingSetsAnAlarmAheadOfTheClassThatRunsThisWeekAndStoresItsReminder() = runBlocking {
        val id = timetable()
        manager.scheduleCourseReminders(id)
        // single() fails if Art also got an alarm or if none was set.
        val alarm = alarms.scheduledAlarms.single()
        // 23:00 minus the 15-minute lead gives 22:45 on day, converted to epoch millis in the
        // system time zone.
        assertEquals(day.atTime(22, 45).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), alarm.triggerAtTime)
        val maths = dao.coursesFlow(id).first().single { it.name == "Maths" }
        // Exactly one row is expected. It holds request code 0 and ties the Maths course id to
        // day's date and period 1.
        assertEquals(listOf(Reminder(requestCode = 0, courseId = maths.id, date = day.toString(), period = 1)), dao.reminders())
    }

    @Test
    fun firedAlarmPostsTheCourseNotification() = runBlocking {
        val id = timetable()
        // The setting holds this timetable's id as text, marking it as the timetable whose
        // reminders are on.
        dao.setSetting("reminder_enabled_timetable", "$id")
        manager.scheduleCourseReminders(id)
        val notification = fire()
        assertEquals("Maths", notification.extras.getString(Notification.EXTRA_TITLE))
        // The body is the location and the lesson's start time, joined by " · ".
        assertEquals("A101 · 23:00", notification.extras.getString(Notification.EXTRA_TEXT))
    }

    @Test
    fun withRemindersOffForEveryTimetableTheFallbackIsThePlainNotification() = runBlocking {
        manager.scheduleCourseReminders(timetable())
        // This is set after scheduling, so the alarm still exists but no timetable is enabled when
        // it fires. A notification is still expected.
        dao.setSetting("reminder_enabled_timetable", "")
        val notification = fire()
        assertEquals("Maths", notification.extras.getString(Notification.EXTRA_TITLE))
        // No capsule: neither the template's layout nor the colour.
        assertNull(notification.contentView)
        assertEquals(Notification.COLOR_DEFAULT, notification.color)
    }

    // Fires the one alarm; the receiver reads the setting on a background coroutine.
    private suspend fun fire(): Notification {
        // Delivers the single scheduled alarm's intent to its receiver.
        alarms.fireAlarm(alarms.scheduledAlarms.single())
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        // withTimeout throws if no notification appears within 5 seconds; meanwhile the main
        // looper is idled every 20 ms.
        withTimeout(5_000) { while (notifications.allNotifications.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); delay(20) } }
        // single() also fails if the alarm posted more than one notification.
        return notifications.allNotifications.single()
    }

    @Test
    fun cancellingRemovesTheAlarmsAndTheirRows() = runBlocking {
        manager.scheduleCourseReminders(timetable())
        // Cancelling must clear both the shadow's alarms and the stored Reminder rows, which the
        // next two assertions check.
        manager.cancelAllReminders()
        assertTrue(alarms.scheduledAlarms.isEmpty())
        assertTrue(dao.reminders().isEmpty())
    }
}
