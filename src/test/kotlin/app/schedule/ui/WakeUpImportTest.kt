/*
 * Runs WakeUp share-code imports end to end against a Python share server started as a child
 * process. The test posts a five-part schedule to the server to get a key, then runs
 * WakeUpImporter once with an unknown key and once with the real one. Before each test, the
 * Robolectric application context and the Room database from DatabaseHolder are set up. The server
 * process is kept in a field so that the @After method can destroy it even when an assertion
 * throws. Results are read back through the repository's flows and raw SQL.
 */
package app.schedule.ui

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.db.DatabaseHolder
import app.db.ScheduleRepository
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** WakeUp share-code import against the stand-in share service (stubs/wakeup_share_server.py). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WakeUpImportTest {
    private lateinit var context: Application
    private lateinit var dao: ScheduleRepository
    /**
     * Stays null until the test launches the server, so stop() does nothing for a test that threw
     * before launching it.
     */
    private var server: Process? = null

    @Before
    fun open() {
        context = ApplicationProvider.getApplicationContext()
        DatabaseHolder.init(context)
        dao = DatabaseHolder.db.scheduleDao()
    }

    @After
    fun stop() {
        server?.destroy()
    }

    /**
     * Runs a single-value query on the IO dispatcher and reads column 0 of the first row; the
     * query has to return at least one row.
     */
    private suspend fun scalar(sql: String) = withContext(Dispatchers.IO) {
        DatabaseHolder.db.query(sql, null).use { it.moveToFirst(); it.getLong(0) }
    }

    private suspend fun timetableCount() = scalar("SELECT COUNT(*) FROM timetable")

    /**
     * Renders one timetable's lesson times and courses as strings, taking the first emission of
     * each flow, so a single assertEquals can compare both lists as a pair.
     */
    private suspend fun rows(id: Long) =
        dao.lessonTimesFlow(id).first().map { "${it.period} ${it.startTime}-${it.endTime}" } to
            dao.coursesFlow(id).first().map { "${it.name}|${it.teacher}|${it.location}|${it.dayOfWeek}|${it.periods}|${it.weeks}" }

    @Test
    fun shareCodeImportsTheSharedScheduleAndAnUnknownOneNothing() = runBlocking {
        val process = ProcessBuilder("python3", "stubs/wakeup_share_server.py").start()
        server = process
        // readLine blocks until the server prints its "port N" line, so the POST below cannot run
        // before the port is known.
        val base = "http://127.0.0.1:" + process.inputStream.bufferedReader().readLine().removePrefix("port ")
        System.setProperty("schedule.wakeup.url", base)
        // Five JSON documents, one per line: an id, the lesson times, the table settings, the
        // course names, and the course arrangements, which refer back to the course through id 7.
        val shared = listOf(
            """{"id":1}""",
            """[{"node":1,"startTime":"08:00","endTime":"08:45"},{"node":2,"startTime":"08:55","endTime":"09:40"}]""",
            """{"tableName":"Shared","showSun":false,"startDate":"2025-9-1"}""",
            """[{"id":7,"courseName":"Physics"}]""",
            """[{"id":7,"day":3,"startNode":1,"step":2,"startWeek":1,"endWeek":6,"type":1,"room":"L2","teacher":"Zhao"}]"""
        ).joinToString("\n")
        val put = URL("$base/share_schedule/put").openConnection() as HttpURLConnection
        put.requestMethod = "POST"
        put.doOutput = true
        put.outputStream.use { it.write(shared.toByteArray()) }
        // The key is the hex string under "data", matched with a regex rather than parsed; the !!
        // makes the test fail at once if the response has no key.
        val key = Regex("\"data\": \"([a-f0-9]+)\"").find(put.inputStream.bufferedReader().readText())!!.groupValues[1]

        // Counting timetables before the unknown key proves that a failed import inserts nothing,
        // whatever rows earlier tests left in the shared database.
        val before = timetableCount()
        assertFalse(WakeUpImporter("0123abcd", dao, context).run())
        assertEquals(before, timetableCount())

        assertTrue(WakeUpImporter(key, dao, context).run())
        // The successful import is taken to be the newest timetable, the one with the largest id.
        val id = scalar("SELECT MAX(id) FROM timetable")
        val timetable = dao.timetableFlow(id).first()!!
        // The start date comes back zero-padded, and showSun false becomes showWeekend false.
        assertEquals(listOf("Shared", "2025-09-01", false), listOf(timetable.name, timetable.startDate, timetable.showWeekend))
        // startNode 1 with step 2 gives periods [1, 2]; startWeek 1 to endWeek 6 with type 1 gives
        // [1, 3, 5], the odd weeks only.
        assertEquals(
            listOf("1 08:00-08:45", "2 08:55-09:40") to listOf("Physics|Zhao|L2|3|[1, 2]|[1, 3, 5]"),
            rows(id)
        )
    }
}
