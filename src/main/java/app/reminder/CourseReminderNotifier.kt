package app.reminder

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import com.star.schedule.R

/** Posts the notification of a course reminder: the course name as title, then its location and start time. */
class CourseReminderNotifier(private val context: Context) {
    fun showReminder(title: String?, body: String?, detail: String?) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL, context.getString(R.string.reminder_channel_name), NotificationManager.IMPORTANCE_HIGH)
        )
        val notification = NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(context.getString(R.string.reminder_notification_text, body.orEmpty(), detail.orEmpty()))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .build()
        // One notification per course and start time; the same reminder again replaces it.
        manager.notify("$title@$detail".hashCode(), notification)
    }

    private companion object {
        const val CHANNEL = "course_reminder"
    }
}
