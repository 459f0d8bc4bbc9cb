/*
 * Two entry points share post: showReminder loads the live-capsule style and passes a step that
 * swaps in the capsule view and colour, while showPlainReminder passes a step that changes
 * nothing. post always sets the same high-priority fields first, so both kinds differ only by that
 * step.
 */
package app.reminder

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import app.db.DatabaseHolder
import app.dispatch.CoroutineTask
import com.star.schedule.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import live.LiveTemplate

/** Posts the notification of a course reminder: the course name as title, then its location and start time. */
class CourseReminderNotifier(private val context: Context) {
    /**
     * The reminder as the live capsule the settings set up (CoroutineTask kind 21: colour, template, icon path):
     * the template's upcoming layout filled like the settings preview, in the stored colour.
     */
    @Suppress("UNCHECKED_CAST")
    fun showReminder(title: String?, body: String?, detail: String?) {
        val loadStyle = CoroutineTask(DatabaseHolder.db.scheduleDao(), null, null, 21)
        // runBlocking holds the calling thread until the style is read from the database; the
        // result is cast to the colour string, the template and the optional icon path.
        val (color, template, iconPath) = runBlocking { (loadStyle as suspend CoroutineScope.() -> Any?)(this) }
            as Triple<String, LiveTemplate, String?>
        val capsule = RemoteViews(context.packageName, template.upcomingLayout)
        capsule.setTextViewText(R.id.live_title, title)
        capsule.setTextViewText(R.id.location, body)
        capsule.setTextViewText(R.id.live_time, detail)
        // An icon that can't be read is drawn as the bundled star, as in the preview.
        val icon = iconPath?.let { BitmapFactory.decodeFile(it) }
        if (icon != null) capsule.setImageViewBitmap(R.id.live_icon, icon) else capsule.setImageViewResource(R.id.live_icon, R.drawable.star)
        // The style step replaces the content view with the capsule and tints it with the stored
        // colour string, which must be a form Color.parseColor accepts, such as "#RRGGBB".
        post(title, body, detail) { setCustomContentView(capsule).setColor(Color.parseColor(color)) }
    }

    /** The plain reminder, without the capsule's style. */
    fun showPlainReminder(title: String?, body: String?, detail: String?) = post(title, body, detail) { this }

    private fun post(title: String?, body: String?, detail: String?, style: NotificationCompat.Builder.() -> NotificationCompat.Builder) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creating the channel on every post guarantees it exists before notify; when the channel
        // already exists, Android keeps it and at most updates its name.
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL, context.getString(R.string.reminder_channel_name), NotificationManager.IMPORTANCE_HIGH)
        )
        // Common fields come first and the style step runs last on the builder, so the capsule
        // path adds its view and colour on top; the content text fills the resource with body then
        // detail, a null shown as empty.
        val notification = NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(context.getString(R.string.reminder_notification_text, body.orEmpty(), detail.orEmpty()))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .style()
            .build()
        // One notification per course and start time; the same reminder again replaces it.
        manager.notify("$title@$detail".hashCode(), notification)
    }

    private companion object {
        /**
         * The channel id; the user's notification settings for reminders are tied to it.
         */
        const val CHANNEL = "course_reminder"
    }
}
