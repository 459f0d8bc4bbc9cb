/*
 * Imports lesson-time templates from a picked file. The file is read on the IO dispatcher and
 * parsed with the given Json, and the result is stored in importedTemplates. Only after that is
 * showImportDialog raised, so the dialog opens with its list already filled. Any failure while
 * reading or parsing shows a short toast instead.
 */
package app.schedule.ui

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.norvalio.LessonTimeTemplateExport
import app.transfer.parseTemplates
import app.transfer.readUriText
import com.star.schedule.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/** Reads the templates of a JSON file and opens the import dialog that lists them. */
fun importTemplates(
    uri: Uri?,
    scope: CoroutineScope,
    importJson: Json,
    context: Context,
    importedTemplates: MutableState<List<LessonTimeTemplateExport>>,
    showImportDialog: MutableState<Boolean>
) {
    // A null uri returns here without launching anything.
    if (uri == null) return
    scope.launch {
        try {
            val text = withContext(Dispatchers.IO) { readUriText(context, uri) }
            importedTemplates.value = parseTemplates(importJson, text)
            showImportDialog.value = true
        } catch (e: Exception) {
            Toast.makeText(context, context.getString(R.string.error_import_failed_reason, e.message ?: ""), Toast.LENGTH_SHORT).show()
        }
    }
}
