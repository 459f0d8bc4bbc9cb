/*
 * Renders the header of one timetable card: a one-line title beside a compact group of icon
 * buttons whose click handlers are remembered action objects. The refresh button appears only when
 * the stored auto-update JSON names a type found in supportedConfigTypes, while the export and
 * delete buttons always appear. Each handler gets the current updating flag plus shared
 * MutableState objects, so writes to removing, updatingTimetables, exportTarget or
 * showFormatDialog come back into this composable and its caller on the next recomposition. The
 * card's alpha and offset animatables go only to the delete handler.
 */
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
 * Builds the header row of one timetable card: the name plus refresh, export and delete buttons.
 */
class ColorPickerCardContent(
    private val item: Timetable,
    private val removing: MutableState<Boolean>,
    private val haptic: HapticFeedback,
    private val context: Context,
    private val scope: CoroutineScope,
    private val repository: ScheduleRepository,
    private val cardAlpha: Animatable<Float, AnimationVector1D>,
    private val cardOffsetX: Animatable<Float, AnimationVector1D>,
    private val updatingTimetables: MutableState<Set<Long>>,
    private val exportTarget: MutableState<*>,
    private val showFormatDialog: MutableState<Boolean>
) {
    @Composable
    fun Content() {
        Column(modifier = Modifier.padding(12.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the title whatever width the buttons leave, so a long name is
                // cut to one line with an ellipsis instead of pushing the buttons off the card.
                Text(
                    text = item.name,
                    modifier = Modifier.weight(1f),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.titleMedium
                )
                // IntrinsicSize.Min makes this inner row only as wide as its icon buttons need,
                // leaving the rest to the title.
                Row(
                    modifier = Modifier.width(IntrinsicSize.Min),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Reading updatingTimetables.value here subscribes this composable to the set
                    // of ids being updated, so adding item.id to it recomposes the header and
                    // disables the buttons.
                    val updating = updatingTimetables.value.contains(item.id)
                    val config = item.autoUpdateJson
                    // The "type" entry of the stored JSON config decides whether the extra action is offered.
                    val type = if (config != null && !config.isBlank()) {
                        // Malformed JSON, a root that is not an object, or a "type" that is not a
                        // primitive all throw; runCatching turns any of these into null, so the
                        // refresh button is hidden. For example, a config of "[1]" fails at
                        // jsonObject and yields null.
                        runCatching {
                            configJson.parseToJsonElement(config).jsonObject["type"]?.jsonPrimitive?.content
                        }.getOrNull()
                    } else {
                        // A null or blank config is never parsed and leaves type null.
                        null
                    }
                    // A blank type, or one missing from supportedConfigTypes, hides only the
                    // refresh button; the export and delete buttons below do not depend on type.
                    if (type != null && !type.isBlank() && supportedConfigTypes.contains(type)) {
                        // The handler is rebuilt only when one of these keys changes; updatingTimetables
                        // is passed but is not a key, so the remembered handler keeps the same
                        // state object rather than a snapshot of its value.
                        val onRefresh = remember(removing, updating, haptic, config, context, item, scope, repository) {
                            // updating is passed as a plain Boolean but is also a remember key, so
                            // the handler is rebuilt whenever that flag flips.
                            AutoUpdateAction(updating, haptic, config, context, item, scope, removing, updatingTimetables, repository)
                        }
                        // All three actions are disabled while the card is being removed or the
                        // timetable updated, so they cannot act on an item that another
                        // interaction is already handling.
                        IconButton(onClick = onRefresh, enabled = !removing.value && !updating) {
                            Icon(Icons.Default.Refresh, contentDescription = null)
                        }
                    }
                    // Unlike the refresh handler, this one is keyed only on removing, updating,
                    // haptic and item; exportTarget and showFormatDialog are handed over as state
                    // objects the handler may write.
                    val onExport = remember(removing, updating, haptic, item) {
                        ConditionalSetAction(updating, haptic, item, removing, exportTarget, showFormatDialog)
                    }
                    IconButton(onClick = onExport as () -> Unit, enabled = !removing.value && !updating) {
                        Icon(Icons.Default.Edit, contentDescription = null)
                    }
                    // The animatables and repository are keys as well, so a different card
                    // animation or repository yields a fresh delete handler rather than one tied
                    // to the old objects.
                    val onDelete = remember(removing, updating, haptic, scope, cardAlpha, cardOffsetX, repository, item) {
                        LaunchAction(updating, haptic, scope, removing, cardAlpha, cardOffsetX, repository, item)
                    }
                    IconButton(onClick = onDelete as () -> Unit, enabled = !removing.value && !updating) {
                        Icon(Icons.Default.Delete, contentDescription = null)
                    }
                }
            }
        }
    }
}
