/*
 * Draws the About screen in Compose. It consists of a scaffold whose top bar comes from
 * ComposableSlot, a scrolling column with the version label and five cards, and a sponsor dialog.
 * One remembered flag ties the sponsor card to the dialog: the card sets it, and both dialog exits
 * clear it. The file-level lambdas are fixed slot contents that other screens can use.
 */
@file:JvmName("AboutScreenKt")

package app.schedule.ui

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.about.AboutComposables
import app.screens.VersionLabelAction
import com.star.schedule.R

/** The top bar's back arrow (ComposableSlot kind 0). */
@JvmField
val backIconContent: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Rounded.ArrowBack, contentDescription = null) }

/** The top bar's title (ComposableSlot kind 2). */
@JvmField
val topBarTitleContent: @Composable () -> Unit = { Text(stringResource(R.string.about_app_title)) }

/** A dismiss button's label (ComposableSlot's last kind): cancel. */
@JvmField
val dismissButtonContent: @Composable RowScope.() -> Unit = { ComposeSlot(2)(this) }

/**
 * The About page: the top bar of ComposableSlot kind 2 (back runs [onBack]), then the version label
 * and the about cards (app/screens ComposableSlot 19 to 23: intro, team and the three links; the project
 * and group cards run OpenLinkAction, the sponsor card opens the sponsor dialog, closed by ComposableSlot 24).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun AboutScreen(onBack: () -> Unit) {
    // The screen must be hosted in an Activity, or this cast throws. VersionLabelAction and
    // OpenLinkAction both receive that Activity.
    val activity = LocalContext.current as Activity
    // remember keeps the flag across recompositions but not across a configuration change, so an
    // open dialog closes when the Activity is recreated.
    val showSponsor = remember { mutableStateOf(false) }
    // onBack is handed to the slot, so the back arrow's click runs it.
    Scaffold(topBar = ComposableSlot(onBack, 2, 0) as @Composable () -> Unit) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            (VersionLabelAction(activity) as @Composable () -> Unit)()
            // Slots 19 to 23 give five cards in order. Only 21, 22 and 23 react to clicks.
            for (slot in 19..23) {
                // Each slot's content becomes the card's column content.
                val content = app.screens.ComposableSlot(slot) as @Composable ColumnScope.() -> Unit
                // The project card (21) opens the project page, the group card (22) the group link.
                if (slot == 21 || slot == 22) {
                    // slot - 21 maps the project card to link 0 and the group card to link 1.
                    Card(onClick = OpenLinkAction(activity, slot - 21) as () -> Unit, modifier = Modifier.fillMaxWidth(), content = content)
                } else if (slot == 23) {
                    // The sponsor card only sets the flag, and the dialog below reacts to it.
                    Card(onClick = { showSponsor.value = true }, modifier = Modifier.fillMaxWidth(), content = content)
                } else {
                    Card(modifier = Modifier.fillMaxWidth(), content = content)
                }
            }
        }
    }
    // Both dismissing and confirming clear the flag, which removes the dialog on the next
    // recomposition.
    if (showSponsor.value) {
        AlertDialog(
            onDismissRequest = { showSponsor.value = false },
            confirmButton = {
                TextButton(onClick = { showSponsor.value = false }, content = app.screens.ComposableSlot(24) as @Composable RowScope.() -> Unit)
            },
            title = AboutComposables.thirdCardHeadline as @Composable () -> Unit,
            text = AboutComposables.thirdCardSupporting as @Composable () -> Unit
        )
    }
}
