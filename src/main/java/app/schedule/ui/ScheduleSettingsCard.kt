/*
 * Renders a timetable settings form whose controls read and write MutableStates owned by the
 * caller, so every edit lands in those states at once and nothing is stored until Save is pressed.
 * The Save button builds an ImportSaveAction from the same states, along with the repository, the
 * timetable and the coroutine scope. That action checks the name and date text, writes back the
 * normalized date and then launches the widget refresh function in the scope. The selectable and
 * editable flags decide only whether the first two fields are drawn in the error style.
 */
package app.schedule.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.db.ScheduleRepository
import app.db.Timetable
import com.star.schedule.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 课表设置面板，负责调整课表名称、备注以及显示选项。
 */
class ScheduleSettingsCard(
    val selectable: Boolean,
    val editable: Boolean,
    val context: Context,
    val scope: CoroutineScope,
    val settings: ScheduleRepository,
    val actions: Timetable?,
    val titleState: MutableState<String>,
    val locationState: MutableState<String>,
    val notesState: MutableState<String>,
    val timeSlotState: MutableState<Boolean>,
    val showWeekendState: MutableState<Boolean>,
    val showOtherWeeksState: MutableState<Boolean>,
    val rowHeightState: MutableState<Float>,
    val reminderState: MutableState<Float>
) {
    /**
     * The column is rebuilt whenever any state it reads changes, so the labels beside the sliders
     * follow the slider as it moves.
     */
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // When selectable is true the field is marked as an error and shows error_name_empty
            // whatever its text is; when it is false it shows no supporting text.
            TextField(
                value = titleState.value,
                onValueChange = { titleState.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.label_name)) },
                supportingText = if (selectable) {
                    { Text(stringResource(R.string.error_name_empty)) }
                } else null,
                isError = selectable
            )
            // The field is read-only, so typing never changes notesState. The trailing icon only
            // sets timeSlotState to true, and editable switches the error style and
            // error_notes_invalid on or off in the same way as selectable does above.
            TextField(
                value = notesState.value,
                onValueChange = { notesState.value = it },
                modifier = Modifier.fillMaxWidth(),
                readOnly = true,
                label = { Text(stringResource(R.string.label_notes)) },
                trailingIcon = {
                    IconButton(onClick = { timeSlotState.value = true }) {
                        Icon(Icons.Filled.DateRange, contentDescription = null)
                    }
                },
                supportingText = if (editable) {
                    { Text(stringResource(R.string.error_notes_invalid)) }
                } else null,
                isError = editable
            )
            // Each switch writes its new value straight into its state. ImportSaveAction later
            // reads showWeekendState as showWeekend and showOtherWeeksState as showFuture.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(stringResource(R.string.toggle_show_weekend))
                Switch(
                    checked = showWeekendState.value,
                    onCheckedChange = { showWeekendState.value = it }
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(stringResource(R.string.toggle_show_other_weeks))
                Switch(
                    checked = showOtherWeeksState.value,
                    onCheckedChange = { showOtherWeeksState.value = it }
                )
            }
            Column(modifier = Modifier.fillMaxWidth()) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(stringResource(R.string.label_row_height))
                    // toInt truncates toward zero. The slider snaps to whole multiples of ten, so
                    // the number shown matches the stored value.
                    Text(
                        stringResource(R.string.row_height_value, rowHeightState.value.toInt()),
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
                Spacer(Modifier.height(8.dp))
                // Nineteen steps split 40..240 into 20 intervals of 10, so the slider stops at 21
                // values: 40, 50, …, 240.
                Slider(
                    value = rowHeightState.value,
                    onValueChange = { rowHeightState.value = it },
                    valueRange = 40f..240f,
                    steps = 19
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(stringResource(R.string.row_height_min), style = MaterialTheme.typography.bodySmall)
                    Text(stringResource(R.string.row_height_max), style = MaterialTheme.typography.bodySmall)
                }
            }
            Column(modifier = Modifier.fillMaxWidth()) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(stringResource(R.string.label_reminder_lead_time))
                    // Truncates the float in the same way as the row height label. Snapping keeps
                    // it to 5, 10, …, 60.
                    Text(
                        stringResource(R.string.reminder_minutes_value, reminderState.value.toInt()),
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
                Spacer(Modifier.height(8.dp))
                // Ten steps split 5..60 into 11 intervals of 5, so the slider stops at 12 values:
                // 5, 10, …, 60.
                Slider(
                    value = reminderState.value,
                    onValueChange = { reminderState.value = it },
                    valueRange = 5f..60f,
                    steps = 10
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(stringResource(R.string.option_minutes_5), style = MaterialTheme.typography.bodySmall)
                    Text(stringResource(R.string.option_minutes_60), style = MaterialTheme.typography.bodySmall)
                }
            }
            // The arguments match by position, so notesState becomes the action's startDate and
            // locationState becomes its errorText. The date check therefore runs on the notes
            // text, and any error message is written into locationState. A new action object is
            // built on each recomposition.
            Button(
                onClick = ImportSaveAction(
                    context,
                    scope,
                    titleState,
                    notesState,
                    locationState,
                    settings,
                    actions,
                    showWeekendState,
                    showOtherWeeksState,
                    rowHeightState,
                    reminderState
                ),
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(stringResource(R.string.action_save))
            }
        }
    }
}

/**
 * Save of the timetable settings form: the name and start date must be given and the date must
 * read as yyyy-MM-dd; then the timetable is updated and the widgets refreshed.
 */
class ImportSaveAction(
    private val context: Context,
    private val scope: CoroutineScope,
    private val name: MutableState<String>,
    private val startDate: MutableState<String>,
    private val errorText: MutableState<String>,
    private val repository: ScheduleRepository,
    private val timetable: Timetable?,
    private val showWeekend: MutableState<Boolean>,
    private val showFuture: MutableState<Boolean>,
    private val rowHeight: MutableState<Float>,
    private val reminderTime: MutableState<Float>
) : () -> Unit {
    override fun invoke() {
        // With no timetable the click does nothing, and no error message is set.
        val current = timetable ?: return
        // The checks run in order and the first match wins: a blank name reports the name error
        // even when the date is also blank or malformed. Whitespace-only text counts as blank.
        errorText.value = when {
            name.value.isBlank() -> context.getString(R.string.error_timetable_name_required)
            startDate.value.isBlank() -> context.getString(R.string.error_semester_start_date_required)
            else -> try {
                // The date field is overwritten with the normalized, trimmed text only when
                // normalizeDate returns. Any exception it throws leaves the field as typed and
                // shows the format error instead.
                startDate.value = normalizeDate(startDate.value.trim())
                ""
            } catch (e: Exception) {
                context.getString(R.string.error_date_format_detail)
            }
        }
        // The when above always assigns errorText, so an empty string here means every check
        // passed.
        if (errorText.value.isNotEmpty()) return
        scope.launch {
            // The state holders themselves are passed, not copies of their values. The refresh
            // runs later in the caller's scope, and the click handler returns at once.
            app.widget2.refreshWidgetsAfterSettingsChange(
                repository, current, context, name, startDate, showWeekend, showFuture, rowHeight, reminderTime
            )
        }
    }
}
