/*
 * Draws one of a fixed set of small UI pieces chosen by an integer id: headings, button labels
 * (some with a leading icon), an empty-timetable message, and a card that wraps the import hint. A
 * ComposeSlot is an ordinary three-argument function object, so it can be passed straight to
 * library composables as their content. Calling it forwards the scope, composer and changed bits
 * to the private composable lambda, which switches on id. The extension operator at the end lets
 * composable code draw a slot with only a scope, supplying the current composer and 0 for changed.
 */
package app.schedule.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.FileDownload
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.star.schedule.R

/**
 * Shared composable content (list items, button labels, card bodies), selected by [id].
 */
@Suppress("UNCHECKED_CAST")
class ComposeSlot(
    @JvmField val id: Int,
) : (Any?, Composer, Int) -> Unit {
    // Library composables call their content through Function3.invoke, which a class declared as a
    // composable function type lacks; the composable lambda below has it.
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(scope, composer, changed)
    }

    /**
     * The property initializer runs once per instance, so the lambda is tied to that instance's id
     * for its whole life. invoke supplies the caller's composer and changed bits. The scope
     * argument is accepted, but no branch reads it.
     */
    private val content: @Composable (Any?) -> Unit = { scope ->
        when (id) {
            // Ids 0 to 28 each map to fixed content, and several ids render identical text. Cancel
            // appears at 2, 5, 8, 14, 21, 23, 24, 26 and 28; save at 3, 6, 9 and 22; overwrite at
            // 18 and 25. Editing one of these branches changes only that id, not the others that
            // show the same words.
            0 -> {
                // The 8.dp bottom padding belongs to the heading itself, so the gap to whatever
                // the parent places below it moves with this slot.
                Text(
                    text = stringResource(R.string.timetable_management_title),
                    modifier = Modifier.padding(bottom = 8.dp),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.headlineSmall,
                )
            }

            1 -> {
                // Row is written fully qualified because it is not among the imports. Start
                // arrangement with vertical centering keeps the icon and label side by side on one
                // centered line.
                androidx.compose.foundation.layout.Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // contentDescription is null, so accessibility services announce only the
                    // label text next to the icon, not the icon as well.
                    Icon(imageVector = Icons.Filled.Add, contentDescription = null)
                    // The fixed 8.dp gap between icon and label is repeated in the import button
                    // (id 4); change both to keep the two buttons alike.
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(text = stringResource(R.string.action_create))
                }
            }

            2 -> {
                Text(text = stringResource(R.string.action_cancel))
            }

            3 -> {
                Text(text = stringResource(R.string.action_save))
            }

            4 -> {
                // Same icon, spacer and label layout as id 1, with the download icon and the
                // import label instead.
                androidx.compose.foundation.layout.Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(imageVector = Icons.Filled.FileDownload, contentDescription = null)
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(text = stringResource(R.string.action_import))
                }
            }

            5 -> {
                Text(text = stringResource(R.string.action_cancel))
            }

            6 -> {
                Text(text = stringResource(R.string.action_save))
            }

            7 -> {
                // Two-line empty state with 16.dp padding on every side. The title comes first,
                // then a 4.dp gap, then a smaller onSurfaceVariant description so it reads as
                // secondary to the title.
                Column(
                    modifier = Modifier.padding(16.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = stringResource(R.string.timetable_empty_title),
                        style = MaterialTheme.typography.titleMedium,
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = stringResource(R.string.timetable_empty_description),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }

            8 -> {
                Text(text = stringResource(R.string.action_cancel))
            }

            9 -> {
                Text(text = stringResource(R.string.action_save))
            }

            10 -> {
                Text(text = stringResource(R.string.action_save_changes))
            }

            11 -> {
                Text(text = stringResource(R.string.label_template))
            }

            // Inside Card's content lambda, `this` is the card's ColumnScope. It is passed as the
            // scope argument to the hint, along with the current composer and changed set to 0.
            12 -> {
                // The card body is the file import's hint (ImportComposables.xlsHintContent), so this branch
                // only sets the full width and the surfaceVariant container color.
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    colors = CardDefaults.cardColors(
                        containerColor = MaterialTheme.colorScheme.surfaceVariant,
                    ),
                    content = { ImportComposables.xlsHintContent(this, currentComposer, 0) },
                )
            }

            13 -> {
                Text(text = stringResource(R.string.action_confirm))
            }

            14 -> {
                Text(text = stringResource(R.string.action_cancel))
            }

            // Ids 15 to 17 limit their labels to one line and cut overflow with an ellipsis; the
            // other text-only branches leave wrapping to Text's defaults.
            15 -> {
                Text(
                    text = stringResource(R.string.action_save_current_as_template),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }

            16 -> {
                Text(
                    text = stringResource(R.string.action_import_template),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }

            17 -> {
                Text(
                    text = stringResource(R.string.action_export_all),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }

            18 -> {
                Text(text = stringResource(R.string.action_overwrite))
            }

            19 -> {
                Text(text = stringResource(R.string.action_rename))
            }

            20 -> {
                Text(text = stringResource(R.string.action_skip))
            }

            21 -> {
                Text(text = stringResource(R.string.action_cancel))
            }

            22 -> {
                Text(text = stringResource(R.string.action_save))
            }

            23 -> {
                Text(text = stringResource(R.string.action_cancel))
            }

            24 -> {
                Text(text = stringResource(R.string.action_cancel))
            }

            25 -> {
                Text(text = stringResource(R.string.action_overwrite))
            }

            26 -> {
                Text(text = stringResource(R.string.action_cancel))
            }

            27 -> {
                Text(text = stringResource(R.string.action_apply))
            }

            28 -> {
                Text(text = stringResource(R.string.action_cancel))
            }

            else -> {
                // Any id not matched above, including negative ids or ids above 28, falls through
                // to the delete label. An out-of-range id therefore still draws text rather than
                // nothing.
                Text(text = stringResource(R.string.action_delete))
            }
        }
    }
}

/** Composable Kotlin code draws a slot directly: `ComposeSlot(n)(scope)`. */
@Composable
operator fun ComposeSlot.invoke(scope: Any?) = invoke(scope, currentComposer, 0)
