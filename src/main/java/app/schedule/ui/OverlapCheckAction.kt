/*
 * Validates the add-course form, rejects it when it collides with a course already in the
 * timetable, and otherwise saves it in a coroutine. The action reads every form field from Compose
 * states and writes any failure text to the error state. It passes the parsed numbers on to
 * saveSchedule, which inserts the Course, starts a widget refresh and calls onSaved. Validation
 * and the overlap check both run on the caller's thread before launch, so a rejected form never
 * reaches the repository.
 */
package app.schedule.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.db.Course
import app.db.ScheduleRepository
import android.content.Context
import com.star.schedule.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.schedule.util.ScheduleUtils
import app.schedule.util.WidgetRefresher

class OverlapCheckAction(
    private val context: android.content.Context,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val termState: MutableState<String>,
    private val detailState: MutableState<String>,
    private val startDateState: MutableState<String>,
    private val endDateState: MutableState<String>,
    private val weekdayState: MutableState<String>,
    private val errorState: MutableState<String?>,
    private val coursesState: State<List<app.db.Course>>,
    private val repository: app.db.ScheduleRepository,
    private val timetableId: Long,
    private val onSaved: () -> Unit,
    private val savingState: MutableState<String>
) : () -> Unit {

    override fun invoke() {
        val validation = ScheduleUtils.validateCourseForm(
            termState.value,
            detailState.value,
            startDateState.value,
            endDateState.value,
            weekdayState.value,
            context.resources
        )
        if (!validation.isValid) {
            errorState.value = validation.message
            return
        }

        // A start-date value that isn't an integer falls back to 1, and this number is compared
        // with each course's dayOfWeek.
        val weekValue = startDateState.value.toIntOrNull() ?: 1
        val periods = ScheduleUtils.parseNumberRanges(endDateState.value)
        val weekdays = ScheduleUtils.parseNumberRanges(weekdayState.value)
        // 检查是否与已有课程时间重叠
        val overlapping = coursesState.value.filter { course ->
            if (course.dayOfWeek != weekValue) return@filter false
            val courseWeekdays = course.weeks
            if (courseWeekdays.isEmpty() || courseWeekdays.none { it in weekdays }) return@filter false
            val courseTimes = course.periods
            if (courseTimes.isEmpty()) return@filter false
            courseTimes.any { it in periods }
        }
        if (overlapping.isNotEmpty()) {
            errorState.value = context.getString(R.string.error_time_overlap_course)
            return
        }

        // The save runs in the given scope, so invoke returns before the course is stored.
        scope.launch {
            saveSchedule(repository, timetableId, weekValue, periods, weekdays, context, onSaved, termState, savingState, detailState, errorState)
        }
    }
}

/** Inserts the course of the add form and calls [onSaved]; a failure shows its reason in [errorState]. */
suspend fun saveSchedule(
    repository: ScheduleRepository,
    timetableId: Long,
    dayOfWeek: Int,
    periods: List<Int>,
    weeks: List<Int>,
    context: Context,
    onSaved: () -> Unit,
    nameState: MutableState<String>,
    teacherState: MutableState<String>,
    locationState: MutableState<String>,
    errorState: MutableState<String?>
) {
    try {
        // Name, teacher and location are trimmed before insert, while the periods and weeks lists
        // are stored as given.
        repository.insertCourse(
            Course(
                timetableId = timetableId, name = nameState.value.trim(), teacher = teacherState.value.trim(),
                location = locationState.value.trim(), dayOfWeek = dayOfWeek, periods = periods, weeks = weeks
            )
        )
        // The widget refresh is launched in a new main-thread scope and not awaited. So onSaved
        // runs without waiting for it, and a failure inside the refresh is outside this try.
        CoroutineScope(Dispatchers.Main).launch { WidgetRefresher.refresh(context) }
        onSaved()
    } catch (e: Exception) {
        // A null exception message is passed to the format string as an empty reason.
        errorState.value = context.getString(R.string.error_save_failed_with_reason, e.message ?: "")
    }
}
