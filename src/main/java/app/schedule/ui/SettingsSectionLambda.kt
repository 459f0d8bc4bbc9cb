/*
 * Renders one small settings or about-screen element, chosen by the index given at construction,
 * through a function object that takes a Composer and change flags. Compose calls invoke, which
 * hands both arguments to the content lambda; content then reads idx and emits one text, icon or
 * row. idx is the only state and never changes, so an instance draws the same branch on every
 * recomposition. Indexes 0 to 28 each have their own branch, and any other value falls through to
 * a Close icon.
 */
package app.schedule.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Code
import androidx.compose.material.icons.rounded.Favorite
import androidx.compose.material.icons.rounded.Group
import androidx.compose.material.icons.rounded.Image
import androidx.compose.material.icons.rounded.Info
import androidx.compose.material.icons.rounded.LooksOne
import androidx.compose.material.icons.rounded.Notifications
import androidx.compose.material.icons.rounded.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.star.schedule.R

/** Small composable slots (titles, labels, icons) of the settings and about screens, picked by [idx]. */
@Suppress("FunctionName", "UNUSED_PARAMETER", "ControlFlowWithEmptyBody", "LocalVariableName")
class SettingsSectionLambda(private val idx: Int) : (Composer, Int) -> Unit {
    /**
     * Casts content to ComposableLambda so it can be called with an explicit Composer and change
     * mask; if the lambda is not a ComposableLambda at runtime, the cast throws
     * ClassCastException.
     */
    override fun invoke(composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(composer, changed)
    }

    /**
     * Built once per instance but reads idx each time it runs, so the when below picks the same
     * branch for the life of the object.
     */
    private val content: @Composable () -> Unit = {
        when (idx) {
            0 -> Text(stringResource(R.string.update_dialog_title))
            // Header row that fills the width, starts at the left and centres its children
            // vertically: a primary-tinted group icon, then an 8 dp gap, then the bold title.
            1 -> Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = Icons.Rounded.Group,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.primary,
                )
                Spacer(Modifier.width(8.dp))
                // The string and typography are read inside the Row's content lambda, so they
                // resolve during composition and follow locale and theme changes.
                val teamTitle = stringResource(R.string.about_team_title)
                val titleStyle = MaterialTheme.typography.titleMedium
                Text(
                    text = teamTitle,
                    fontWeight = FontWeight.Bold,
                    style = titleStyle,
                )
            }
            // The member-count resource is formatted with the fixed argument 2, so the shown count
            // does not depend on any runtime data.
            2 -> Text(
                stringResource(R.string.about_team_member_count, 2),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
            3 -> Text(stringResource(R.string.about_github))
            // A literal string rather than a resource, so it stays the same in every locale.
            4 -> Text("github.com/example-dev/example-project")
            5 -> Icon(
                imageVector = Icons.Rounded.Code,
                contentDescription = null,
            )
            // Also a literal string, shown unchanged in every locale.
            6 -> Text("1234567890")
            7 -> Icon(
                imageVector = Icons.Rounded.Group,
                contentDescription = null,
            )
            8 -> Text(stringResource(R.string.about_sponsor))
            9 -> Text(stringResource(R.string.about_sponsor_subtitle))
            10 -> Icon(
                imageVector = Icons.Rounded.Favorite,
                contentDescription = null,
            )
            11 -> Text(stringResource(R.string.day_note_label))
            12 -> Text(stringResource(R.string.day_note_placeholder))
            // Unlike most icons here, this one has a content description from resources, so
            // accessibility services announce it instead of skipping it.
            13 -> Icon(
                imageVector = Icons.Rounded.Close,
                contentDescription = stringResource(R.string.content_desc_close_hint),
                tint = MaterialTheme.colorScheme.onSecondary,
            )
            14 -> Text(stringResource(R.string.notification_test_title))
            15 -> Text(stringResource(R.string.reminder_toggle_title))
            // Like the other texts, this uses the default Text style, so the calling layout sets
            // how it looks.
            16 -> Text(stringResource(R.string.notification_test_support_delayed))
            17 -> Icon(
                imageVector = Icons.Rounded.Notifications,
                contentDescription = null,
            )
            18 -> Text(stringResource(R.string.hide_from_recents_title))
            19 -> Text(stringResource(R.string.hide_from_recents_support))
            20 -> Icon(
                imageVector = Icons.Rounded.VisibilityOff,
                contentDescription = null,
            )
            21 -> Text(stringResource(R.string.about_app_title))
            22 -> Icon(
                imageVector = Icons.Rounded.Info,
                contentDescription = null,
            )
            23 -> Text(stringResource(R.string.live_capsule_bg_support))
            24 -> Text(stringResource(R.string.only_first_continuous_title))
            25 -> Text(stringResource(R.string.only_first_continuous_support))
            // Indexes 5, 7, 10, 17, 20, 22, 26 and 28 emit only an icon with a null description,
            // which accessibility services treat as decorative.
            26 -> Icon(
                imageVector = Icons.Rounded.LooksOne,
                contentDescription = null,
            )
            27 -> Text(stringResource(R.string.notification_icon_title))
            // This is the last numbered branch; the else below handles negative indexes and any
            // index above 28, showing a Close icon described by the reset-to-default string.
            28 -> Icon(
                imageVector = Icons.Rounded.Image,
                contentDescription = null,
            )
            else -> Icon(
                imageVector = Icons.Rounded.Close,
                contentDescription = stringResource(R.string.action_reset_default),
            )
        }
    }
}
