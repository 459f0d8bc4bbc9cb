package app.settings.sync

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isOff
import androidx.compose.ui.test.isOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.compose.ComposeViewHelper
import app.db.DatabaseHolder
import app.db.Timetable
import app.widget2.IndexedQuery
import androidx.room.coroutines.createFlow
import app.screens.MainScreenContent
import com.star.schedule.MainActivity
import com.star.schedule.R
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlarmManager

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun hideFromRecentsTurnedOnInTheSettingsIsStoredAndTheStoppedAppLeavesTheRecents() {
        // Behind the integrity check (it fails under Robolectric): what MainActivity runs after a passed one.
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        val activity = controller.get()
        DatabaseHolder.init(activity)
        val repository = DatabaseHolder.db.scheduleDao()
        runBlocking {
            val id = repository.insertTimetable(Timetable(name = "Term", startDate = LocalDate.now().toString()))
            repository.setSetting("current_timetable", "$id")
            // Reminders on for it: the settings page then shows its further switches.
            repository.setSetting("reminder_enabled_timetable", "$id")
            repository.setSetting("hide_from_recents", "false")
        }
        ComposeViewHelper.setComposeContent(activity, composableLambdaInstance(-174601902, true, MainScreenContent(activity, 0)))
        controller.start().resume().visible()

        rule.onNodeWithContentDescription("Settings title").performClick()
        val title = activity.getString(R.string.hide_from_recents_title)
        rule.waitUntil(10_000) { rule.onAllNodesWithText(title).fetchSemanticsNodes().isNotEmpty() }
        // Its switch is the one beside the title's row.
        val row = rule.onNodeWithText(title).performScrollTo().fetchSemanticsNode().boundsInRoot
        val index = rule.onAllNodes(isToggleable()).fetchSemanticsNodes()
            .indexOfFirst { it.boundsInRoot.center.y in row.top..row.bottom + 2 * row.height }
        rule.onAllNodes(isToggleable())[index].performClick()
        rule.waitUntil(10_000) { runBlocking { repository.settingFlow("hide_from_recents").first() } == "true" }
        rule.waitUntil(5_000) { rule.onAllNodes(isToggleable() and isOn()).fetchSemanticsNodes().any { it.boundsInRoot.center.y in row.top..row.bottom + 2 * row.height } }

        controller.pause().stop()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theTimetablePickedInTheSettingsBecomesTheCurrentOne() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        val activity = controller.get()
        DatabaseHolder.init(activity)
        val repository = DatabaseHolder.db.scheduleDao()
        val second = runBlocking {
            // The database outlives a test in this JVM: only these two timetables are listed.
            @Suppress("UNCHECKED_CAST")
            createFlow(repository.database, false, arrayOf("timetable")) { IndexedQuery(19)(it) as List<Timetable> }
                .first().forEach { repository.deleteTimetable(it) }
            val first = repository.insertTimetable(Timetable(name = "Spring", startDate = LocalDate.now().toString()))
            repository.setSetting("current_timetable", "$first")
            repository.insertTimetable(Timetable(name = "Autumn", startDate = LocalDate.now().toString()))
        }
        ComposeViewHelper.setComposeContent(activity, composableLambdaInstance(-174601902, true, MainScreenContent(activity, 0)))
        controller.start().resume().visible()

        rule.onNodeWithContentDescription("Settings title").performClick()
        // The card names the current timetable.
        val card = activity.getString(R.string.current_timetable_label, "Spring")
        rule.waitUntil(10_000) { rule.onAllNodesWithText(card).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText(card).performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Autumn").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Autumn").performClick()
        rule.waitUntil(10_000) { runBlocking { repository.settingFlow("current_timetable").first() } == "$second" }
    }

    // The colour picker draws into bitmaps.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theColourSheetsOkStoresTheShownCapsuleColour() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        val activity = controller.get()
        DatabaseHolder.init(activity)
        val repository = DatabaseHolder.db.scheduleDao()
        runBlocking {
            val id = repository.insertTimetable(Timetable(name = "Term", startDate = LocalDate.now().toString()))
            repository.setSetting("current_timetable", "$id")
            repository.setSetting("reminder_enabled_timetable", "$id")
            // Not a colour: the row shows the default one.
            repository.setSetting("live_capsule_bg_color", "none")
        }
        ComposeViewHelper.setComposeContent(activity, composableLambdaInstance(-174601902, true, MainScreenContent(activity, 0)))
        controller.start().resume().visible()

        rule.onNodeWithContentDescription("Settings title").performClick()
        val row = activity.getString(R.string.live_capsule_bg_title)
        rule.waitUntil(10_000) { rule.onAllNodesWithText(row).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText(row).performScrollTo().performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText(activity.getString(R.string.color_picker_title)).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasText(activity.getString(android.R.string.ok)) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(10_000) { runBlocking { repository.settingFlow("live_capsule_bg_color").first() } != "none" }
        assertEquals(0xFFFFE082.toInt(), android.graphics.Color.parseColor(runBlocking { repository.settingFlow("live_capsule_bg_color").first() }))
    }

    @Test
    fun theReminderSwitchTurnsTheCurrentTimetablesRemindersOnAndOff() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        val activity = controller.get()
        DatabaseHolder.init(activity)
        val repository = DatabaseHolder.db.scheduleDao()
        // Notifications and exact alarms allowed.
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val id = runBlocking {
            val id = repository.insertTimetable(Timetable(name = "Term", startDate = LocalDate.now().toString()))
            repository.setSetting("current_timetable", "$id")
            repository.setSetting("reminder_enabled_timetable", "")
            id
        }
        ComposeViewHelper.setComposeContent(activity, composableLambdaInstance(-174601902, true, MainScreenContent(activity, 0)))
        controller.start().resume().visible()

        rule.onNodeWithContentDescription("Settings title").performClick()
        val title = activity.getString(R.string.reminder_toggle_title)
        rule.waitUntil(10_000) { rule.onAllNodesWithText(title).fetchSemanticsNodes().isNotEmpty() }
        // Its switch is the one inside the title's row; it is enabled once the current timetable is known.
        val inTheRow = SemanticsMatcher("in the row") { rule.onNodeWithText(title).fetchSemanticsNode().boundsInRoot.contains(it.boundsInRoot.center) }
        val reminderSwitch = isToggleable() and isEnabled() and inTheRow
        for ((expected, state) in listOf("$id" to isOn(), "" to isOff())) {
            rule.waitUntil(10_000) { rule.onAllNodes(reminderSwitch).fetchSemanticsNodes().size == 1 }
            rule.onNode(reminderSwitch).performClick()
            // The view model's coroutine resumes on the main looper after each database step.
            rule.waitUntil(10_000) {
                shadowOf(Looper.getMainLooper()).idle()
                runBlocking { repository.settingFlow("reminder_enabled_timetable").first() } == expected &&
                    rule.onAllNodes(reminderSwitch and state).fetchSemanticsNodes().size == 1
            }
        }
    }

    @Test
    fun theTestNotificationRowPostsATestReminder() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        val activity = controller.get()
        DatabaseHolder.init(activity)
        val repository = DatabaseHolder.db.scheduleDao()
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        runBlocking {
            val id = repository.insertTimetable(Timetable(name = "Term", startDate = LocalDate.now().toString()))
            repository.setSetting("current_timetable", "$id")
            // Reminders on for it: the test rows show.
            repository.setSetting("reminder_enabled_timetable", "$id")
        }
        ComposeViewHelper.setComposeContent(activity, composableLambdaInstance(-174601902, true, MainScreenContent(activity, 0)))
        controller.start().resume().visible()

        rule.onNodeWithContentDescription("Settings title").performClick()
        val row = hasText(activity.getString(R.string.notification_test_support_instant)) and hasClickAction()
        rule.waitUntil(10_000) { rule.onAllNodes(row).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(row).performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        // The reminder's receiver reads the setting on a background coroutine.
        val notifications = shadowOf(activity.getSystemService(NotificationManager::class.java))
        rule.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            notifications.allNotifications.any {
                it.extras.getString(Notification.EXTRA_TITLE) == activity.getString(R.string.notification_test_course)
            }
        }
    }

    @Test
    fun closingTheStartupHintHidesItAndStoresIt() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        val activity = controller.get()
        DatabaseHolder.init(activity)
        val repository = DatabaseHolder.db.scheduleDao()
        runBlocking { repository.setSetting("startup_hint_closed", "false") }
        ComposeViewHelper.setComposeContent(activity, composableLambdaInstance(-174601902, true, MainScreenContent(activity, 0)))
        controller.start().resume().visible()

        rule.onNodeWithContentDescription("Settings title").performClick()
        val close = activity.getString(R.string.content_desc_close_hint)
        rule.waitUntil(10_000) { rule.onAllNodesWithContentDescription(close).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription(close).performClick()
        rule.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            runBlocking { repository.settingFlow("startup_hint_closed").first() } == "true" &&
                rule.onAllNodesWithContentDescription(close).fetchSemanticsNodes().isEmpty()
        }
    }
}
