/*
 * Draws a card's content in one of two layouts, chosen by mode. Both constructor states are read
 * during composition, so the card recomposes when either changes. With mode 0 the states are read
 * as a list of Timetable and an id, and the row shows a date icon and a label naming the timetable
 * with that id. With any other mode the first state is read as an optional Bitmap and the second
 * as a Color, and the row shows a small image or icon next to a sample text, each tinted with
 * pickContrastColor of that Color. The casts are unchecked, so a caller must pass states holding
 * the kinds its mode expects.
 */
package app.schedule.ui

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.DateRange
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.db.Timetable
import com.star.schedule.R

/**
 * Both states are typed State<*> because their meaning depends on mode. A value of the wrong kind
 * fails at the cast, or when the list's elements are read, during composition.
 */
class CardContentLambda(
    private val timetablesState: State<*>,
    private val activity: State<*>,
    private val mode: Int
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        when (mode) {
            0 -> {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = Icons.Rounded.DateRange,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.onPrimary
                    )
                    Spacer(Modifier.width(12.dp))
                    // Picks the first timetable whose id equals the id in activity. With ids [1,
                    // 2] and an active id 2, the second timetable's name is used. When no id
                    // matches, the not-selected string is formatted into the label instead.
                    @Suppress("UNCHECKED_CAST")
                    val name = (timetablesState.value as List<Timetable>)
                        .firstOrNull { it.id == activity.value as Long? }?.name
                        ?: stringResource(R.string.timetable_not_selected)
                    Text(
                        text = stringResource(R.string.current_timetable_label, name),
                        color = MaterialTheme.colorScheme.onPrimary,
                        style = MaterialTheme.typography.titleMedium
                    )
                }
            }

            else -> {
                Row(
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val bitmap = timetablesState.value as Bitmap?
                    // 有位图时按预览颜色着色显示，否则显示默认通知图标
                    bitmap?.let {
                        // ColorFilter.tint blends with SrcIn by default, so the bitmap appears as
                        // one flat color in the shape of its opaque pixels, with corners trimmed
                        // by the 4 dp rounded clip.
                        Image(
                            bitmap = it.asImageBitmap(),
                            contentDescription = null,
                            modifier = Modifier.size(18.dp).clip(RoundedCornerShape(4.dp)),
                            colorFilter = ColorFilter.tint(pickContrastColor(activity.value as Color))
                        )
                    } ?: Icon(
                        painter = painterResource(R.drawable.ic_notification),
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = pickContrastColor(activity.value as Color)
                    )
                    Spacer(Modifier.width(8.dp))
                    // The text uses the same contrast color as the image or icon, so the whole
                    // sample row previews one color.
                    Text(
                        stringResource(R.string.color_preview_sample),
                        color = pickContrastColor(activity.value as Color),
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
        }
    }
}
