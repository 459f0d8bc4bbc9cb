/*
 * Drives the schedule screen's import sheet and timetable cards in Robolectric against a local
 * Python portal server run as a child process, then checks what the database holds. A UI test
 * writes the course JSON into a temp file, starts the server with a fixed account, password and
 * that file, opens an activity showing ScheduleScreen over the shared database, and reads results
 * back through the repository's flows. The server reports its port on its first stdout line, so
 * serve must run before a base URL is typed or stored in a config. The last test checks
 * UpdateConfigFormat.parse alone, without UI or server.
 */
package app.schedule.ui

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.unit.dp
import androidx.room.coroutines.createFlow
import app.db.Course
import app.db.DatabaseHolder
import app.db.LessonTime
import app.db.ScheduleRepository
import app.db.Timetable
import app.schedule.update.UpdateConfig
import app.schedule.update.UpdateConfigFormat
import app.widget2.IndexedQuery
import com.star.schedule.R
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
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

/** The school-account import and the timetable card's refresh, against the portal stand-in (stubs/portal_server.py). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountImportTest {
    /**
     * An empty compose rule launches no activity: each test builds its own through Robolectric and
     * sets its content itself.
     */
    @get:Rule
    val rule = createEmptyComposeRule()
    /**
     * One temp file per test instance, handed to the server by path; the refresh test writes it
     * only after starting the server and adding its timetables.
     */
    private val file = File.createTempFile("portal", ".json").apply { deleteOnExit() }
    /**
     * Kept so stop can end the child process; it stays null in the parse-only test, hence the safe
     * call there.
     */
    private var server: Process? = null

    @After
    fun stop() {
        server?.destroy()
    }

    /** Writes the stand-in's timetable file (the stand-in reads it on every request). */
    private fun write(vararg courses: String) = file.writeText(
        """{"lessonTimes": [["08:00", "08:45"], ["08:55", "09:40"]], "courses": [${courses.joinToString(",") {
            """{"name": "$it", "teacher": "Li", "location": "A101", "day": 2, "periods": "1-2", "weeks": "1-3"}"""
        }}]}"""
    )

    /**
     * Starts the server with a fixed account, a fixed password and the course file, then blocks on
     * the first stdout line, which must read "port N". removePrefix leaves N, so the base URL
     * becomes the loopback address with that port; a line without the prefix would give a
     * malformed URL.
     */
    private fun serve(): String {
        val process = ProcessBuilder("python3", "stubs/portal_server.py", "--user", "ann", "--password", "pw", file.path).start()
        server = process
        return "http://127.0.0.1:" + process.inputStream.bufferedReader().readLine().removePrefix("port ")
    }

    /**
     * Builds a resumed ComponentActivity, initialises the shared database holder with it and shows
     * ScheduleScreen over the repository; both are returned so a test can click the UI and query
     * the rows it caused.
     */
    private fun open(): Pair<ComponentActivity, ScheduleRepository> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        DatabaseHolder.init(activity)
        val dao = DatabaseHolder.db.scheduleDao()
        activity.setContent { ScheduleScreen(0.dp, dao) }
        return activity to dao
    }

    /**
     * Snapshots one timetable as strings, so a whole table compares in one assertEquals: lesson
     * times as "period start-end", courses as pipe-joined fields with lists printed by toString,
     * e.g. "Maths|Li|A101|2|[1, 2]|[1, 2, 3]".
     */
    private fun rows(dao: ScheduleRepository, id: Long) = runBlocking {
        dao.lessonTimesFlow(id).first().map { "${it.period} ${it.startTime}-${it.endTime}" } to
            dao.coursesFlow(id).first().map { "${it.name}|${it.teacher}|${it.location}|${it.dayOfWeek}|${it.periods}|${it.weeks}" }
    }

    /**
     * Finds the one node showing the given string resource; the interaction fails if none or
     * several match.
     */
    private fun ComponentActivity.text(id: Int) = rule.onNodeWithText(getString(id))

    @Test
    fun importSignsInAndStoresTheTimetableAsCurrentAndAWrongPasswordStoresNothing() {
        write("Maths", "Physics")
        val base = serve()
        val (activity, dao) = open()
        // Reads the current_timetable setting afresh on each call, so its value before the import
        // can be compared with its value after a failed sign-in.
        val current = { runBlocking { dao.settingFlow("current_timetable").first() } }
        val before = current()
        activity.text(R.string.action_import).performClick()
        activity.text(R.string.import_option_norvalio_title).performClick()
        // The sheet opens asynchronously; the base URL field appearing shows it is ready for
        // input.
        rule.waitUntil(5_000) { rule.onAllNodesWithText(activity.getString(R.string.label_base_url)).fetchSemanticsNodes().isNotEmpty() }
        activity.text(R.string.label_base_url).performTextReplacement(base)
        activity.text(R.string.label_account).performTextReplacement("ann")
        activity.text(R.string.label_password).performTextReplacement("wrong")
        // The sheet's Import button, below the half-open sheet's edge: its click action is run.
        val importButton = rule.onNode(hasText(activity.getString(R.string.action_import)) and hasAnyAncestor(isDialog()))
        importButton.performSemanticsAction(SemanticsActions.OnClick)
        val failed = activity.getString(R.string.norvalio_error_login_failed)
        // The login-failed message appears in the still-open sheet once the server has refused the
        // password.
        rule.waitUntil(5_000) { rule.onAllNodesWithText(failed).fetchSemanticsNodes().isNotEmpty() }
        // A refused sign-in stores nothing, so current_timetable still holds its earlier value.
        assertEquals(before, current())

        // The sheet stays open after the failure, so the password is corrected and the same button
        // node is pressed again.
        activity.text(R.string.label_password).performTextReplacement("pw")
        importButton.performSemanticsAction(SemanticsActions.OnClick)
        // The sheet closes once everything is stored.
        rule.waitUntil(5_000) { rule.onAllNodesWithText(activity.getString(R.string.label_base_url)).fetchSemanticsNodes().isEmpty() }
        // A successful import stores the new timetable's id as text under current_timetable; the
        // !! fails the test if it was never set.
        val id = current()!!.toLong()
        // The file's periods "1-2" and weeks "1-3" are stored expanded as [1, 2] and [1, 2, 3],
        // and its two lesson times are numbered from 1 in file order.
        assertEquals(
            listOf("1 08:00-08:45", "2 08:55-09:40") to listOf("Maths|Li|A101|2|[1, 2]|[1, 2, 3]", "Physics|Li|A101|2|[1, 2]|[1, 2, 3]"),
            rows(dao, id)
        )
        val timetable = runBlocking { dao.timetableFlow(id).first()!! }
        // The stored autoUpdateJson must parse back to a Remote config with the same base URL and
        // credentials that were typed.
        assertEquals(UpdateConfig.Remote(base, "ann", "pw"), UpdateConfigFormat.parse(timetable.autoUpdateJson!!))
        // The base URL is also kept in the school_base_url setting.
        assertEquals(base, runBlocking { dao.settingFlow("school_base_url").first() })
    }

    /**
     * The raw query result is cast to List<Timetable> without a check.
     */
    @Suppress("UNCHECKED_CAST")
    @Test
    fun refreshReplacesTheCoursesWithTheFreshOnesAndAFailedOneToastsAndKeepsThem() {
        // The server starts before any course file is written; it is only asked for courses once a
        // refresh runs.
        val base = serve()
        val (activity, dao) = open()
        // Inserts a timetable whose config points at the server with the given password, plus one
        // 07:00-07:45 lesson time and one day-1 Maths course, so a refresh that keeps or replaces
        // them shows in the rows.
        fun add(name: String, password: String) = runBlocking {
            val config = UpdateConfigFormat.format(UpdateConfig.Remote(base, "ann", password))
            dao.insertTimetable(Timetable(name = name, startDate = "2025-02-24", autoUpdateJson = config)).also {
                dao.insertLessonTime(LessonTime(timetableId = it, period = 1, startTime = "07:00", endTime = "07:45"))
                dao.insertCourse(Course(timetableId = it, name = "Maths", teacher = "Li", location = "A101", dayOfWeek = 1, periods = listOf(1), weeks = listOf(1)))
            }
        }
        // The database outlives a test in this JVM: the list holds only these two cards.
        runBlocking {
            // createFlow runs the query from IndexedQuery(19) over the timetable table; first
            // takes its first emission, and each row it returns is deleted through the repository.
            createFlow(dao.database, false, arrayOf("timetable")) { IndexedQuery(19)(it) as List<Timetable> }.first().forEach { dao.deleteTimetable(it) }
        }
        val id = add("Portal term", "pw")
        // Same server with the wrong password, so this card's refresh must fail at sign-in.
        val stale = add("Stale term", "old")
        // Portal term's refresh should bring History and Art in place of Maths.
        write("History", "Art")
        // The card's icons: refresh (for a supported config), export, delete.
        val refresh = { name: String -> rule.onNodeWithText(name).onChildren().onFirst() }
        // Cards appear once the timetable flow has emitted.
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Stale term").fetchSemanticsNodes().isNotEmpty() }

        refresh("Stale term").performClick()
        // The expected toast is auto_update_failed formatted with the same login-failed message
        // that the import sheet shows.
        val failed = activity.getString(R.string.auto_update_failed, activity.getString(R.string.norvalio_error_login_failed))
        // The toast is posted to the main looper, which the rule's waiting does not run.
        rule.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); ShadowToast.getTextOfLatestToast() == failed }
        // After the failure the refresh icon is enabled again rather than left disabled.
        refresh("Stale term").assertIsEnabled()
        // A failed refresh keeps the stale rows: the single 07:00 lesson time and the day-1 Maths
        // course.
        assertEquals(listOf("1 07:00-07:45") to listOf("Maths|Li|A101|1|[1]|[1]"), rows(dao, stale))

        refresh("Portal term").performClick()
        // Polls until two courses are stored, which is when the replacement has finished.
        rule.waitUntil(5_000) { rows(dao, id).second.size == 2 }
        // Lesson times are replaced as well, so 07:00-07:45 gives way to the file's two times;
        // only course names, the text before the first pipe, are compared.
        assertEquals(
            listOf("1 08:00-08:45", "2 08:55-09:40") to listOf("History", "Art"),
            rows(dao, id).let { (times, courses) -> times to courses.map { it.substringBefore('|') } }
        )
    }

    @Test
    fun configTextThatIsNoKnownConfigParsesToNull() {
        // Three distinct failures: text that is not JSON, an unknown type value, and a remote type
        // without a base URL or credentials; each must give null rather than throw.
        assertNull(UpdateConfigFormat.parse("not json"))
        assertNull(UpdateConfigFormat.parse("""{"type": "other", "baseUrl": "http://a"}"""))
        assertNull(UpdateConfigFormat.parse("""{"type": "remote"}"""))
    }
}
