/*
 * Runs CourseOverlapValidator directly to edit Physics (day 2, periods 3-4) while Maths holds day
 * 1, periods 1-2, weeks 1-16. The form's values are mutableStateOf holders, and the list of
 * courses to check against leaves out the edited one, so a course never clashes with itself. The
 * validator's work runs in the runBlocking scope, which the test drains before asserting.
 */
package app.schedule.ui

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.db.Course
import app.db.DatabaseHolder
import app.db.Timetable
import com.star.schedule.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The course editor's Save (CourseOverlapValidator, then saveCourse) against the app's database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CourseEditTest {

    @Test
    fun overlappingEditIsRefusedAndAFreeOneUpdatesTheCourse() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Application>()
        DatabaseHolder.init(context)
        val dao = DatabaseHolder.db.scheduleDao()
        val id = dao.insertTimetable(Timetable(name = "Term", startDate = "2025-09-01"))
        dao.insertCourse(Course(timetableId = id, name = "Maths", teacher = "", location = "A101",
            dayOfWeek = 1, periods = listOf(1, 2), weeks = (1..16).toList()))
        val physicsId = dao.insertCourse(Course(timetableId = id, name = "Physics", teacher = "", location = "B2",
            dayOfWeek = 2, periods = listOf(3, 4), weeks = (1..16).toList()))
        val physics = dao.coursesFlow(id).first().single { it.id == physicsId }
        // Every course but the one being edited: only these are checked for overlap.
        val others = dao.coursesFlow(id).first().filter { it.id != physicsId }
        val error = mutableStateOf("")
        var saved = false
        // The name is given with spaces around it, so the stored name shows whether saving trims
        // it.
        fun save(periods: String) = CourseOverlapValidator(
            context, others, this, mutableStateOf(" Physics II "), mutableStateOf("B3"), mutableStateOf("1"),
            mutableStateOf(periods), mutableStateOf("1-8"), error, dao, physics, { saved = true }, mutableStateOf("Wang")
        ).invoke()

        // Moving to day 1, periods 2-3, shares period 2 with Maths in weeks 1-8, so the error is
        // set and nothing is saved.
        save("2-3")
        coroutineContext[Job]!!.children.toList().joinAll()
        assertEquals(context.getString(R.string.error_time_overlap_course), error.value)
        assertFalse(saved)

        // Day 1, periods 3-4 are free, so the save goes through.
        save("3-4")
        coroutineContext[Job]!!.children.toList().joinAll()
        assertTrue(saved)
        // Looked up by the original id: the edit updates that row, and name, day, periods, weeks
        // and teacher all take the form's values.
        val edited = dao.coursesFlow(id).first().single { it.id == physicsId }
        assertEquals("Physics II", edited.name)
        assertEquals(1, edited.dayOfWeek)
        assertEquals(listOf(3, 4), edited.periods)
        assertEquals((1..8).toList(), edited.weeks)
        assertEquals("Wang", edited.teacher)
    }
}
