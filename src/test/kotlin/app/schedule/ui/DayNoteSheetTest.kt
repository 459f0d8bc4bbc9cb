/*
 * Shows DayNoteSheet in a Robolectric activity over the shared database and presses its Save and
 * then its Delete. The test watches the selected-date state it hands the sheet: the sheet sets it
 * to null when it finishes, and only then is the database read. Between the two steps the
 * activity's content is replaced, the second time with the saved note in the notes map, keyed by
 * its date string.
 */
package app.schedule.ui

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.db.DatabaseHolder
import app.db.DayNote
import app.db.ScheduleRepository
import app.db.Timetable
import com.star.schedule.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate

/** The day-note sheet's Save and Delete against the app's database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DayNoteSheetTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Passed to the sheet and expected back as the note's date, LocalDate's ISO string.
     */
    private val date = LocalDate.of(2025, 3, 5)

    /**
     * Sets fresh content on the activity and returns the selected-date state given to the sheet,
     * so the caller can wait for it to turn null; the note text sits in its own state, seeded with
     * text.
     */
    private fun showSheet(activity: ComponentActivity, dao: ScheduleRepository, id: Long, text: String, notes: Map<String, *>) =
        mutableStateOf<LocalDate?>(date).also { selected ->
            val note = mutableStateOf(text)
            activity.setContent {
                DayNoteSheet(date, note, rememberCoroutineScope(), rememberModalBottomSheetState(), notes, dao, id, selected)
            }
        }

    @Test
    fun saveStoresTheTrimmedNoteAndDeleteRemovesIt() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        DatabaseHolder.init(activity)
        val dao = DatabaseHolder.db.scheduleDao()
        val id = runBlocking { dao.insertTimetable(Timetable(name = "Term", startDate = "2025-02-24")) }

        // Leading and trailing spaces must be stripped on save.
        var selected = showSheet(activity, dao, id, "  Exam at 9  ", emptyMap<String, DayNote>())
        rule.onNodeWithText(activity.getString(R.string.day_note_save)).performClick()
        // The sheet clears the selected date once it is done, which marks the write as finished.
        rule.waitUntil(5_000) { selected.value == null }
        // single fails unless this new timetable has exactly one note.
        val saved = runBlocking { dao.dayNotesFlow(id).first() }.single()
        assertEquals(date.toString(), saved.date)
        assertEquals("Exam at 9", saved.content)

        // The map is keyed by the date string, the same key the stored note carries.
        selected = showSheet(activity, dao, id, saved.content, mapOf(saved.date to saved))
        rule.onNodeWithText(activity.getString(R.string.day_note_delete)).performClick()
        rule.waitUntil(5_000) { selected.value == null }
        // After Delete the timetable has no notes left.
        assertTrue(runBlocking { dao.dayNotesFlow(id).first() }.isEmpty())
    }
}
