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
import app.db.ScheduleRepository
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlarmManager

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity
    private lateinit var repository: ScheduleRepository

    /**
     * Stores what [setup] writes, then shows the settings tab. Behind the integrity check (it fails under
     * Robolectric): what MainActivity runs after a passed one.
     */
    private fun <T> openSettings(setup: suspend ScheduleRepository.() -> T): T {
        controller = Robolectric.buildActivity(MainActivity::class.java).create()
        activity = controller.get()
        DatabaseHolder.init(activity)
        repository = DatabaseHolder.db.scheduleDao()
        val result = runBlocking { repository.setup() }
        ComposeViewHelper.setComposeContent(activity, composableLambdaInstance(-174601902, true, MainScreenContent(activity, 0)))
        controller.start().resume().visible()
        rule.onNodeWithContentDescription(activity.getString(R.string.settings_title)).performClick()
        return result
    }

    /** A current timetable, with its reminders on or off (on, the page shows its further rows). */
    private suspend fun ScheduleRepository.currentTimetable(reminders: Boolean): Long {
        val id = insertTimetable(Timetable(name = "Term", startDate = LocalDate.now().toString()))
        setSetting("current_timetable", "$id")
        setSetting("reminder_enabled_timetable", if (reminders) "$id" else "")
        return id
    }

    private fun setting(key: String) = runBlocking { repository.settingFlow(key).first() }

    private fun waitForText(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    // Notifications and exact alarms allowed.
    private fun allowReminders() {
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
    }

    @Test
    fun hideFromRecentsTurnedOnInTheSettingsIsStoredAndTheStoppedAppLeavesTheRecents() {
        openSettings {
            currentTimetable(reminders = true)
            setSetting("hide_from_recents", "false")
        }
        val title = activity.getString(R.string.hide_from_recents_title)
        waitForText(title)
        // Its switch is the one beside the title's row.
        val row = rule.onNodeWithText(title).performScrollTo().fetchSemanticsNode().boundsInRoot
        val index = rule.onAllNodes(isToggleable()).fetchSemanticsNodes()
            .indexOfFirst { it.boundsInRoot.center.y in row.top..row.bottom + 2 * row.height }
        rule.onAllNodes(isToggleable())[index].performClick()
        rule.waitUntil(10_000) { setting("hide_from_recents") == "true" }
        rule.waitUntil(5_000) { rule.onAllNodes(isToggleable() and isOn()).fetchSemanticsNodes().any { it.boundsInRoot.center.y in row.top..row.bottom + 2 * row.height } }

        controller.pause().stop()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theTimetablePickedInTheSettingsBecomesTheCurrentOne() {
        val second = openSettings {
            // The database outlives a test in this JVM: only these two timetables are listed.
            @Suppress("UNCHECKED_CAST")
            createFlow(database, false, arrayOf("timetable")) { IndexedQuery(19)(it) as List<Timetable> }
                .first().forEach { deleteTimetable(it) }
            val first = insertTimetable(Timetable(name = "Spring", startDate = LocalDate.now().toString()))
            setSetting("current_timetable", "$first")
            insertTimetable(Timetable(name = "Autumn", startDate = LocalDate.now().toString()))
        }
        // The card names the current timetable.
        val card = activity.getString(R.string.current_timetable_label, "Spring")
        waitForText(card)
        rule.onNodeWithText(card).performClick()
        waitForText("Autumn")
        rule.onNodeWithText("Autumn").performClick()
        rule.waitUntil(10_000) { setting("current_timetable") == "$second" }
    }

    // The colour picker draws into bitmaps.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theColourSheetsOkStoresTheShownCapsuleColour() {
        openSettings {
            currentTimetable(reminders = true)
            // Not a colour: the row shows the default one.
            setSetting("live_capsule_bg_color", "none")
        }
        val row = activity.getString(R.string.live_capsule_bg_title)
        waitForText(row)
        rule.onNodeWithText(row).performScrollTo().performClick()
        waitForText(activity.getString(R.string.color_picker_title))
        rule.onNode(hasText(activity.getString(android.R.string.ok)) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(10_000) { setting("live_capsule_bg_color") != "none" }
        assertEquals(0xFFFFE082.toInt(), android.graphics.Color.parseColor(setting("live_capsule_bg_color")))
    }

    @Test
    fun theReminderSwitchTurnsTheCurrentTimetablesRemindersOnAndOff() {
        val id = openSettings { currentTimetable(reminders = false) }
        allowReminders()
        val title = activity.getString(R.string.reminder_toggle_title)
        waitForText(title)
        // Its switch is the one inside the title's row; it is enabled once the current timetable is known.
        val inTheRow = SemanticsMatcher("in the row") { rule.onNodeWithText(title).fetchSemanticsNode().boundsInRoot.contains(it.boundsInRoot.center) }
        val reminderSwitch = isToggleable() and isEnabled() and inTheRow
        for ((expected, state) in listOf("$id" to isOn(), "" to isOff())) {
            rule.waitUntil(10_000) { rule.onAllNodes(reminderSwitch).fetchSemanticsNodes().size == 1 }
            rule.onNode(reminderSwitch).performClick()
            // The view model's coroutine resumes on the main looper after each database step.
            rule.waitUntil(10_000) {
                shadowOf(Looper.getMainLooper()).idle()
                setting("reminder_enabled_timetable") == expected && rule.onAllNodes(reminderSwitch and state).fetchSemanticsNodes().size == 1
            }
        }
    }

    @Test
    fun theTestNotificationRowPostsATestReminder() {
        openSettings { currentTimetable(reminders = true) }
        allowReminders()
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
        openSettings { setSetting("startup_hint_closed", "false") }
        val close = activity.getString(R.string.content_desc_close_hint)
        rule.waitUntil(10_000) { rule.onAllNodesWithContentDescription(close).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription(close).performClick()
        rule.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            setting("startup_hint_closed") == "true" && rule.onAllNodesWithContentDescription(close).fetchSemanticsNodes().isEmpty()
        }
    }
}
