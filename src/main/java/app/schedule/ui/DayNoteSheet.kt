/*
 * Supplies the bottom-sheet body for editing one date's note: a text field bound to noteState,
 * plus Cancel, an optional Delete and Save. Each button launches on the given scope, performs any
 * repository write before hiding the sheet, and then resets caller state in invokeOnCompletion.
 * Setting sheetState to null is how the caller learns the sheet is closed. Delete is offered only
 * when notesByDate holds the date's ISO string key.
 */
package app.schedule.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.db.ScheduleRepository
import com.star.schedule.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.time.LocalDate

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DayNoteSheet(
    date: LocalDate,
    noteState: MutableState<String>,
    scope: CoroutineScope,
    bottomSheetState: SheetState,
    notesByDate: Map<String, *>,
    loader: ScheduleRepository,
    selectedId: Long?,
    sheetState: MutableState<LocalDate?>
) {
    Column(modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp)) {
        // The title resource receives the month number and then the day-of-month number as its two
        // format arguments.
        Text(
            text = stringResource(R.string.day_note_title_format, date.monthValue, date.dayOfMonth),
            modifier = Modifier.padding(bottom = 8.dp),
            style = MaterialTheme.typography.titleMedium
        )
        Text(
            text = stringResource(R.string.day_note_description),
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
            style = MaterialTheme.typography.bodySmall
        )
        Spacer(modifier = Modifier.height(12.dp))
        // Every keystroke writes straight into noteState. The field grows from at least three
        // lines and allows line breaks.
        OutlinedTextField(
            value = noteState.value,
            onValueChange = { noteState.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(text = stringResource(R.string.day_note_hint)) },
            placeholder = { Text(text = stringResource(R.string.day_note_placeholder)) },
            singleLine = false,
            minLines = 3
        )
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // invokeOnCompletion runs whether the launched job finishes or is cancelled. So the
            // text and sheetState are cleared even if the hide animation is interrupted.
            TextButton(
                onClick = {
                    scope.launch { bottomSheetState.hide() }.invokeOnCompletion {
                        noteState.value = ""
                        sheetState.value = null
                    }
                }
            ) {
                Text(text = stringResource(R.string.day_note_cancel))
            }

            // The lookup uses date.toString(), so the map's keys must be ISO date strings for
            // Delete to appear.
            if (notesByDate.containsKey(date.toString())) {
                TextButton(
                    onClick = {
                        scope.launch {
                            // When selectedId is null, no repository call is made, but the sheet
                            // still hides and resets.
                            if (selectedId != null) {
                                loader.deleteDayNote(selectedId, date)
                            }
                            // Hiding comes after the delete call, so the sheet stays up until the
                            // repository call returns.
                            bottomSheetState.hide()
                        }.invokeOnCompletion {
                            noteState.value = ""
                            sheetState.value = null
                        }
                    }
                ) {
                    Text(text = stringResource(R.string.day_note_delete))
                }
            }

            // The text is trimmed at click time, before launching, so later edits do not change
            // what is saved. For example, "  milk \n" is stored as "milk", and "   " trims to
            // empty and deletes the note instead.
            Button(
                onClick = {
                    val trimmed = noteState.value.trim()
                    scope.launch {
                        if (selectedId != null) {
                            if (trimmed.isEmpty()) {
                                loader.deleteDayNote(selectedId, date)
                            } else {
                                loader.setDayNote(selectedId, date, trimmed)
                            }
                        }
                        bottomSheetState.hide()
                    }.invokeOnCompletion {
                        // Save resets only sheetState and leaves the typed text in noteState,
                        // unlike Cancel and Delete.
                        sheetState.value = null
                    }
                }
            ) {
                Text(text = stringResource(R.string.day_note_save))
            }
        }
    }
}
