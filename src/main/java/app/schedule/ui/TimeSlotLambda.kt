/*
 * Gathers several dialog pieces behind one two-argument function keyed by kind, with the two State
 * fields read differently for each kind. Kind 0 renders reminder support text for the timetable
 * whose id matches the selected state. Kinds 1–4 are time-picker callbacks that write a formatted
 * time into the first state and false into the second. Kind 5 renders a button whose click goes
 * through StateAction. Any other kind renders a text field, with an error line when the second
 * state holds non-empty text, followed by helper text.
 */
package app.schedule.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.db.Timetable
import app.schedule.screens.StateAction
import app.draw.ColorPickerStateUpdater
import components.OverlapErrorText
import com.star.schedule.R
import java.text.MessageFormat

internal class TimeSlotLambda(
    private val lessonsState: State<Any?>,
    private val selectedState: State<Any?>,
    private val kind: Int,
) : (Any?, Any?) -> Unit {

    override operator fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // When bits 0–1 of changed equal 2 nothing changed, so the composer may skip this
                // body and jump to the end of its group instead.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val body: @Composable () -> Unit = {
                    @Suppress("UNCHECKED_CAST")
                    val timetable = (lessonsState.value as List<Timetable>).firstOrNull {
                        val selectedId = selectedState.value as Long?
                        selectedId != null && it.id == selectedId
                    }
                    val name = timetable?.name ?: stringResource(R.string.timetable_not_selected)
                    Text(
                        text = stringResource(R.string.reminder_toggle_support, name, timetable?.reminderTime ?: 15),
                    )
                    }
                    (body as androidx.compose.runtime.internal.ComposableLambda).invoke(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Time picker callbacks: (hour, minute) -> "HH:mm", then close the picker
            1, 2, 3, 4 -> {
                // The 00 pattern pads each number to two digits, so hour 9 and minute 5 give
                // 09:05; this zero-padded form keeps text comparison of times in time order.
                val value = MessageFormat.format(
                    "{0,number,00}:{1,number,00}",
                    p1 as Int,
                    p2 as Int,
                )
                (lessonsState as MutableState<Any?>).value = value
                (selectedState as MutableState<Any?>).value = false
            }

            5 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val body: @Composable () -> Unit = {
                    val onClick = remember { StateAction(lessonsState as MutableState<Any?>, selectedState as MutableState<Any?>, 3) }
                    TextButton(onClick = onClick, content = { ComposeSlot(26)(this) })
                    }
                    (body as androidx.compose.runtime.internal.ComposableLambda).invoke(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val body: @Composable () -> Unit = {
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        val value = lessonsState.value as String
                        // In this branch the second state holds error text; any non-empty text
                        // both marks the field as in error and builds the supporting slot from
                        // that state.
                        val isError = (selectedState.value as String).length > 0
                        val supportingText = if ((selectedState.value as String).length > 0) {
                            rememberComposableLambda(-967799706, true, OverlapErrorText(selectedState as MutableState<Any?>, 13))
                                as @Composable () -> Unit
                        } else {
                            null
                        }
                        // The updater is remembered once and holds both states, so every edit goes
                        // through the same object.
                        val onValueChange = remember { ColorPickerStateUpdater(lessonsState as MutableState<Any?>, selectedState as MutableState<Any?>, 9) as (String) -> Unit }
                        OutlinedTextField(
                            value = value,
                            onValueChange = onValueChange,
                            modifier = Modifier.fillMaxWidth(),
                            label = { ScheduleDialogLambda(18).invoke(currentComposer, 0) },
                            supportingText = supportingText,
                            isError = isError,
                        )
                        // The helper text is shown under the field whether or not an error is
                        // present.
                        Text(
                            text = stringResource(R.string.save_template_helper),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                    }
                    (body as androidx.compose.runtime.internal.ComposableLambda).invoke(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
