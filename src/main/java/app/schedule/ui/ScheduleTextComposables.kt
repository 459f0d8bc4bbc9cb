package app.schedule.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.NotificationsActive
import androidx.compose.material.icons.rounded.NotificationsOff
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import app.ui2.IconCall

/** Composable contents the settings page's lowered pieces (CaptureLambdaApp) hand to library composables. */
object ScheduleTextComposables {
    /** The reminder row's AnimatedContent content: the notification icon, on or off as the reminder. */
    @JvmField
    val notificationIconContent: ComposableLambda =
        composableLambdaInstance(-1, false) { _: Any?, on: Any?, composer: Composer, _: Int ->
            IconCall.icon(
                if (on == true) Icons.Rounded.NotificationsActive else Icons.Rounded.NotificationsOff,
                null, Modifier, 0L, composer, 0, 8
            )
        }
}
