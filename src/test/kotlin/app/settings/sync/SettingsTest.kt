/*
 * Exercises the main screen's settings tab under Robolectric, one control per test: two switches,
 * the timetable picker, the capsule colour sheet, the reminder toggle, the test reminder
 * notification and the startup hint. Every test starts with openSettings, which seeds the
 * database, installs the main screen content, runs the lifecycle and opens the tab. openSettings
 * also sets the controller, activity and repository fields that the helpers rely on. Controls are
 * found by their title's text or bounds and clicked. Results are confirmed by polling both the
 * stored setting and the node's state, idling the main looper where work resumes there.
 */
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
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import live.LiveTemplate
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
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

    /**
     * These three fields are set only by openSettings; calling setting() or allowReminders()
     * before it throws UninitializedPropertyAccessException.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity
    private lateinit var repository: ScheduleRepository

    /**
     * Stores what [setup] writes, then shows the settings tab. Behind the integrity check (it fails under
     * Robolectric): what MainActivity runs after a passed one.
     */
    private fun <T> openSettings(setup: suspend ScheduleRepository.() -> T): T {
        // create() only, so the database is seeded and the content installed before start, resume
        // and visible run.
        controller = Robolectric.buildActivity(MainActivity::class.java).create()
        activity = controller.get()
        DatabaseHolder.init(activity)
        repository = DatabaseHolder.db.scheduleDao()
        // runBlocking finishes all seeding before the screen first reads the database; the block's
        // value is passed back so a test can use an id it created.
        val result = runBlocking { repository.setup() }
        ComposeViewHelper.setComposeContent(activity, composableLambdaInstance(-174601902, true, MainScreenContent(activity, 0)))
        controller.start().resume().visible()
        // The settings tab is opened through the node whose content description is the settings
        // title string.
        rule.onNodeWithContentDescription(activity.getString(R.string.settings_title)).performClick()
        return result
    }

    /** A current timetable, with its reminders on or off (on, the page shows its further rows). */
    private suspend fun ScheduleRepository.currentTimetable(reminders: Boolean): Long {
        // The start date is today, so the timetable is in its first week.
        val id = insertTimetable(Timetable(name = "Term", startDate = LocalDate.now().toString()))
        setSetting("current_timetable", "$id")
        // Reminders off is stored as an empty string, which the reminder-switch test expects after
        // turning them off.
        setSetting("reminder_enabled_timetable", if (reminders) "$id" else "")
        return id
    }

    /**
     * Blocks for the first emission of a setting's flow; it is called inside waitUntil polls, so
     * it is re-read on every check.
     */
    private fun setting(key: String) = runBlocking { repository.settingFlow(key).first() }

    private fun waitForText(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    // Notifications and exact alarms allowed.
    private fun allowReminders() {
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Both grants come after openSettings, since the activity they act on exists only after
        // that call.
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
        // The index is into the same ordered list of toggleable nodes that the click uses; if
        // nothing matches, indexOfFirst gives -1 and the click lookup fails.
        val index = rule.onAllNodes(isToggleable()).fetchSemanticsNodes()
            .indexOfFirst { it.boundsInRoot.center.y in row.top..row.bottom + 2 * row.height }
        rule.onAllNodes(isToggleable())[index].performClick()
        // The stored value is checked first, then the switch in that band must show as on.
        rule.waitUntil(10_000) { setting("hide_from_recents") == "true" }
        rule.waitUntil(5_000) { rule.onAllNodes(isToggleable() and isOn()).fetchSemanticsNodes().any { it.boundsInRoot.center.y in row.top..row.bottom + 2 * row.height } }

        // With hide_from_recents stored as true, pausing and stopping the activity is expected to
        // leave it finishing.
        controller.pause().stop()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theOnlyFirstOfConsecutiveLessonsSwitchShowsAndStoresItsOwnSetting() {
        openSettings {
            currentTimetable(reminders = true)
            setSetting("notify_only_for_first_continuous_class", "false")
            setSetting("hide_from_recents", "false")
        }
        val title = activity.getString(R.string.only_first_continuous_title)
        waitForText(title)
        rule.onNodeWithText(title).performScrollTo()
        // Role Switch plus the title's bounds narrows the match to one node; the title is
        // re-fetched on every evaluation, so scrolling cannot leave the bounds stale.
        val inTheRow = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Switch) and
            SemanticsMatcher("in the row") { rule.onNodeWithText(title).fetchSemanticsNode().boundsInRoot.contains(it.boundsInRoot.center) }
        // On, then off again; the hide-from-recents setting stays as it was.
        for ((expected, state) in listOf("true" to isOn(), "false" to isOff())) {
            rule.onNode(isToggleable() and inTheRow).performClick()
            rule.waitUntil(10_000) {
                // Idling the main looper on every poll lets work posted there run between checks.
                shadowOf(Looper.getMainLooper()).idle()
                setting("notify_only_for_first_continuous_class") == expected && rule.onAllNodes(isToggleable() and inTheRow and state).fetchSemanticsNodes().size == 1
            }
        }
        // Only the toggled key may change; hide_from_recents keeps the value seeded in
        // openSettings.
        assertEquals("false", setting("hide_from_recents"))
    }

    @Test
    fun theTimetablePickedInTheSettingsBecomesTheCurrentOne() {
        // The block's last expression is the second insert, so openSettings returns the Autumn id
        // that the picker must store.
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
        // The picker's choice is confirmed through the stored setting only, matched against the
        // Autumn id.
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
        // Clicking the row opens the colour sheet, whose title the next line waits for.
        rule.onNodeWithText(row).performScrollTo().performClick()
        waitForText(activity.getString(R.string.color_picker_title))
        // The OK node is matched by text and click action and pressed through its OnClick
        // semantics action, so the node holding the click handler is the one triggered.
        rule.onNode(hasText(activity.getString(android.R.string.ok)) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        // Any value other than "none" means OK wrote a colour.
        rule.waitUntil(10_000) { setting("live_capsule_bg_color") != "none" }
        // parseColor turns the stored string into an ARGB int, so any spelling of the same colour
        // passes the comparison.
        assertEquals(0xFFFFE082.toInt(), android.graphics.Color.parseColor(setting("live_capsule_bg_color")))
    }

    @Test
    fun theReminderSwitchTurnsTheCurrentTimetablesRemindersOnAndOff() {
        // Reminders start off, so the first pass expects the timetable id to be stored and the
        // second an empty string.
        val id = openSettings { currentTimetable(reminders = false) }
        allowReminders()
        val title = activity.getString(R.string.reminder_toggle_title)
        waitForText(title)
        // Its switch is the one inside the title's row; it is enabled once the current timetable is known.
        val inTheRow = SemanticsMatcher("in the row") { rule.onNodeWithText(title).fetchSemanticsNode().boundsInRoot.contains(it.boundsInRoot.center) }
        // isEnabled is part of the matcher, so no click is sent before the switch can act on it.
        val reminderSwitch = isToggleable() and isEnabled() and inTheRow
        for ((expected, state) in listOf("$id" to isOn(), "" to isOff())) {
            // Re-waited on each pass because the switch can be briefly disabled while the previous
            // change is handled.
            rule.waitUntil(10_000) { rule.onAllNodes(reminderSwitch).fetchSemanticsNodes().size == 1 }
            rule.onNode(reminderSwitch).performClick()
            // The view model's coroutine resumes on the main looper after each database step.
            rule.waitUntil(10_000) {
                shadowOf(Looper.getMainLooper()).idle()
                setting("reminder_enabled_timetable") == expected && rule.onAllNodes(reminderSwitch and state).fetchSemanticsNodes().size == 1
            }
        }
    }

    // The icon is decoded and the colour sheet draws into bitmaps.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theTestReminderIsTheCapsuleThatTheSettingsSetUp() {
        // A distinct colour and an empty template and icon path give each later wait a value to
        // change from.
        openSettings {
            currentTimetable(reminders = true)
            setSetting("live_capsule_bg_color", "#80CBC4")
            setSetting("flyme_live_template", "")
            setSetting("live_capsule_icon_path", "")
        }
        allowReminders()
        val image = Uri.parse("content://test/icon.png")
        // An 8 by 8 PNG is encoded in memory and registered for the content URI, so the picker's
        // result points at a decodable image.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(activity.contentResolver).registerInputStream(image, ByteArrayInputStream(png.toByteArray()))
        // tap waits until a node matches, then invokes OnClick through semantics, which reaches
        // the node without scrolling to it.
        fun tap(matcher: SemanticsMatcher) {
            rule.waitUntil(10_000) { rule.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }
            rule.onNode(matcher).performSemanticsAction(SemanticsActions.OnClick)
        }
        // The icon, through the image picker.
        tap(hasText(activity.getString(R.string.notification_icon_title)) and hasClickAction())
        // Answers the intent the icon row started for a result with RESULT_OK and the registered
        // image URI.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(image))
        // orEmpty turns a missing setting into "" so the check does not throw; it passes once the
        // stored path ends in custom_live_icon.png.
        rule.waitUntil(10_000) { setting("live_capsule_icon_path").orEmpty().endsWith("custom_live_icon.png") }
        // The template, through its sheet's card; the colour, through its sheet's OK.
        val templateRow = activity.getString(R.string.live_notification_template_title)
        tap(hasText(templateRow) and hasClickAction())
        // Leaving out nodes that also carry the row's title keeps the row that opened the sheet
        // from matching, so the Classic card in the sheet is tapped.
        tap(hasText(activity.getString(LiveTemplate.Classic.title)) and hasClickAction() and !hasText(templateRow))
        rule.waitUntil(10_000) { setting("flyme_live_template") == "Classic" }
        tap(hasText(activity.getString(R.string.live_capsule_bg_title)) and hasClickAction())
        tap(hasText(activity.getString(android.R.string.ok)) and hasClickAction())
        // The only requirement is that OK replaced the seeded colour; the notification below must
        // then carry whatever was stored.
        rule.waitUntil(10_000) { setting("live_capsule_bg_color") != "#80CBC4" }

        tap(hasText(activity.getString(R.string.notification_test_support_instant)) and hasClickAction())
        // The reminder's receiver reads the settings on a background coroutine.
        val notifications = shadowOf(activity.getSystemService(NotificationManager::class.java))
        val course = activity.getString(R.string.notification_test_course)
        rule.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            notifications.allNotifications.any { it.extras.getString(Notification.EXTRA_TITLE) == course }
        }
        // single fails if no notification, or more than one, has the test course as its title.
        val notification = notifications.allNotifications.single { it.extras.getString(Notification.EXTRA_TITLE) == course }
        // The notification's colour must equal the stored capsule colour, parsed to the same ARGB
        // int.
        assertEquals(android.graphics.Color.parseColor(setting("live_capsule_bg_color")), notification.color)
        // The content view must use the upcoming-lesson layout of the template chosen in the
        // sheet.
        assertEquals(LiveTemplate.Classic.upcomingLayout, notification.contentView.layoutId)
        // The RemoteViews are inflated into a throwaway FrameLayout so that their texts and icon
        // can be read as ordinary views.
        val capsule = notification.contentView.apply(activity, FrameLayout(activity))
        fun text(id: Int) = capsule.findViewById<TextView>(id)!!.text.toString()
        assertEquals(course, text(R.id.live_title))
        assertEquals(activity.getString(R.string.notification_test_location), text(R.id.location))
        // The time is the one the texts name.
        assertEquals(notification.extras.getString(Notification.EXTRA_TEXT), activity.getString(R.string.reminder_notification_text, text(R.id.location), text(R.id.live_time)))
        // A BitmapDrawable in the icon view shows that a decoded bitmap was set there rather than
        // left empty.
        assertTrue(capsule.findViewById<ImageView>(R.id.live_icon)!!.drawable is BitmapDrawable)
    }

    @Test
    fun closingTheStartupHintHidesItAndStoresIt() {
        // Only the hint flag is seeded; no timetable is needed for the hint to appear.
        openSettings { setSetting("startup_hint_closed", "false") }
        val close = activity.getString(R.string.content_desc_close_hint)
        rule.waitUntil(10_000) { rule.onAllNodesWithContentDescription(close).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription(close).performClick()
        // The wait passes only when the flag is stored as true and the close control is gone, so
        // both the stored value and the hidden hint are confirmed.
        rule.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            setting("startup_hint_closed") == "true" && rule.onAllNodesWithContentDescription(close).fetchSemanticsNodes().isEmpty()
        }
    }
}
