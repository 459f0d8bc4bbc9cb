/*
 * Export and save actions wired to the schedule sheets' pickers and dialogs. Each export reads the
 * picked item held in a MutableState and clears it before checking the uri, so a cancelled picker
 * leaves nothing pending. The write then runs in a coroutine on the given scope and reports
 * through a toast. saveTimetableAsTemplate is suspending and turns a name clash into an overwrite
 * request instead of an error.
 */
package app.schedule.ui

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.db.LessonTimeTemplate
import app.db.ScheduleRepository
import app.db.Timetable
import app.schedule.export.TimetableExporter
import app.transfer.exportTemplates
import com.star.schedule.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/** Writes the timetable picked for export to [uri] in the chosen format. */
fun exportTimetable(
    uri: Uri?,
    scope: CoroutineScope,
    exportTarget: MutableState<Timetable?>,
    exportFormat: MutableState<ExportFormat>,
    context: Context,
    repository: ScheduleRepository
) {
    // Read before clearing, because the coroutine below uses this local copy and exportTarget is
    // already null when it runs.
    val timetable = exportTarget.value
    exportTarget.value = null
    if (uri == null || timetable == null) return
    scope.launch {
        // The format is read when the coroutine runs, not when exportTimetable is called.
        val result = when (exportFormat.value) {
            ExportFormat.CSV -> TimetableExporter.exportCsv(context, uri, timetable, repository)
            ExportFormat.HTML -> TimetableExporter.exportHtml(context, uri, timetable, repository)
            ExportFormat.XLS -> TimetableExporter.exportXlsx(context, uri, timetable, repository)
        }
        // fold maps success to the success text and failure to the failed text with the exception
        // message, or an empty string when the message is null.
        val message = result.fold(
            { context.getString(R.string.toast_export_success) },
            { context.getString(R.string.toast_export_failed, it.message ?: "") }
        )
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}

/**
 * Writes the template picked for export to [uri]; with none picked (the "export all" action) every
 * template goes into one bundle.
 */
fun exportTemplate(
    uri: Uri?,
    scope: CoroutineScope,
    templateToExport: MutableState<LessonTimeTemplate?>,
    isExporting: MutableState<Boolean>,
    context: Context,
    exportJson: Json,
    repository: ScheduleRepository,
    templates: State<List<LessonTimeTemplate>>
) {
    val template = templateToExport.value
    templateToExport.value = null
    // A null uri also clears isExporting, so a cancelled picker does not leave the export flag
    // set.
    if (uri == null) {
        isExporting.value = false
        return
    }
    isExporting.value = true
    scope.launch {
        try {
            exportTemplates(context, uri, template == null, exportJson, template, repository, templates)
        } finally {
            // finally resets the flag whether the export finishes, throws or the coroutine is
            // cancelled.
            isExporting.value = false
        }
    }
}

/**
 * Saves the timetable's lesson times as the template [name] (the save-template dialog's action); a
 * taken name closes the dialog and puts the name in [overwriteName] to ask for an overwrite.
 */
suspend fun saveTimetableAsTemplate(
    context: Context,
    name: String,
    repository: ScheduleRepository,
    timetable: Timetable,
    dialogVisible: MutableState<Boolean>,
    overwriteName: MutableState<String?>
) {
    try {
        // The template is written on the IO dispatcher by TimetableStateUpdateAction. The dialog
        // and the toast below run only after that returns.
        withContext(
            Dispatchers.IO,
            TimetableStateUpdateAction(repository, timetable, name, 0)
        )
        dialogVisible.value = false
        // A duration of 0 equals Toast.LENGTH_SHORT.
        Toast.makeText(context, context.getString(R.string.toast_template_saved), 0).show()
    } catch (e: IllegalStateException) {
        // An existing template closes the dialog and records the name in overwriteName
        // instead of showing the failure toast.
        if (e.message == "TEMPLATE_EXISTS") {
            dialogVisible.value = false
            overwriteName.value = name
        } else {
            // A null message is shown as an empty string.
            Toast.makeText(context, context.getString(R.string.toast_template_save_failed, e.message ?: ""), 0).show()
        }
    } catch (e: Exception) {
        // Any other exception gets the same failure toast as an IllegalStateException that is not
        // a name clash.
        Toast.makeText(context, context.getString(R.string.toast_template_save_failed, e.message ?: ""), 0).show()
    }
}
