/*
 * Seeds a timetable that starts on this week's Monday and makes it the current one. The timetable
 * has one lesson time and one course on today's weekday in weeks 1 and 2. The test then installs
 * MainActivity's screen content directly and walks the week header: week 1 first, the next-week
 * button to week 2, and the week list from the week button back to week 1.
 */
package app.screens

import android.content.Context
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.compose.ComposeViewHelper
import app.db.Course
import app.db.DatabaseHolder
import app.db.LessonTime
import app.db.Timetable
import com.star.schedule.MainActivity
import java.time.DayOfWeek
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun showsTheCurrentWeekOfTheCurrentTimetableWithItsCourseStepsToTheNextWeekAndPicksOneFromTheList() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        DatabaseHolder.init(context)
        val repository = DatabaseHolder.db.scheduleDao()
        runBlocking {
            // Starting on this week's Monday puts today in week 1, and placing the course on
            // today's weekday shows it without any navigation.
            val id = repository.insertTimetable(
                Timetable(name = "Term", startDate = LocalDate.now().with(DayOfWeek.MONDAY).toString())
            )
            // The id is stored as text under current_timetable, which selects the new timetable
            // even when the database holds others from earlier tests.
            repository.setSetting("current_timetable", id.toString())
            repository.insertLessonTime(LessonTime(timetableId = id, period = 1, startTime = "08:00", endTime = "08:45"))
            // weeks = listOf(1, 2) keeps the course present in both weeks the test visits.
            repository.insertCourse(
                Course(
                    timetableId = id, name = "Maths", teacher = "Li", location = "A101",
                    dayOfWeek = LocalDate.now().dayOfWeek.value, periods = listOf(1), weeks = listOf(1, 2)
                )
            )
        }
        // MainActivity's integrity check fails under Robolectric and finishes it in onCreate; the test drives
        // what it runs after a passed check: MainScreenContent through ComposeViewHelper.
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        ComposeViewHelper.setComposeContent(
            controller.get(), composableLambdaInstance(-174601902, true, MainScreenContent(controller.get(), 0))
        )
        controller.start().resume().visible()

        // Waiting for the course name covers the asynchronous database load before the week label
        // is checked.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Maths").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Week 1").assertExists()
        rule.onNodeWithContentDescription("Next week").performClick()
        // The header label changes only after the next-week click has been handled, so the wait
        // polls for it.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Week 2").fetchSemanticsNodes().isNotEmpty() }
        // The week button opens the week list; picking a week there shows it.
        rule.onNodeWithText("Week 2").performClick()
        // Once the list is open, a Week 1 entry exists even though the header still reads Week 2.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Week 1").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Week 1").performClick()
        // Week 2 disappearing shows both that the list closed and that the header switched back to
        // week 1.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Week 2").fetchSemanticsNodes().isEmpty() }
    }
}
