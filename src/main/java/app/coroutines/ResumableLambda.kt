/*
 * A suspend block that casts its captured value to ReminderManager and has it schedule the course
 * reminders.
 */
package app.coroutines

import db.callbacks.ReminderManager
import kotlinx.coroutines.CoroutineScope

/** Suspend lambdas over one captured value; kind 11 (the main screen's startup) schedules the course reminders again. */
class ResumableLambda(private val first: Any?, completion: kotlin.coroutines.Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    /**
     * kind is not read, so every instance schedules reminders; a capture of another type throws
     * ClassCastException.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (first as ReminderManager).scheduleReminders()
    }
}
