/*
 * Sends a test course reminder with a placeholder course name and location and a time label one
 * minute ahead. Kind 0 builds the broadcast to CourseReminderReceiver itself and sets an exact
 * wake-up alarm ten seconds out; without exact-alarm permission, it opens the system page that
 * grants that permission instead. Any other kind hands the same data to the reminder manager. Each
 * outcome is reported with a short toast posted to the main thread.
 */
package app.settings.sync

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.provider.Settings
import android.widget.Toast
import com.star.schedule.R
import com.star.schedule.notification.CourseReminderReceiver
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TestReminderScheduler(
    private val kind: Int,
    private val viewModel: ScheduleViewModel
) {
    suspend fun run() {
        val alarmManager = viewModel.reminderManager.alarmManager
        val context = viewModel.reminderManager.context
        // This is only a label: at 14:59:30 it gives "15:00", though the kind-0 alarm fires ten
        // seconds from now.
        val time = LocalTime.now()
            .plusMinutes(1)
            .format(
                DateTimeFormatter.ofPattern("HH:mm")
            )
        when (kind) {
            0 -> {
                val intent = Intent(
                    context,
                    CourseReminderReceiver::class.java
                ).apply {
                    putExtra(
                        "course_name",
                        context.getString(
                            R.string.notification_test_course
                        )
                    )
                    putExtra(
                        "course_location",
                        context.getString(
                            R.string.notification_test_location
                        )
                    )
                    putExtra(
                        "course_time",
                        time
                    )
                }
                // The request code hashes a timestamped string and masks off the sign bit, so it
                // is never negative (a hash of -5 becomes 2147483643). Each call normally gets a
                // fresh code, so FLAG_UPDATE_CURRENT does not overwrite an earlier pending test
                // alarm unless two hashes collide.
                val pendingIntent = PendingIntent.getBroadcast(
                    context,
                    (
                        "test_reminder_${System.currentTimeMillis()}"
                            .hashCode() and 0x7FFFFFFF
                    ),
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or
                        PendingIntent.FLAG_IMMUTABLE
                )
                val triggerTime =
                    System.currentTimeMillis() + 10_000L
                try {
                    if (
                        alarmManager.canScheduleExactAlarms()
                    ) {
                        // RTC_WAKEUP with the allow-while-idle variant fires at the wall-clock
                        // trigger time even while the device is idle.
                        alarmManager.setExactAndAllowWhileIdle(
                            AlarmManager.RTC_WAKEUP,
                            triggerTime,
                            pendingIntent
                        )
                        // Toasts need the main thread, while run may be called from any
                        // dispatcher.
                        CoroutineScope(Dispatchers.Main).launch {
                            Toast.makeText(
                                context,
                                R.string.notification_test_scheduled,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        // NEW_TASK lets the settings page start even when context is not an
                        // activity. No alarm is set on this path, so the test must be run again
                        // after permission is granted.
                        val settingsIntent = Intent(
                            Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM
                        ).apply {
                            addFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK
                            )
                        }
                        context.startActivity(settingsIntent)
                        CoroutineScope(Dispatchers.Main).launch {
                            Toast.makeText(
                                context,
                                R.string.notification_test_permission_required,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                } catch (e: SecurityException) {
                    // A SecurityException from the alarm call or the settings launch ends in a
                    // failure toast instead of propagating.
                    CoroutineScope(Dispatchers.Main).launch {
                        Toast.makeText(
                            context,
                            R.string.notification_test_failed,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            else -> {
                val courseName = context.getString(
                    R.string.notification_test_course
                )
                val courseLocation = context.getString(
                    R.string.notification_test_location
                )
                // Timing is left to scheduleCourseReminder here; only the one-minute-ahead label
                // is passed as the time.
                viewModel.reminderManager.scheduleCourseReminder(
                    courseName,
                    courseLocation,
                    time
                )
                CoroutineScope(Dispatchers.Main).launch {
                    Toast.makeText(
                        context,
                        R.string.notification_test_sent,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}
