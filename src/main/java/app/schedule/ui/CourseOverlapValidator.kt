package app.schedule.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.db.Course
import app.db.ScheduleRepository
import app.util.ScheduleUtils
import com.star.schedule.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 课程编辑窗口逻辑：校验表单后检测冲突，必要时提示并保存。
 */
class CourseOverlapValidator(
    val context: Context,
    val courses: ArrayList<Course>,
    val scope: CoroutineScope,
    val startTimeInput: MutableState<String>,
    val endTimeInput: MutableState<String>,
    val periodInput: MutableState<String>,
    val weekdaysInput: MutableState<String>,
    val weeksInput: MutableState<String>,
    val errorMessage: MutableState<String?>,
    val repository: ScheduleRepository,
    val newCourse: Course,
    val onSaved: () -> Unit,
    val savingState: MutableState<Boolean>
) : () -> Unit {
    /**
     * Runs as a click handler. It validates the form, then checks for conflicts, and saves only
     * when both pass.
     */
    override fun invoke() {
        val validation = ScheduleUtils.validate(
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
        // Relies on validate having accepted the period text; without that check this call would
        // throw.
        val periodValue = periodInput.value.toInt()
        val weekdaysList = ScheduleUtils.parseIntList(weekdaysInput.value)
        val weeksList = ScheduleUtils.parseIntList(weeksInput.value)
        // Finds the first existing course that shares the period, at least one week and at least
        // one weekday.
        val conflictCourse = if (courses.isEmpty()) {
            null
        } else {
            courses.firstOrNull courseLoop@{ existing ->
                if (existing.period != periodValue) return@courseLoop false
                // An existing course with no weeks never counts as a conflict.
                if (existing.weeks.isEmpty()) return@courseLoop false
                // Weeks are checked before weekdays, so weekdays are only compared when a week is
                // shared.
                val weekOverlap = existing.weeks.any { it in weeksList }
                if (!weekOverlap) return@courseLoop false
                // An existing course with no weekdays is skipped the same way.
                if (existing.weekdays.isEmpty()) return@courseLoop false
                existing.weekdays.any { it in weekdaysList }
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
