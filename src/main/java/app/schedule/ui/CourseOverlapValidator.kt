package app.schedule.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.db.Course
import app.db.ScheduleRepository
import app.schedule.util.ScheduleUtils
import app.schedule.util.WidgetRefresher
import com.star.schedule.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 课程编辑窗口逻辑：校验表单后检测冲突，必要时提示并保存。
 */
class CourseOverlapValidator(
    val context: Context,
    val courses: List<Course>,
    val scope: CoroutineScope,
    val startTimeInput: MutableState<String>,
    val endTimeInput: MutableState<String>,
    val periodInput: MutableState<String>,
    val weekdaysInput: MutableState<String>,
    val weeksInput: MutableState<String>,
    val errorMessage: MutableState<String>,
    val repository: ScheduleRepository,
    val newCourse: Course,
    val onSaved: () -> Unit,
    val savingState: MutableState<String>
) : () -> Unit {
    /**
     * Runs as a click handler. It validates the form, then checks for conflicts, and saves only
     * when both pass.
     */
    override fun invoke() {
        val validation = ScheduleUtils.validateCourseForm(
            startTimeInput.value,
            endTimeInput.value,
            periodInput.value,
            weekdaysInput.value,
            weeksInput.value,
            context.resources
        )
        // On failure the message is shown and nothing is parsed, so the toInt below only runs
        // after validation passes.
        if (!validation.isValid) {
            errorMessage.value = validation.message
            return
        }
        // Relies on validate having accepted the weekday text; without that check this call would
        // throw.
        val periodValue = periodInput.value.toInt()
        val weekdaysList = ScheduleUtils.parseNumberRanges(weekdaysInput.value)
        val weeksList = ScheduleUtils.parseNumberRanges(weeksInput.value)
        // Finds the first existing course that shares the weekday, at least one week and at least
        // one period.
        val conflictCourse = if (courses.isEmpty()) {
            null
        } else {
            courses.firstOrNull courseLoop@{ existing ->
                if (existing.dayOfWeek != periodValue) return@courseLoop false
                // An existing course with no weeks never counts as a conflict.
                if (existing.weeks.isEmpty()) return@courseLoop false
                // Weeks are checked before periods, so periods are only compared when a week is
                // shared.
                val weekOverlap = existing.weeks.any { it in weeksList }
                if (!weekOverlap) return@courseLoop false
                // An existing course with no periods is skipped the same way.
                if (existing.periods.isEmpty()) return@courseLoop false
                existing.periods.any { it in weekdaysList }
            }
        }
        // Any conflict blocks the save and shows a single generic message; the conflicting course
        // is not named.
        if (conflictCourse != null) {
            errorMessage.value = context.getString(R.string.error_time_overlap_course)
            return
        }
        // Saving is asynchronous. The inputs and the error state are passed on so the save can
        // report back.
        scope.launch {
            saveCourse(
                repository,
                newCourse,
                periodValue,
                weekdaysList,
                weeksList,
                context,
                onSaved,
                startTimeInput,
                savingState,
                endTimeInput,
                errorMessage
            )
        }
    }
}

/**
 * Stores the edited course: the three text fields trimmed, plus the parsed weekday, periods and
 * weeks; then calls onSaved. A failed update shows its message in the error state instead.
 */
suspend fun saveCourse(
    repository: ScheduleRepository,
    course: Course,
    dayOfWeek: Int,
    periods: List<Int>,
    weeks: List<Int>,
    context: Context,
    onSaved: () -> Unit,
    name: MutableState<String>,
    teacher: MutableState<String>,
    location: MutableState<String>,
    errorMessage: MutableState<String>
) {
    try {
        repository.updateCourse(
            course.copy(
                name = name.value.trim(),
                teacher = teacher.value.trim(),
                location = location.value.trim(),
                dayOfWeek = dayOfWeek,
                periods = periods,
                weeks = weeks
            )
        )
        CoroutineScope(Dispatchers.Main).launch { WidgetRefresher.refresh(context) }
        onSaved()
    } catch (e: Exception) {
        errorMessage.value = e.message ?: e.toString()
    }
}
