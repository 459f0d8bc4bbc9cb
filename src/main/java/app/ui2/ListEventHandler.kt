/*
 * Adapts three unrelated callbacks to a single (Any?) -> Unit object. They are per-keystroke
 * filtering of a single date text field, emitting lesson time template rows into a lazy list, and
 * handling the result of a template export. Each constructor fills the same untyped slots and
 * fixes kind, and invoke casts the slots back according to kind, so a slot's meaning depends
 * entirely on which constructor built the object. The argument to invoke is expected to be a
 * TextFieldValue, a LazyListScope or a nullable Uri for kinds 0, 1 and 2 respectively.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.ui2

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.DateInputValidator
import androidx.compose.material3.InputIdentifier
import androidx.compose.material3.internal.CalendarModel
import androidx.compose.material3.internal.DateInputFormat
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.input.TextFieldValue
import app.db.LessonTimeTemplate
import app.db.ScheduleRepository
import app.schedule.ui.LazyItemContent
import app.transfer.exportTemplates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import java.util.Locale

class ListEventHandler : (Any?) -> Unit {
    /**
     * Each constructor sets kind to 0 for date input, 1 for list items or 2 for export results,
     * and invoke handles every value other than 0 and 1 as an export result.
     */
    val kind: Int
    val first: Any?
    val second: MutableState<*>
    /**
     * second and third hold a MutableState in every constructor, which is why they are typed more
     * narrowly than the other slots.
     */
    val third: MutableState<*>
    val fourth: Any?
    val fifth: Any?
    val sixth: Any?
    val seventh: Any?

    constructor(
        scope: CoroutineScope,
        pendingTemplate: MutableState<LessonTimeTemplate?>,
        exportAll: MutableState<Boolean>,
        context: Context,
        json: Json,
        repository: ScheduleRepository,
        templates: MutableState<List<LessonTimeTemplate>>
    ) {
        // The export handler keeps the scope it launches work in, the two states it clears after
        // each result, and the context, serializer and repository forwarded to exportTemplates.
        kind = 2
        first = scope
        second = pendingTemplate
        third = exportAll
        fourth = context
        fifth = json
        sixth = repository
        seventh = templates
    }

    constructor(
        dateInputFormat: DateInputFormat,
        errorText: MutableState<String>,
        onDateSelectionChange: (Long?) -> Unit,
        calendarModel: CalendarModel,
        locale: Locale,
        validator: DateInputValidator,
        text: MutableState<TextFieldValue>
    ) {
        // The assignment order differs from the slot order, but invoke depends only on which value
        // lands in each slot; here third holds the text state.
        kind = 0
        first = dateInputFormat
        second = errorText
        fourth = onDateSelectionChange
        fifth = calendarModel
        sixth = locale
        seventh = validator
        third = text
    }

    constructor(
        templates: State<List<LessonTimeTemplate>>,
        launcher: ManagedActivityResultLauncher<String, Uri?>,
        pendingTemplate: MutableState<*>,
        exportAll: MutableState<*>,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        thirdState: MutableState<*>
    ) {
        // second and third carry the pending template and export-all states on to each row's
        // content.
        kind = 1
        first = templates
        fourth = launcher
        second = pendingTemplate
        third = exportAll
        fifth = firstState
        sixth = secondState
        seventh = thirdState
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val dateInputFormat = first as DateInputFormat
                val errorText = second as MutableState<String>
                val text = third as MutableState<TextFieldValue>
                val onDateSelectionChange = fourth as (Long?) -> Unit
                val calendarModel = fifth as CalendarModel
                val locale = sixth as Locale
                val validator = seventh as DateInputValidator
                val input = value as TextFieldValue
                val raw = input.text
                val pattern = dateInputFormat.patternWithoutDelimiters
                // Only digits up to the pattern length are accepted
                if (raw.length <= pattern.length && raw.all { it.isDigit() }) {
                    text.value = input
                    val trimmed = raw.trim()
                    // Partial input clears any error and deselects the date. With an
                    // eight-character pattern, "0312" gives an empty error and a null selection,
                    // and parsing starts only once the eighth digit is typed.
                    if (trimmed.isEmpty() || trimmed.length < pattern.length) {
                        errorText.value = ""
                        onDateSelectionChange(null)
                    } else {
                        val parsed = calendarModel.parse(trimmed, pattern, locale)
                        // The validator's message becomes the error text. A selection is reported
                        // only when that message is empty and parsing produced a date; otherwise
                        // null is passed.
                        errorText.value = validator.validate(parsed, InputIdentifier.SingleDateInput, locale)
                        onDateSelectionChange(
                            if (errorText.value.isEmpty() && parsed != null) parsed.utcTimeMillis else null
                        )
                    }
                }
            }

            1 -> {
                val templates = first as State<List<LessonTimeTemplate>>
                val launcher = fourth as ManagedActivityResultLauncher<String, Uri?>
                val listScope = value as LazyListScope
                val list = templates.value
                // Keys come from template ids, which must be unique within the list because
                // Compose rejects a repeated key in a lazy list. Each row receives the list
                // snapshot read above, so its index stays consistent with that snapshot.
                listScope.items(list.size, key = { list[it].id }) { index ->
                    LazyItemContent(
                        list,
                        launcher,
                        second,
                        third,
                        fifth as MutableState<*>,
                        sixth as MutableState<*>,
                        seventh as MutableState<*>
                    ).invoke(this, index, currentComposer, 0)
                }
            }

            else -> {
                val scope = first as CoroutineScope
                val context = fourth as Context
                val json = fifth as Json
                val repository = sixth as ScheduleRepository
                val templates = seventh as State<List<LessonTimeTemplate>>
                val uri = value as Uri?
                val pendingTemplate = second as MutableState<LessonTimeTemplate?>
                // Both states are read before they are reset, so the launched export still sees
                // the template and flag chosen before the result arrived.
                val template = pendingTemplate.value
                val exportAll = third as MutableState<Boolean>
                val all = exportAll.value
                // The reset happens even when uri is null, so a cancelled picker leaves no pending
                // selection behind for the next export.
                pendingTemplate.value = null
                exportAll.value = false
                if (uri != null) {
                    scope.launch {
                        exportTemplates(context, uri, all, json, template, repository, templates)
                    }
                }
            }
        }
    }
}
