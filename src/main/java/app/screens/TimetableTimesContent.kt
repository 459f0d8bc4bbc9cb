/*
 * Renders the lesson-times list without changing it. The buttons flip states owned by the caller
 * to open the template sheet, the add form or the edit form, and deletes are launched in the given
 * scope. The rows show exactly the list passed in, so a deleted time disappears only when the
 * caller supplies a new list.
 */
package app.screens

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.db.LessonTime
import app.db.ScheduleRepository
import app.schedule.ui.ComposeSlot
import app.schedule.ui.invoke
import app.schedule.ui.ScheduleDialogLambda
import com.star.schedule.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The lesson-times card of the timetable settings sheet: a header with the template and add
 * buttons, then one row per lesson time with edit and delete buttons.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
@Composable
fun TimetableTimesContent(
    lessonTimes: List<LessonTime>,
    showTemplateSheet: MutableState<Boolean>,
    showAddLessonTime: MutableState<Boolean>,
    scope: CoroutineScope,
    repository: ScheduleRepository,
    context: Context,
    editingLessonTime: MutableState<LessonTime?>
) {
    Column(modifier = Modifier.fillMaxWidth().padding(12.dp)) {
        // The weight(1f) on the title takes the free width and pushes the two buttons to the end
        // of the row.
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.timetable_lesson_times_title),
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.titleMedium
            )
            TextButton(onClick = { showTemplateSheet.value = true }, content = { ComposeSlot(11)(this) })
            IconButton(onClick = { showAddLessonTime.value = true }, content = ScheduleDialogLambda(3) as @Composable () -> Unit)
        }
        // Rows follow the order of the list as given, with no sorting here, and an empty list
        // leaves only the header.
        lessonTimes.forEach { lessonTime ->
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // For example, if period 2 runs with startTime 08:55 and endTime 09:40, the row
                // reads "2  08:55 - 09:40", with two spaces after the period.
                Text(
                    text = "${lessonTime.period}  ${lessonTime.startTime} - ${lessonTime.endTime}",
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.bodyMedium
                )
                // Stores the LessonTime of the tapped row in the caller's state, leaving it to the
                // caller to react.
                IconButton(onClick = { editingLessonTime.value = lessonTime }, content = ScheduleDialogLambda(4) as @Composable () -> Unit)
                // The delete runs in its own coroutine, so the click returns at once and a failure
                // during the delete does not reach this composable.
                IconButton(
                    onClick = { scope.launch { repository.deleteLessonTime(lessonTime) } },
                    content = ScheduleDialogLambda(5) as @Composable () -> Unit
                )
            }
        }
    }
}
