/*
 * Moves lesson-time templates to and from JSON files chosen by Uri. exportTemplates builds export
 * records through toExport, which reads each template's items from the repository. It encodes them
 * as a bundle or as a single record and writes UTF-8 bytes to the Uri on the IO dispatcher, then
 * shows a toast for the outcome. parseTemplates accepts either shape, and readUriText supplies the
 * text it parses.
 */
package app.transfer

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.State
import app.db.LessonTimeTemplate
import app.db.ScheduleRepository
import app.norvalio.LessonTime
import app.norvalio.LessonTimeTemplateExport
import app.norvalio.LessonTimeTemplateExportBundle
import com.star.schedule.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/**
 * Writes lesson-time templates as JSON to [uri]: every template of [templates] as a bundle when
 * [all], else [template] alone. Returns whether the file was written; a toast tells the user.
 */
suspend fun exportTemplates(
    context: Context,
    uri: Uri,
    all: Boolean,
    json: Json,
    template: LessonTimeTemplate?,
    repository: ScheduleRepository,
    templates: State<List<LessonTimeTemplate>>
): Boolean {
    // runCatching turns any failure into the failed toast instead of an exception: encoding,
    // repository reads, a missing stream or a write error.
    val result = runCatching {
        withContext(Dispatchers.IO) {
            val text = if (all) {
                json.encodeToString(
                    LessonTimeTemplateExportBundle.serializer(),
                    LessonTimeTemplateExportBundle(templates = templates.value.map { toExport(it, repository) })
                )
            } else {
                // With all false, template must not be null. A null makes !! throw, and the user
                // sees the failed toast.
                json.encodeToString(LessonTimeTemplateExport.serializer(), toExport(template!!, repository))
            }
            // openOutputStream may return null. That case is turned into an exception so that it
            // reaches the failed toast.
            val output = context.contentResolver.openOutputStream(uri)
                ?: throw IllegalStateException("Cannot open output stream, uri=$uri")
            output.use { it.write(text.toByteArray(Charsets.UTF_8)) }
        }
    }
    // The failure toast includes the exception message, and an empty string when the message is
    // null.
    val message = result.fold(
        { context.getString(R.string.toast_export_success) },
        { context.getString(R.string.toast_export_failed, it.message ?: "") }
    )
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    // The toast is shown before returning, whatever the result.
    return result.isSuccess
}

/** Reads a file written by [exportTemplates]: a bundle, or a single template. */
fun parseTemplates(json: Json, text: String): List<LessonTimeTemplateExport> =
    try {
        // The bundle shape is tried first. kotlinx.serialization's decoding errors are
        // IllegalArgumentException subclasses, which leads to the single-template attempt.
        json.decodeFromString(LessonTimeTemplateExportBundle.serializer(), text).templates
    } catch (e: IllegalArgumentException) {
        // A text that fits neither shape throws from this second decode to the caller.
        listOf(json.decodeFromString(LessonTimeTemplateExport.serializer(), text))
    }

private suspend fun toExport(template: LessonTimeTemplate, repository: ScheduleRepository) =
    LessonTimeTemplateExport(
        templateName = template.name,
        createdAt = template.createdAt,
        updatedAt = template.updatedAt,
        lessonTimes = repository.templateItems(template.id).map { LessonTime(it.period, it.startTime, it.endTime) }
    )

/** The text of the file at [action] (a Uri), read through [input] (a Context) as UTF-8. */
fun readUriText(input: Any?, action: Any?): String {
    // A null stream from the resolver becomes an IllegalStateException instead of a null result.
    val stream = (input as Context).contentResolver.openInputStream(action as Uri)
        ?: throw IllegalStateException("Unable to read file")
    // The stream is closed after it is read, even if decoding fails.
    return stream.use { String(it.readBytes(), Charsets.UTF_8) }
}
