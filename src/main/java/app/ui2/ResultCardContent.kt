/*
 * Renders one of two composable contents depending on kind: a slider thumb, or a card body with a
 * template's title, its description, an optional check mark and a preview. The boolean checked
 * serves as the thumb's enabled flag for kind 0 and as the switch for the check mark otherwise.
 * first and second are cast inside invoke, so their types must match the kind chosen at
 * construction.
 */
package app.ui2

import android.graphics.Bitmap
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.schedule.ui.TemplatePreviewList
import live.LiveTemplate

class ResultCardContent(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val checked: Boolean
) : @Composable (Any?) -> Unit {

    @Composable
    override fun invoke(receiver: Any?) {
        when (kind) {
            // The receiver argument is unused in both branches. The thumb takes its interaction
            // source from first and its colors from second.
            0 -> SliderDefaults.Thumb(
                interactionSource = first as MutableInteractionSource,
                colors = second as SliderColors,
                enabled = checked
            )

            else -> {
                val thumbSelected = first as LiveTemplate
                // The bitmap may be null, and it is passed on as it is.
                val resultCardContent = second as Bitmap?
                Column(
                    modifier = Modifier.padding(16.dp)
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The text column takes weight 1f, so it fills the width the row has left
                        // and keeps the check icon pinned to the end edge.
                        Column(
                            modifier = Modifier.weight(1f)
                        ) {
                            // title and description are string resource ids, resolved on every
                            // recomposition.
                            Text(
                                text = stringResource(thumbSelected.title),
                                style = MaterialTheme.typography.titleMedium
                            )
                            Spacer(modifier = Modifier.height(4.dp))
                            Text(
                                text = stringResource(thumbSelected.description),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodyMedium
                            )
                        }
                        if (checked) {
                            // contentDescription is null, so the check mark is decorative and
                            // provides no spoken label.
                            Icon(
                                imageVector = Icons.Rounded.Check,
                                contentDescription = null,
                                tint = MaterialTheme.colorScheme.primary
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(12.dp))
                    // The bitmap in second is handed to TemplatePreviewList together with the same item.
                    TemplatePreviewList(thumbSelected, resultCardContent)
                }
            }
        }
    }
}
