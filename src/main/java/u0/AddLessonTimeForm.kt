/*
 * Composable entry point that builds the form body as kind 1 and runs it at once with the current
 * composer and changed 0; since 0 and 0x11 gives 0, not 16, the body never skips. The unchecked
 * casts to MutableState<Any?> change only compile-time types.
 */
package u0

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import app.db.LessonTime
import app.db.ScheduleRepository
import kotlinx.coroutines.CoroutineScope

/**
 * The add-lesson-time form of the timetable settings: its body is the lowered [YearPickerOrLessonTimeFormLambda] (kind 1).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun AddLessonTimeForm(
    context: Context, startLabel: String, endLabel: String, errorMessage: MutableState<String>,
    startTime: MutableState<String>, showStartPicker: MutableState<Boolean>, endTime: MutableState<String>,
    showEndPicker: MutableState<Boolean>, onDismiss: () -> Unit, lessonTimes: State<List<LessonTime>>,
    scope: CoroutineScope, repository: ScheduleRepository, timetableId: Long,
) {
    // timetableId goes into the constructor's lessonTimeId parameter, so the save action receives
    // the timetable's id; a new body object is made on every composition.
    YearPickerOrLessonTimeFormLambda(
        context, startLabel, endLabel, errorMessage as MutableState<Any?>, startTime as MutableState<Any?>,
        showStartPicker as MutableState<Any?>, endTime as MutableState<Any?>, showEndPicker as MutableState<Any?>, onDismiss,
        lessonTimes, scope, repository, timetableId,
    ).invoke(null, currentComposer, 0)
}
