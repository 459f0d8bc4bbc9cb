/*
 * Packs five untyped values and a kind into a () -> Any? object whose invoke performs one of five
 * actions. These are building the initial date input error state, creating a date picker state,
 * saving a chosen color and closing a sheet, launching an asynchronous template delete, or
 * starting a template export. Kinds 0 and 1 return a newly built state object, and the other kinds
 * return Unit after starting their work. The secondary constructors only reorder arguments into
 * the five slots, and invoke casts each slot back by kind, so the construction and the kind must
 * agree.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material3.DateInputValidator
import androidx.compose.material3.DatePickerStateImpl
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.InputIdentifier
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.SheetState
import androidx.compose.material3.internal.CalendarModel
import androidx.compose.material3.internal.DateInputFormat
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.db.LessonTimeTemplate
import app.db.ScheduleRepository
import app.settings.sync.LiveCapsuleSettingCoroutine
import app.settings.sync.ScheduleViewModel
import app.dispatch.CoroutineTask
import com.star.schedule.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Locale

class ScheduleActionTask(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val kind: Int
) : () -> Any? {

    // A state passed in the fifth position is stored as the fourth value
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fifth: Any?,
        fourth: MutableState<*>,
        kind: Int
    ) : this(first, second, third, fourth, fifth, kind)

    /**
     * This constructor stores sheetState as third and selectedColor as fourth, matching the casts
     * made for kind 2.
     */
    constructor(
        vm: ScheduleViewModel,
        scope: CoroutineScope,
        selectedColor: MutableState<*>,
        sheetState: SheetState,
        showSheet: MutableState<*>
    ) : this(vm, scope, sheetState, selectedColor, showSheet as Any?, 2)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val adapter = first as DateInputValidator
                val shown = second as CalendarModel
                val config = third as DateInputFormat
                val locale = fifth as Locale
                val input = fourth as MutableState<TextFieldValue>
                // Any non-empty text is parsed against the delimiter-free pattern and validated,
                // whatever its length. Empty text yields an empty message, and the result seeds a
                // new mutable state.
                val previewInput = when {
                    input.value.text.length > 0 -> {
                        val raw = shown.parse(input.value.text, config.patternWithoutDelimiters, locale)
                        adapter.validate(raw, InputIdentifier.SingleDateInput, locale)
                    }

                    else -> ""
                }
                mutableStateOf(previewInput)
            }

            1 -> {
                val selectedDate = first as Long?
                val displayedMonth = second as Long?
                val yearRange = third as IntRange
                val selectableDates = fourth as SelectableDates
                val locale = fifth as Locale
                // The display mode is always the calendar picker; only the selection, month, year
                // range, selectable dates and locale come from the slots.
                DatePickerStateImpl(
                    selectedDate,
                    displayedMonth,
                    yearRange,
                    DisplayMode.Picker,
                    selectableDates,
                    locale
                )
            }

            2 -> {
                val vm = first as ScheduleViewModel
                val scope = second as CoroutineScope
                val sheetState = third as SheetState
                val selectedColor = fourth as MutableState<Color>
                val showSheet = fifth as MutableState<Boolean>
                // For example, opaque red has ARGB 0xFFFF0000, whose hex string ffff0000 loses its
                // first two characters and becomes #FF0000.
                val colorValue = selectedColor.value
                // ARGB hex without the alpha byte, e.g. #RRGGBB
                val hex = "#" + Integer.toHexString(colorValue.toArgb())
                    .substring(2).uppercase(Locale.ROOT)
                // The save runs in the view model's scope rather than the one passed in, so it is
                // not tied to that scope's lifetime.
                vm.viewModelScope.launch {
                    LiveCapsuleSettingCoroutine(0, vm, hex).run()
                }
                scope.launch {
                    sheetState.hide()
                }.invokeOnCompletion {
                    if (!sheetState.isVisible) {
                        showSheet.value = false
                    }
                }
                Unit
            }

            3 -> {
                val scope = first as CoroutineScope
                val ctx = second as Context
                val repository = third as ScheduleRepository
                val flag = fourth as MutableState<Boolean>
                val updatedObject = fifth as LessonTimeTemplate
                // The delete (CoroutineTask kind 27) runs asynchronously, so invoke returns Unit
                // before it finishes.
                @Suppress("UNCHECKED_CAST")
                scope.launch(block = CoroutineTask(ctx, repository, updatedObject, flag, null, 27) as suspend CoroutineScope.() -> Unit)
                Unit
            }

            else -> {
                val ctx = first as Context
                val exporter = second as ManagedActivityResultLauncher<String, Uri?>
                // Only emptiness is checked here, so the element type is left unchecked.
                val templates = third as State<List<*>>
                val busy = fourth as MutableState<Boolean>
                val pendingName = fifth as MutableState<LessonTimeTemplate?>
                // With no templates, only a toast is shown and no state changes. Otherwise busy is
                // set and pendingName is cleared before the document picker opens with the
                // suggested file name.
                when {
                    templates.value.isEmpty() -> Toast.makeText(
                        ctx,
                        ctx.getString(R.string.toast_no_template_to_export),
                        Toast.LENGTH_SHORT
                    ).show()

                    else -> {
                        busy.value = true
                        pendingName.value = null
                        val fileName = "lesson_time_templates.json"
                        exporter.launch(fileName)
                    }
                }
                Unit
            }
        }
    }
}
