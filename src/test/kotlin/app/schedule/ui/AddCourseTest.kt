/*
 * Runs OverlapCheckAction directly inside runBlocking, with plain mutableStateOf holders as the
 * form's fields, over a timetable that already has Maths on day 1, periods 1-2, weeks 1-16. The
 * action launches its work into the scope it is given, so the test joins the runBlocking job's
 * children before reading the error state and the saved flag.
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

/** The add-course form's Save (OverlapCheckAction, then saveSchedule) against the app's database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddCourseTest {

    @Test
    fun overlappingCourseIsRefusedAndAFreeOneIsSaved() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Application>()
        DatabaseHolder.init(context)
        val dao = DatabaseHolder.db.scheduleDao()
        val id = dao.insertTimetable(Timetable(name = "Term", startDate = "2025-09-01"))
        dao.insertCourse(Course(timetableId = id, name = "Maths", teacher = "", location = "A101",
            dayOfWeek = 1, periods = listOf(1, 2), weeks = (1..16).toList()))
        // The overlap check compares against this state's list, loaded once from the database
        // before saving.
        val courses = mutableStateOf(dao.coursesFlow(id).first())
        val error = mutableStateOf<String?>("")
        var saved = false
        fun save(periods: String) = OverlapCheckAction(
            context, this, mutableStateOf("Physics"), mutableStateOf("B2"), mutableStateOf("1"),
            mutableStateOf(periods), mutableStateOf("1-8"), error, courses, dao, id, { saved = true },
            mutableStateOf("Wang")
        ).invoke()

        // Day 1, periods 2-3, weeks 1-8 share period 2 in weeks 1-8 with Maths, so the save is
        // refused with the overlap message.
        save("2-3")
        // Waits for every coroutine the action launched into this runBlocking scope.
        coroutineContext[Job]!!.children.toList().joinAll()
        assertEquals(context.getString(R.string.error_time_overlap_course), error.value)
        assertFalse(saved)

        // Periods 3-4 share no period with Maths; the course is stored with "3-4" expanded to [3,
        // 4] and "1-8" to weeks 1 through 8.
        save("3-4")
        coroutineContext[Job]!!.children.toList().joinAll()
        assertTrue(saved)
        val physics = dao.coursesFlow(id).first().single { it.name == "Physics" }
        assertEquals(listOf(3, 4), physics.periods)
        assertEquals((1..8).toList(), physics.weeks)
        assertEquals("Wang", physics.teacher)
    }
}
