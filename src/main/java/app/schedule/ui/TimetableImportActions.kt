/*
 * Two suspend functions run a timetable import on Dispatchers.IO and report the outcome through
 * Compose state that the caller owns. A true result calls onDone, and a false result or any
 * exception writes a localized message into errorState. The share-code import gets its result from
 * a runner object, and the file import gets its result from a job built from the chosen URI.
 */
package app.schedule.ui

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.db.ScheduleRepository
import app.norvalio.TimetableImportJob2
import app.schedule.util.WidgetRefresher
import com.star.schedule.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Imports the timetable shared under a WakeUp code (the share form's action). */
suspend fun importFromWakeUp(
    code: String,
    repository: ScheduleRepository,
    context: Context,
    onDone: () -> Unit,
    errorState: MutableState<String?>,
    loadingState: MutableState<Boolean?>
) {
    try {
        // withContext suspends this coroutine until the import returns on the IO pool, so the
        // state writes below run back on the caller's context.
        val imported = withContext(Dispatchers.IO) { WakeUpImporter(code, repository, context).run() }
        if (imported) {
            onDone()
        } else {
            errorState.value = context.getString(R.string.wakeup_error_import_failed)
        }
    } catch (e: Exception) {
        // A null exception message is formatted as an empty string rather than as the text null.
        errorState.value = context.getString(R.string.wakeup_error_import_failed_reason, e.message ?: "")
    } finally {
        // Loading is cleared on success, on failure and on cancellation.
        loadingState.value = false
    }
}

/** Imports the timetable file chosen in the file form. */
suspend fun importFromXls(
    context: Context,
    repository: ScheduleRepository,
    onDone: () -> Unit,
    uriState: MutableState<*>,
    errorState: MutableState<String?>,
    loadingState: MutableState<Boolean?>
) {
    try {
        // Requires a URI to have been chosen; a null value throws and ends up in the
        // failure message below.
        val uri = (uriState.value as Uri?)!!
        // The job object is called directly as a function, and its Boolean result decides between
        // onDone and the generic error message.
        val imported = withContext(Dispatchers.IO) { TimetableImportJob2(context, uri, repository)() }
        if (imported) {
            // Refresh runs only after a successful import and before the success callback.
            WidgetRefresher.refresh(context)
            onDone()
        } else {
            errorState.value = context.getString(R.string.error_import_failed_generic)
        }
    } catch (e: Exception) {
        errorState.value = context.getString(R.string.error_import_failed_reason, e.message ?: "")
    } finally {
        loadingState.value = false
    }
}
