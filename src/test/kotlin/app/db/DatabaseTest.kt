/*
 * Exercises the schedule DAO against the real database that DatabaseHolder opens in the
 * Robolectric application. Each test inits the holder, writes through the DAO and reads back by
 * taking the first emission of its flows. The tests cover list columns surviving storage and a
 * timetable's rows leaving with it. They also cover a setting flow seeing a later write, a day
 * holding one note, and the generated schema check.
 */
package app.db

import android.app.Application
import androidx.room.util.performBlocking
import androidx.test.core.app.ApplicationProvider
import com.star.schedule.db.AppDatabase_Impl
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app's database as DatabaseHolder opens it (AppDatabase_Impl), through the DAO. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabaseTest {
    private lateinit var dao: ScheduleRepository

    @Before
    fun open() {
        DatabaseHolder.init(ApplicationProvider.getApplicationContext())
        dao = DatabaseHolder.db.scheduleDao()
    }

    /**
     * Seeds one timetable with one course, one lesson time and one day note, and returns the new
     * id for the tests to query by.
     */
    private suspend fun timetableWithRows(): Long {
        val id = dao.insertTimetable(Timetable(name = "Term", startDate = "2025-09-01"))
        dao.insertCourse(Course(timetableId = id, name = "Maths", teacher = "Li", location = "A101",
            dayOfWeek = 2, periods = listOf(1, 2), weeks = listOf(1, 3, 5)))
        dao.insertLessonTime(LessonTime(timetableId = id, period = 1, startTime = "08:00", endTime = "08:45"))
        // The note is keyed by a LocalDate and reads back as its ISO text, 2025-09-02.
        dao.setDayNote(id, LocalDate.of(2025, 9, 2), "Quiz")
        return id
    }

    @Test
    fun timetableWithItsRowsIsReadBack() = runBlocking {
        val id = timetableWithRows()
        assertEquals("Term", dao.timetableFlow(id).first()!!.name)
        val course = dao.coursesFlow(id).first().single()
        // List columns come back as written, with their order kept.
        assertEquals(listOf(1, 2), course.periods)
        assertEquals(listOf(1, 3, 5), course.weeks)
        assertEquals("08:45", dao.lessonTimesFlow(id).first().single().endTime)
        // first() takes only the current contents of each flow, not later changes.
        assertEquals(listOf("2025-09-02" to "Quiz"), dao.dayNotesFlow(id).first().map { it.date to it.content })
    }

    @Test
    fun deletingTimetableRemovesItsRows() = runBlocking {
        val id = timetableWithRows()
        // The row is fetched first so that the delete is given the stored entity with its id.
        dao.deleteTimetable(dao.timetableFlow(id).first()!!)
        assertNull(dao.timetableFlow(id).first())
        assertTrue(dao.coursesFlow(id).first().isEmpty())
        assertTrue(dao.lessonTimesFlow(id).first().isEmpty())
        assertTrue(dao.dayNotesFlow(id).first().isEmpty())
    }

    @Test
    fun writtenSettingIsSeenByItsFlow() = runBlocking {
        // The collector starts on IO before the write. first with a predicate waits past any
        // earlier value until it sees true.
        val seen = async(Dispatchers.IO) { dao.settingFlow("hide_from_recents").first { it == "true" } }
        dao.setSetting("hide_from_recents", "true")
        // The timeout turns a flow that never sees the write into a failure instead of a hang.
        assertEquals("true", withTimeout(10_000) { seen.await() })
    }

    @Test
    fun secondNoteOfTheSameDayReplacesTheFirst() = runBlocking {
        val id = dao.insertTimetable(Timetable(name = "Notes", startDate = "2025-09-01"))
        dao.setDayNote(id, LocalDate.of(2025, 9, 3), "first")
        // Same timetable and same date, so the second call must leave a single note holding
        // second.
        dao.setDayNote(id, LocalDate.of(2025, 9, 3), "second")
        assertEquals(listOf("second"), dao.dayNotesFlow(id).first().map { it.content })
    }

    @Test
    fun schemaCheckPassesOnOpen() {
        val db = DatabaseHolder.db as AppDatabase_Impl
        val result = runBlocking(Dispatchers.IO) {
            // Runs the generated delegate's schema validation on a read-only connection outside a
            // transaction, and returns its result.
            performBlocking(db, true, false) { ScheduleDatabaseDelegate(db).onValidateSchema(it) }
        }
        // The expected-versus-found text is shown only when the check fails.
        assertTrue(result.expectedFoundMsg, result.isValid)
    }
}
