package app.schedule.ui

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.config.configJson
import app.config.supportedConfigTypes
import app.db.ScheduleRepository
import app.db.Timetable
import androidx.compose.ui.hapticfeedback.HapticFeedback
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Builds the header row of one timetable card: the name plus refresh, edit and delete buttons.
 */
class ColorPickerCardContent(
    private val item: Timetable,
    private val expandedState: MutableState<Boolean>,
    private val nav: HapticFeedback,
    private val context: Context,
    private val navigator: CoroutineScope,
    private val actions: ScheduleRepository,
    private val onClick: Animatable<Float, AnimationVector1D>,
    private val onLongClick: Animatable<Float, AnimationVector1D>,
    private val selectedIds: MutableState<Set<Long>>,
    private val favoriteState: MutableState<*>,
    private val menuState: MutableState<Boolean>
) {
    @Composable
    fun Content() {
        Column(modifier = Modifier.padding(12.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1 with a single ellipsized line keeps a long name from pushing the
                // buttons off the card.
                Text(
                    text = item.name,
                    modifier = Modifier.weight(1f),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.titleMedium
                )
                // Intrinsic minimum width lets the button row take only the space its icons need,
                // leaving the weighted title the rest.
                Row(
                    modifier = Modifier.width(IntrinsicSize.Min),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val isSelected = selectedIds.value.contains(item.id)
                    val config = item.autoUpdateJson
                    // The "type" entry of the stored JSON config decides whether the extra action is offered.
                    val type = if (config != null && !config.isBlank()) {
                        runCatching {
                            configJson.parseToJsonElement(config).jsonObject["type"]?.jsonPrimitive?.content
                        }.getOrNull()
                    } else {
                        null
                    }
                    // The refresh button is shown only for a non-blank type listed in
                    // supportedConfigTypes; every other timetable gets just edit and delete.
                    if (type != null && !type.isBlank() && supportedConfigTypes.contains(type)) {
                        // The handler is rebuilt only when one of these keys changes; selectedIds
                        // is passed but is not a key, so the remembered handler keeps the same
                        // state object rather than a snapshot of its value.
                        val onRefresh = remember(expandedState, isSelected, nav, config, context, item, navigator, actions) {
                            AutoUpdateAction(isSelected, nav, config, context, item, navigator, expandedState, selectedIds, actions)
                        }
                        // All three actions are disabled while the card is expanded or the
                        // timetable is selected, so they cannot act on an item that another
                        // interaction is already handling.
                        IconButton(onClick = onRefresh, enabled = !expandedState.value && !isSelected) {
                            Icon(Icons.Default.Refresh, contentDescription = null)
                        }
                    }
                    val onEdit = remember(expandedState, isSelected, nav, item) {
                        ConditionalSetAction(isSelected, nav, item, expandedState, favoriteState, menuState)
                    }
                    IconButton(onClick = onEdit as () -> Unit, enabled = !expandedState.value && !isSelected) {
                        Icon(Icons.Default.Edit, contentDescription = null)
                    }
                    // The two animatables are handed to the delete handler so it can drive the
                    // card's slide and fade; they are keys so a new pair rebuilds the handler.
                    val onDelete = remember(expandedState, isSelected, nav, navigator, onClick, onLongClick, actions, item) {
                        LaunchAction(isSelected, nav, navigator, expandedState, onClick, onLongClick, actions, item)
                    }
                    IconButton(onClick = onDelete as () -> Unit, enabled = !expandedState.value && !isSelected) {
                        Icon(Icons.Default.Delete, contentDescription = null)
                    }
                }
            }
        }
    }
}
