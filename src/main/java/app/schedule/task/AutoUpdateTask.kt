/*
 * Runs one timetable's auto-update as a coroutine. It fetches through PortalClient with the stored
 * remote config. An Error ends the run with a toast. An Imported result replaces the lesson times
 * and courses inside one Room transaction and then refreshes the widgets. The finally block clears
 * the timetable's id from the shared updating set on every exit path.
 */
package app.schedule.task

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.room.util.performInTransactionSuspending
import app.db.ListInvoker
import app.db.ScheduleRepository
import app.db.Timetable
import app.norvalio.Error
import app.norvalio.Imported
import app.norvalio.PortalClient
import app.schedule.update.UpdateConfig
import app.schedule.util.WidgetRefresher
import com.star.schedule.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

/**
 * The timetable card's refresh: signs in to the portal again with the stored account and replaces
 * the timetable's lesson times and courses with the fresh ones. Its id leaves [updatingIds] however
 * it ends; a failure is shown in a toast. [completion] and [kind] are the compiled lambda's
 * continuation and class id, which AutoUpdateAction passes as null and 13.
 */
@Suppress("UNUSED_PARAMETER")
class AutoUpdateTask(
    private val context: Context,
    private val timetable: Timetable,
    private val config: UpdateConfig.Remote,
    private val repository: ScheduleRepository,
    private val updatingIds: MutableState<Set<Long>>,
    completion: Any?,
    kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The base URL and credentials come only from the stored config, never from the UI.
            val result = PortalClient.fetch(context, config.baseUrl, config.userName, config.password)
            if (result is Error) {
                // Toasts must be shown on the main thread, so this call switches there. The return
                // still passes through finally.
                withContext(Dispatchers.Main) {
                    Toast.makeText(context, context.getString(R.string.auto_update_failed, result.message), Toast.LENGTH_LONG).show()
                }
                return
            }
            // Any result that is not an Error is taken as Imported.
            val fresh = result as Imported
            // The old course list is read once, before the transaction, from the flow's first
            // emission. Only those rows are deleted below.
            val oldCourses = repository.coursesFlow(timetable.id).first()
            // The lesson-time update, the deletes and the inserts share one transaction. If any
            // step throws, Room rolls all of them back and the old timetable stays as it was.
            performInTransactionSuspending(repository.database) {
                (ListInvoker(repository, timetable.id, ArrayList(fresh.lessonTimes(timetable.id)), 1) as suspend () -> Any?)()
                oldCourses.forEach { repository.deleteCourse(it) }
                fresh.courseRows(timetable.id).forEach { repository.insertCourse(it) }
            }
            // Widgets are refreshed only after a successful replace.
            WidgetRefresher.refresh(context)
        } finally {
            // Runs on success, error, exception and cancellation alike, so the id never stays in
            // the set after the task ends.
            updatingIds.value = updatingIds.value - timetable.id
        }
    }
}
