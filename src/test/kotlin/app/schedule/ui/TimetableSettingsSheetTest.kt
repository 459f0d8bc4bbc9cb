/*
 * Shows TimetableSettingsSheet for a freshly inserted timetable with one 08:00-08:45 lesson time,
 * then drives its Save, its add and edit sheets, the template sheet's Apply and Export all, and
 * the template delete action, checking each result in the database. Sheets open in windows of
 * their own, so a button is found through the window whose root holds the sheet's title, and one
 * left beyond the half-open sheet is pressed through its semantics click action. Database-backed
 * lists appear asynchronously, so icons are waited for and results polled. Work that toasts from
 * the IO thread needs a Looper there, or is run on the main dispatcher with the main looper idled
 * by hand.
 */
package app.schedule.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onParent
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import app.db.DatabaseHolder
import app.db.LessonTime
import app.db.LessonTimeTemplate
import app.db.ScheduleRepository
import app.db.Timetable
import app.transfer.parseTemplates
import app.ui2.ScheduleActionTask
import java.io.ByteArrayOutputStream
import kotlinx.serialization.json.Json
import com.star.schedule.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The timetable settings sheet: its Save, the template sheet's Apply and its Delete button. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TimetableSettingsSheetTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Each call adds another "Term" timetable to the shared database, so tests refer to it by its
     * id, never by its name.
     */
    private fun open(): Triple<ComponentActivity, ScheduleRepository, Timetable> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        DatabaseHolder.init(activity)
        val dao = DatabaseHolder.db.scheduleDao()
        val timetable = runBlocking {
            val id = dao.insertTimetable(Timetable(name = "Term", startDate = "2025-02-24"))
            dao.insertLessonTime(LessonTime(timetableId = id, period = 1, startTime = "08:00", endTime = "08:45"))
            dao.timetableFlow(id).first()!!
        }
        // The dismiss callback does nothing, so the sheet stays composed after Save.
        activity.setContent { TimetableSettingsSheet(timetable, {}, dao, rememberModalBottomSheetState()) }
        return Triple(activity, dao, timetable)
    }

    private fun ComponentActivity.text(id: Int) = rule.onNodeWithText(getString(id))

    // The template list comes from a database flow, which the rule's idling does not wait for.
    private fun ComponentActivity.icon(id: Int) = getString(id).let { description ->
        rule.waitUntil(5_000) { rule.onAllNodesWithContentDescription(description).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription(description)
    }

    @Test
    fun saveStoresTheEditedSettings() {
        val (activity, dao, timetable) = open()
        activity.text(R.string.label_name).performTextReplacement("Autumn")
        // Save can sit below the visible part of the sheet's scrolling content, so it is scrolled
        // into view before the click.
        activity.text(R.string.action_save).performScrollTo().performClick()
        // The update is asynchronous, so the stored name is polled.
        rule.waitUntil(5_000) { runBlocking { dao.timetableFlow(timetable.id).first()!!.name } == "Autumn" }
    }

    @Test
    fun aCourseAddedAndEditedAndALessonTimeAddedThroughTheirSheetsAreStored() {
        val (activity, dao, timetable) = open()
        activity.icon(R.string.content_desc_add_course).performScrollTo().performClick()
        activity.text(R.string.label_course_name).performTextReplacement("Physics")
        // The Save of the add-course sheet's window, not the settings sheet's under it.
        val addCourseWindow = hasAnyAncestor(isRoot() and hasAnyDescendant(hasText(activity.getString(R.string.title_add_course))))
        // The half-open sheet leaves its button below the screen: the button's click action is run.
        rule.onNode(hasText(activity.getString(R.string.action_save)) and addCourseWindow, true).onParent().performSemanticsAction(SemanticsActions.OnClick)
        // The course row appears once the sheet's save has run in the background.
        rule.waitUntil(5_000) { runBlocking { dao.coursesFlow(timetable.id).first() }.any { it.name == "Physics" } }

        // Its edit sheet renames it.
        activity.icon(R.string.content_desc_edit_course).performScrollTo().performClick()
        activity.text(R.string.label_course_name).performTextReplacement("Chemistry")
        val editWindow = hasAnyAncestor(isRoot() and hasAnyDescendant(hasText(activity.getString(R.string.title_edit_course))))
        // Passing true searches the unmerged tree, which finds the Text itself; its parent is the
        // button that carries the click action.
        rule.onNode(hasText(activity.getString(R.string.action_save)) and editWindow, true).onParent().performSemanticsAction(SemanticsActions.OnClick)
        // Exactly one course, named Chemistry, so the edit changed the row rather than adding
        // another.
        rule.waitUntil(5_000) { runBlocking { dao.coursesFlow(timetable.id).first() }.map { it.name } == listOf("Chemistry") }

        // The new lesson time keeps the sheet's 08:00-08:45: the one there is removed first.
        runBlocking { dao.lessonTimesFlow(timetable.id).first().forEach { dao.deleteLessonTime(it) } }
        activity.icon(R.string.content_desc_add_lesson_time).performScrollTo().performClick()
        // The lesson-time dialog's Confirm, pressed through its parent's click action like the
        // Saves above.
        rule.onNode(hasText(activity.getString(R.string.action_confirm)), true).onParent().performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(5_000) {
            runBlocking { dao.lessonTimesFlow(timetable.id).first() }.map { Triple(it.period, it.startTime, it.endTime) } == listOf(Triple(1, "08:00", "08:45"))
        }
    }

    @Test
    fun aTemplateIsAppliedFromTheTemplateSheet() {
        val (activity, dao, timetable) = open()
        runBlocking {
            // The template is saved before the template sheet opens, so its list already holds
            // Late.
            dao.saveTemplate("Late", listOf(LessonTime(timetableId = 0, period = 1, startTime = "10:00", endTime = "10:45")), false, 1, 1)
        }
        // The template label opens the template sheet.
        activity.text(R.string.label_template).performScrollTo().performClick()
        activity.icon(R.string.content_desc_apply_template).performClick()
        // Apply confirms replacing the timetable's lesson times.
        activity.text(R.string.action_apply).performClick()
        rule.waitUntil(5_000) {
            // The 08:00 time is replaced by the template's single 10:00 time.
            runBlocking { dao.lessonTimesFlow(timetable.id).first() }.map { it.startTime } == listOf("10:00")
        }
    }

    @Test
    fun exportAllWritesOneJsonFileHoldingEveryTemplate() {
        val (activity, dao, _) = open()
        runBlocking {
            for ((name, start) in listOf("Morning" to "08:00", "Evening" to "18:00")) {
                // The end time comes from replacing ":00" with ":45", so 08:00 gives 08:45 and
                // 18:00 gives 18:45.
                dao.saveTemplate(name, listOf(LessonTime(timetableId = 0, period = 1, startTime = start, endTime = start.replace(":00", ":45"))), true, 1, 1)
            }
        }
        activity.text(R.string.label_template).performScrollTo().performClick()
        // Only waits for the template list to be shown; the returned node is not used.
        activity.icon(R.string.content_desc_apply_template)
        activity.text(R.string.action_export_all).performClick()
        // The picker returns the file chosen.
        val uri = Uri.parse("content://test/lesson_time_templates.json")
        // Under the test rule the export goes on, and toasts, on the IO thread that wrote the file: it gets a looper.
        val out = object : ByteArrayOutputStream() { override fun close() { if (Looper.myLooper() == null) Looper.prepare() } }
        // Robolectric's resolver returns this stream when the chosen URI is opened for writing.
        shadowOf(activity.contentResolver).registerOutputStream(uri, out)
        // Answers the create-document request Robolectric recorded as if the user had picked uri.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(uri))
        // Idles the main looper on each poll so the result callback runs, until the export has
        // written bytes.
        rule.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); out.size() > 0 }
        // The database outlives a test in this JVM: every template in it.
        val stored = runBlocking(Dispatchers.IO) {
            // Reads every template name straight from the lesson_time_template table on the IO
            // dispatcher; the generator moves the cursor one row per element, c.count times.
            DatabaseHolder.db.query("SELECT name FROM lesson_time_template", null).use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }
        }
        val written = parseTemplates(Json, out.toString("UTF-8"))
        // Sorting both lists makes the check independent of order: every stored template must be
        // in the file, and nothing else.
        assertEquals(stored.sorted(), written.map { it.templateName }.sorted())
        // Evening's single item keeps its times through the export.
        assertEquals(listOf("18:00-18:45"), written.single { it.templateName == "Evening" }.lessonTimes.map { "${it.startTime}-${it.endTime}" })
    }

    // The delete dialog's button, run on the main thread: under the test rule the sheet's scope would resume its
    // toast on the IO thread.
    @Test
    fun theDeleteButtonDeletesTheTemplate() {
        val (activity, dao, _) = open()
        val template = runBlocking {
            dao.saveTemplate("Early", listOf(LessonTime(timetableId = 0, period = 1, startTime = "07:00", endTime = "07:45")), false, 1, 1)
            dao.getTemplateByName("Early")!!
        }
        val pending = mutableStateOf<LessonTimeTemplate?>(template)
        // Runs the delete action directly on a Main-dispatcher scope, with the template also held
        // as the pending state.
        ScheduleActionTask(CoroutineScope(Dispatchers.Main), activity, dao, template, pending, 3).invoke()
        // The rule's waitUntil is not used here, so a plain deadline bounds the loop that idles
        // the main looper.
        val end = System.currentTimeMillis() + 5_000
        // A toast left over from an earlier test in this class may be showing: wait for this one.
        val deleted = activity.getString(R.string.toast_template_deleted)
        while (ShadowToast.getTextOfLatestToast() != deleted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The template no longer exists under its name.
        assertNull(runBlocking { dao.getTemplateByName("Early") })
        // The loop also ends at the deadline, so the toast is asserted once more to fail if it
        // never showed.
        assertEquals(deleted, ShadowToast.getTextOfLatestToast())
    }
}
