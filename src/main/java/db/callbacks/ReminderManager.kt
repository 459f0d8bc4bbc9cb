/*
 * Schedules, cancels and restores course reminder alarms, keeping the chosen timetable in a
 * setting. scheduleCourseReminders first clears everything through cancelAllReminders, records the
 * timetable, then walks today and the next six days, setting one exact alarm per matching class
 * period with request codes counted up from 0; scheduleReminders rereads the setting to run it
 * again. Cancelling rebuilds each PendingIntent from a stored request code, so codes and intents
 * must match between the two paths.
 */
package db.callbacks

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import app.db.DatabaseHolder
import app.flow.RefreshCoroutine
import app.screens.ToastNotifyCoroutine
import com.star.schedule.notification.CourseReminderReceiver
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The course reminders: an exact alarm [Timetable.reminderTime][app.db.Timetable.reminderTime] minutes before
 * each class of the coming week of the timetable whose reminders are on (setting reminder_enabled_timetable),
 * each alarm kept as a row of the reminder table so it can be cancelled. The alarm goes to CourseReminderReceiver.
 */
class ReminderManager(context: Context) {
    /**
     * The application context, so the manager never keeps an Activity alive.
     */
    @JvmField val context: Context = context.applicationContext
    @JvmField val alarmManager: AlarmManager = this.context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /** Whether the app may post notifications. */
    fun isEnabled(): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()

    /** Replaces all alarms by those of the timetable [timetableId], which becomes the one with reminders on. */
    suspend fun scheduleCourseReminders(timetableId: Long) {
        DatabaseHolder.init(context)
        val dao = DatabaseHolder.db.scheduleDao()
        // Cancelling clears the setting too, which the next line sets again; on the permission
        // return below, the alarms stay gone but the setting keeps the id for a later retry.
        cancelAllReminders()
        dao.setSetting(ENABLED_TIMETABLE, timetableId.toString())
        // Exact alarms need the user's permission from Android 12 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            toast(3)
            return
        }
        try {
            // A missing timetable returns without alarms and without a toast.
            val timetable = dao.timetableFlow(timetableId).first() ?: return
            val courses = dao.coursesFlow(timetableId).first()
            // Keyed by period; if two lesson times share a period, the later one wins.
            val times = dao.lessonTimesFlow(timetableId).first().associateBy { it.period }
            // Two or more adjacent periods of one course are a continuous class.
            val firstOnly = dao.settingFlow("notify_only_for_first_continuous_class").first() == "true"
            // startDate must be ISO yyyy-MM-dd; other text throws DateTimeParseException, caught
            // below as a general failure.
            val startDate = LocalDate.parse(timetable.startDate)
            val now = LocalDateTime.now()
            var requestCode = 0
            coroutineScope {
                for (day in 0L until DAYS) {
                    val date = now.toLocalDate().plusDays(day)
                    // Week numbers count from 1 at startDate: a date 10 days after it gives
                    // floorDiv(10, 7) + 1 = 2, and a date 1 day before gives week 0.
                    val week = (Math.floorDiv(ChronoUnit.DAYS.between(startDate, date), 7L) + 1).toInt()
                    for (course in courses) {
                        if (course.dayOfWeek != date.dayOfWeek.value || week !in course.weeks) continue
                        for (period in course.periods.sorted()) {
                            // With periods 1, 2 and 4 and firstOnly on, period 2 is skipped
                            // because 1 precedes it, leaving alarms for 1 and 4.
                            if (firstOnly && period - 1 in course.periods) continue
                            val lessonTime = times[period] ?: continue
                            val trigger = date.atTime(LocalTime.parse(lessonTime.startTime, TIME_FORMAT))
                                .minusMinutes(timetable.reminderTime.toLong())
                            // Alarms whose time has passed are skipped: a class at 8:00 with
                            // reminderTime 15 triggers at 7:45, so after 7:45 today it gets none.
                            if (!trigger.isAfter(now)) continue
                            alarmManager.setExactAndAllowWhileIdle(
                                AlarmManager.RTC_WAKEUP,
                                trigger.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                                alarmIntent(requestCode, reminderIntent(course.name, course.location, lessonTime.startTime))
                            )
                            // The requestCode just used for the alarm is passed to
                            // RefreshCoroutine with the class it belongs to.
                            RefreshCoroutine(1, requestCode, course, date, lessonTime).invoke(this)
                            requestCode++
                        }
                    }
                }
            }
        } catch (e: SecurityException) {
            toast(1)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it is not reported as a failed scheduling.
            throw e
        } catch (e: Exception) {
            Log.e("ReminderManager", "scheduling reminders failed", e)
            toast(4)
        }
    }

    /** Cancels the alarm of every reminder row, deletes the rows and turns reminders off. */
    suspend fun cancelAllReminders() {
        DatabaseHolder.init(context)
        val dao = DatabaseHolder.db.scheduleDao()
        for (reminder in dao.reminders()) {
            // PendingIntent matching ignores extras, so a bare intent to the receiver with the
            // stored request code finds the alarm set with the full reminder intent.
            alarmManager.cancel(alarmIntent(reminder.requestCode, Intent(context, CourseReminderReceiver::class.java)))
        }
        dao.deleteAllReminders()
        dao.setSetting(ENABLED_TIMETABLE, "")
    }

    /** Shows the reminder of a class now, the way its alarm does. */
    fun scheduleCourseReminder(courseName: String, location: String, time: String) {
        context.sendBroadcast(reminderIntent(courseName, location, time))
    }

    /** Sets the alarms again for the timetable whose reminders are on (at start and daily). */
    suspend fun scheduleReminders() {
        DatabaseHolder.init(context)
        // An empty or absent setting, as left by cancelAllReminders, gives no id, and nothing is
        // scheduled.
        val id = DatabaseHolder.db.scheduleDao().settingFlow(ENABLED_TIMETABLE).first()?.toLongOrNull() ?: return
        scheduleCourseReminders(id)
    }

    private fun reminderIntent(courseName: String, location: String, time: String) =
        Intent(context, CourseReminderReceiver::class.java)
            .putExtra("course_name", courseName)
            .putExtra("course_location", location)
            .putExtra("course_time", time)

    /**
     * FLAG_UPDATE_CURRENT replaces the extras of an existing pending intent with the same request
     * code.
     */
    private fun alarmIntent(requestCode: Int, intent: Intent): PendingIntent =
        PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

    private fun toast(id: Int) {
        CoroutineScope(Dispatchers.Main).launch(block = ToastNotifyCoroutine(this, null, id) as suspend CoroutineScope.() -> Unit)
    }

    private companion object {
        const val ENABLED_TIMETABLE = "reminder_enabled_timetable"
        const val DAYS = 7L
        val TIME_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("H:mm")
    }
}
