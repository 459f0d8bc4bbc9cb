/*
 * A suspend job that forwards title, body and detail unchanged to
 * CourseReminderNotifier.showPlainReminder; the reason code changes nothing here, so all three
 * fallback cases post the same notification.
 */
package app.notification

import android.content.Context
import app.reminder.CourseReminderNotifier
import kotlinx.coroutines.CoroutineScope

/**
 * The course reminder shown when no timetable's reminders are found on (code 0), the stored id is not a number (1)
 * or reading it failed (2): the plain course notification, without the live capsule.
 */
class ReminderFallbackTask(
    private val context: Context,
    private val title: String?,
    private val body: String?,
    private val detail: String?,
    completion: kotlin.coroutines.Continuation<*>?,
    code: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CourseReminderNotifier(context).showPlainReminder(title, body, detail)
    }
}
