/*
 * Builds the day-note section of a lazy list: a title, a header, then either an empty-state
 * message or one row per note, and finally a bottom spacer. Rows support multi-selection by stable
 * id. A long press adds a note to the shared selection set, and while that set is non-empty a
 * plain tap toggles the note in or out. The caller owns all selection, dialog and expansion state.
 * Rows replace the whole set value rather than mutating it, so readers of the state recompose.
 */
package app.schedule.ui

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.db.ScheduleRepository
import com.star.schedule.R
import kotlinx.coroutines.CoroutineScope
import java.time.LocalDate

/**
 * Emits items into an existing LazyListScope, so it must be called from inside a lazy list's
 * content lambda. The order of the item calls below fixes the order on screen.
 */
private fun LazyListScope.dayNoteListContent(
    source: y1.a_2,
    scope: CoroutineScope,
    listRepository: ScheduleRepository,
    context: Context,
    headerState: MutableState<Boolean>,
    dayNotes: State<List<DayNote>>,
    selectionState: MutableState<Set<Long>>,
    dialogState: MutableState<DayNoteDialogState?>,
    expandedState: MutableState<Set<LocalDate>>,
    collapsedState: MutableState<Set<LocalDate>>,
    bottomPadding: Dp
) {
    item {
        Text(
            text = stringResource(R.string.day_notes_title),
            style = MaterialTheme.typography.titleLarge
        )
    }
    item {
        DayNoteHeader(source, scope, listRepository, context, headerState)
    }
    // Reading dayNotes.value here ties the item set to the state, so a new list rebuilds the rows.
    if (dayNotes.value.isEmpty()) {
        item {
            Text(
                text = stringResource(R.string.day_notes_empty),
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    } else {
        val notes = dayNotes.value
        // Each row is keyed by its date's ISO string, so each date may appear at most once.
        // Compose lazy lists throw on duplicate keys.
        items(notes, key = { it.date.toString() }) { note ->
            DayNoteRow(
                note,
                source,
                selectionState,
                context,
                scope,
                listRepository,
                dialogState,
                expandedState,
                collapsedState
            )
        }
    }
    // Leaves bottomPadding of empty space after the last item, including when the empty message is
    // shown.
    item {
        Spacer(modifier = Modifier.height(bottomPadding))
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun DayNoteRow(
    note: DayNote,
    source: y1.a_2,
    selectionState: MutableState<Set<Long>>,
    context: Context,
    scope: CoroutineScope,
    listRepository: ScheduleRepository,
    dialogState: MutableState<DayNoteDialogState?>,
    expandedState: MutableState<Set<LocalDate>>,
    collapsedState: MutableState<Set<LocalDate>>
) {
    // The interaction source is remembered, so the ripple's press state survives recomposition of
    // this row.
    val interactionSource = remember { MutableInteractionSource() }
    // Selection is tracked by stableId rather than by date, and the background switches to
    // primaryContainer while the id is in the set.
    val selected = selectionState.value.contains(note.stableId())
    val rowBg = if (selected) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceVariant
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp)
            .background(color = rowBg)
            .combinedClickable(
                interactionSource = interactionSource,
                indication = ripple(true),
                enabled = true,
                onClickLabel = null,
                role = null,
                onClick = {
                    if (selectionState.value.isNotEmpty()) {
                        // A tap only acts once selection mode has started through a long press.
                        // Otherwise it does nothing. For example, with the set {3, 7}, tapping id
                        // 7 gives {3}, and tapping id 9 gives {3, 7, 9}.
                        selectionState.value = if (selectionState.value.contains(note.stableId())) {
                            selectionState.value - note.stableId()
                        } else {
                            selectionState.value + note.stableId()
                        }
                    }
                },
                onLongClick = {
                    selectionState.value = selectionState.value + note.stableId()
                }
            )
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all the width the row has left.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = note.date.toString(),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            // A blank note shows the placeholder string and is cut to one ellipsized line.
            Text(
                text = note.text.ifBlank { stringResource(R.string.day_note_empty) },
                style = MaterialTheme.typography.titleSmall,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}
