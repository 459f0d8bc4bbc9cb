/*
 * Validates a lesson time entered in the dialog and, if it passes, saves it in the background. The
 * validator checks the start text, the end text, their order, and overlap with the lessons in
 * lessonsState. It stops at the first failure and writes that failure's message to errorState.
 * Only when every check passes does it launch LessonTimeSaveTask, which reads the same text
 * states, picks the next period number, inserts the row and then calls onComplete.
 */
package app.schedule.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.db.LessonTime
import app.db.ScheduleRepository
import app.norvalio.TimeValidation
import com.star.schedule.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class LessonTimeValidator(
    private val pattern: String,
    private val appContext: Context,
    private val dayIdStateText: String,
    private val scope: CoroutineScope,
    private val startTimeState: MutableState<String>,
    private val errorState: MutableState<String?>,
    private val endTimeState: MutableState<String>,
    private val lessonsState: State<List<LessonTime>>,
    private val repository: ScheduleRepository,
    private val dayId: Long,
    private val onComplete: () -> Unit,
) : () -> Unit {

    override operator fun invoke() {
        // Each check returns at its first failure, so errorState carries one message at a time and
        // later checks never run on bad input.
        var validation = TimeValidation.validate(startTimeState.value, pattern, appContext.resources)
        if (!validation.isValid) {
            errorState.value = validation.message
            return
        }
        validation = TimeValidation.validate(endTimeState.value, dayIdStateText, appContext.resources)
        if (!validation.isValid) {
            errorState.value = validation.message
            return
        }
        validation = TimeValidation.range(startTimeState.value, endTimeState.value, appContext.resources)
        if (!validation.isValid) {
            errorState.value = validation.message
            return
        }
        val startTime = startTimeState.value
        val endTime = endTimeState.value
        // "HH:mm" strings compare in time order
        val overlaps = lessonsState.value.any { lesson ->
            startTime < lesson.endTime && endTime > lesson.startTime
        }
        // Two slots overlap when each starts before the other ends; e.g. new 08:00–08:45 against a
        // stored 08:45–09:30 passes, since 08:00 < 09:30 holds but 08:45 > 08:45 fails, so
        // back-to-back lessons are allowed.
        if (overlaps) {
            errorState.value = appContext.getString(R.string.error_time_overlap_lesson_time)
            return
        }
        // dayId is handed to the task as the timetable id that the new row is stored under.
        scope.launch(
            block = LessonTimeSaveTask(
                repository,
                dayId,
                appContext,
                onComplete,
                startTimeState,
                endTimeState,
                errorState,
            ),
        )
    }
}

/**
 * Adds the lesson time as the timetable's next period (one after the highest stored), then calls
 * onComplete; a failed insert shows its message in the error state instead.
 */
internal class LessonTimeSaveTask(
    private val repository: ScheduleRepository,
    private val timetableId: Long,
    private val context: Context,
    private val onComplete: () -> Unit,
    private val startTimeState: MutableState<String>,
    private val endTimeState: MutableState<String>,
    private val errorState: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The period is one more than the highest stored for this timetable, or 1 when none
            // exist; e.g. periods 1, 2, 4 give 5. Only the flow's first emission is read, so this
            // is a snapshot taken at save time.
            val period = (repository.lessonTimesFlow(timetableId).first().maxOfOrNull { it.period } ?: 0) + 1
            repository.insertLessonTime(
                LessonTime(timetableId = timetableId, period = period, startTime = startTimeState.value, endTime = endTimeState.value)
            )
            onComplete()
        } catch (e: Exception) {
            // Any exception, including one from reading the flow, becomes text in errorState, and
            // onComplete is not called.
            errorState.value = e.message ?: e.toString()
        }
    }
}
