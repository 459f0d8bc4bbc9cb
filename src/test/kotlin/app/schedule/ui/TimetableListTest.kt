/*
 * Drives ScheduleScreen's timetable list in Robolectric over the shared database and checks the
 * effects either in the database or in intents Robolectric records. timetables reads every
 * timetable through a raw query, so tests can clear the list first and count what Create added.
 * Card icons are reached as children of the node that shows the timetable's name, so their order
 * decides which icon a test presses.
 */
package app.schedule.ui

import android.app.Application
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import androidx.room.coroutines.createFlow
import app.db.DatabaseHolder
import app.db.ScheduleRepository
import app.db.Timetable
import app.widget2.IndexedQuery
import com.star.schedule.R
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The timetable list of the schedule page: Create adds a timetable starting today, its card's Delete removes it;
 * Import opens the import sheets; Export asks for a file in the chosen format; a card tap opens its settings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TimetableListTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * The raw query's rows are cast to List<Timetable> without a check.
     */
    @Suppress("UNCHECKED_CAST")
    private fun timetables(dao: ScheduleRepository) = runBlocking {
        // createFlow runs the query from IndexedQuery(19) over the timetable table; first returns
        // its first emission, the rows at that moment.
        createFlow(dao.database, false, arrayOf("timetable")) { IndexedQuery(19)(it) as List<Timetable> }.first()
    }

    @Test
    fun createAddsATimetableAndDeleteRemovesIt() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        DatabaseHolder.init(activity)
        val dao = DatabaseHolder.db.scheduleDao()
        // The database outlives a test in this JVM: the list starts empty here.
        runBlocking { timetables(dao).forEach { dao.deleteTimetable(it) } }
        activity.setContent { ScheduleScreen(0.dp, dao) }

        rule.onNodeWithText(activity.getString(R.string.action_create)).performClick()
        // Creation is asynchronous, so the database is polled until the row exists.
        rule.waitUntil(5_000) { timetables(dao).size == 1 }
        val created = timetables(dao).single()
        // The new timetable takes the new_timetable_name string and today's date as an ISO string.
        assertEquals(activity.getString(R.string.new_timetable_name) to LocalDate.now().toString(), created.name to created.startDate)

        // The card's icons: export, delete (a refresh comes first only for a timetable with a supported config).
        rule.waitUntil(5_000) { rule.onAllNodesWithText(created.name).fetchSemanticsNodes().size == 1 }
        // With no refresh icon, the last child is delete; the database is polled right after the
        // click, with no confirmation step pressed.
        rule.onNodeWithText(created.name).onChildren().onLast().performClick()
        rule.waitUntil(5_000) { timetables(dao).isEmpty() }
    }

    @Test
    fun importOpensTheSourceSheetAndEachOptionItsSheet() {
        // Each option title paired with a string that only that option's sheet shows.
        val options = listOf(
            R.string.import_option_xuexitong_title to R.string.import_xls_hint,
            R.string.import_option_wakeup_title to R.string.wakeup_share_code_label,
            R.string.import_option_norvalio_title to R.string.label_base_url,
        )
        for ((option, shown) in options) {
            // A fresh activity for each option, destroyed at the end of the pass so every option
            // starts from the closed list.
            val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
            val activity = controller.get()
            DatabaseHolder.init(activity)
            activity.setContent { ScheduleScreen(0.dp, DatabaseHolder.db.scheduleDao()) }
            rule.onNodeWithText(activity.getString(R.string.action_import)).performClick()
            rule.onNodeWithText(activity.getString(option)).performClick()
            rule.waitUntil(5_000) { rule.onAllNodesWithText(activity.getString(shown)).fetchSemanticsNodes().isNotEmpty() }
            controller.pause().stop().destroy()
        }
    }

    // What the picked file then receives is TimetableExportTest's (under the test rule the export's toast would
    // run on the IO thread).
    @Test
    fun exportAsksForAFileNamedAfterTheTimetableInTheChosenFormat() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        DatabaseHolder.init(activity)
        val dao = DatabaseHolder.db.scheduleDao()
        runBlocking {
            timetables(dao).forEach { dao.deleteTimetable(it) }
            // The slash in the name is what the file name must not keep.
            dao.insertTimetable(Timetable(name = "Term/A", startDate = "2025-02-24"))
        }
        activity.setContent { ScheduleScreen(0.dp, dao) }

        rule.waitUntil(5_000) { rule.onAllNodesWithText("Term/A").fetchSemanticsNodes().isNotEmpty() }
        // With no update config there is no refresh icon, so the first child is export.
        rule.onNodeWithText("Term/A").onChildren().onFirst().performClick()
        // Choosing CSV asks for a file to write.
        rule.onNodeWithText("CSV").performClick()
        // Robolectric records the started activity instead of showing a picker, so its intent can
        // be read.
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        // The suggested title is the name with '/' replaced by '_' plus the .csv extension.
        assertEquals(Intent.ACTION_CREATE_DOCUMENT to "Term_A.csv", picker.action to picker.getStringExtra(Intent.EXTRA_TITLE))

        // A tap on the card opens its settings sheet.
        rule.onNodeWithText("Term/A").performClick()
        // label_name is only shown once the settings sheet is composed.
        rule.waitUntil(5_000) { rule.onAllNodesWithText(activity.getString(R.string.label_name)).fetchSemanticsNodes().isNotEmpty() }
    }
}
