/*
 * Builds the body of an editing bottom sheet in Jetpack Compose that works in one of two modes,
 * chosen by which public constructor is called. Kind 0 is a course form with six text fields and
 * dismiss and save buttons; kind 1 is a timetable view made of a settings card, a lesson-times
 * card and a courses card. Both public constructors feed one private constructor and set to null
 * the fields the other mode does not use, so each render path must dereference only the fields its
 * own constructor filled. The caller owns every state holder and this class writes into them in
 * place. The course form flags fields by comparing the single errorState string with localized
 * resource messages, and every keystroke clears that string again.
 */
package app.schedule.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.IconButton
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.star.schedule.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.screens.TimetableTimesContent
import app.db.Course
import app.db.LessonTime
import app.db.ScheduleRepository
import app.db.Timetable

/**
 * Bottom sheet content that edits either a course (kind 0) or a timetable (kind 1).
 * The current error message in [errorState] decides which input is marked as erroneous.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
class EditorSheetContent private constructor(
    private val kind: Int,
    private val context: Context,
    private val errorState: MutableState<String>,
    private val coroutineScope: CoroutineScope,
    private val repository: ScheduleRepository,
    private val nameState: MutableState<String>,
    private val extraState: MutableState<String>,
    private val locationState: MutableState<String>,
    private val dayOfWeekState: MutableState<String>,
    private val periodsState: MutableState<String>,
    private val weeksState: MutableState<String>,
    private val nameLabel: String?,
    private val extraLabel: String?,
    private val locationLabel: String?,
    private val dayOfWeekLabel: String?,
    private val periodsLabel: String?,
    private val weeksLabel: String?,
    private val onDismiss: (() -> Unit)?,
    private val courses: List<Course>?,
    private val course: Course?,
    private val timetable: Timetable?,
    private val basicsState: MutableState<Float>?,
    private val timeSlots: List<LessonTime>?,
    private val timeSlotsState: MutableState<Boolean>?,
    private val timeEditState: MutableState<Boolean>?,
    private val timeDialogState: MutableState<LessonTime?>?,
    private val extrasState: MutableState<Boolean>?,
    private val extrasObservedState: State<List<Course>>?,
    private val extrasDialogState: MutableState<Course?>?,
) {
    /**
     * Timetable mode (kind 1). The Boolean and Float holders for location, day of week, periods
     * and weeks go into the String-typed fields through unchecked casts. The generic type is
     * erased, so no check happens here. editorKind1 casts them back to their real types before
     * passing them on. In this mode those fields must never be read as String, because a String
     * read of .value would fail at that point. Labels, onDismiss, courses and course are left
     * null.
     */
    constructor(
        context: Context,
        errorState: MutableState<String>,
        coroutineScope: CoroutineScope,
        repository: ScheduleRepository,
        timetable: Timetable,
        nameState: MutableState<String>,
        extraState: MutableState<String>,
        locationState: MutableState<Boolean>,
        dayOfWeekState: MutableState<Boolean>,
        periodsState: MutableState<Boolean>,
        weeksState: MutableState<Float>,
        basicsState: MutableState<Float>,
        timeSlots: List<LessonTime>,
        timeSlotsState: MutableState<Boolean>,
        timeEditState: MutableState<Boolean>,
        timeDialogState: MutableState<LessonTime?>,
        extrasState: MutableState<Boolean>,
        extrasObservedState: State<List<Course>>,
        extrasDialogState: MutableState<Course?>,
    ) : this(
        kind = 1,
        context = context,
        errorState = errorState,
        coroutineScope = coroutineScope,
        repository = repository,
        nameState = nameState,
        extraState = extraState,
        locationState = locationState as MutableState<String>,
        dayOfWeekState = dayOfWeekState as MutableState<String>,
        periodsState = periodsState as MutableState<String>,
        weeksState = weeksState as MutableState<String>,
        nameLabel = null,
        extraLabel = null,
        locationLabel = null,
        dayOfWeekLabel = null,
        periodsLabel = null,
        weeksLabel = null,
        onDismiss = null,
        courses = null,
        course = null,
        timetable = timetable,
        basicsState = basicsState,
        timeSlots = timeSlots,
        timeSlotsState = timeSlotsState,
        timeEditState = timeEditState,
        timeDialogState = timeDialogState,
        extrasState = extrasState,
        extrasObservedState = extrasObservedState,
        extrasDialogState = extrasDialogState,
    )

    /**
     * Course mode (kind 0). All six labels, onDismiss, courses and course are non-null here, so
     * the !! uses in editorKind0 hold. Every timetable-only field is null, so any path that reads
     * one of them with !! would throw.
     */
    constructor(
        context: Context,
        errorState: MutableState<String>,
        nameState: MutableState<String>,
        nameLabel: String,
        extraState: MutableState<String>,
        extraLabel: String,
        locationState: MutableState<String>,
        locationLabel: String,
        dayOfWeekState: MutableState<String>,
        dayOfWeekLabel: String,
        periodsState: MutableState<String>,
        periodsLabel: String,
        weeksState: MutableState<String>,
        weeksLabel: String,
        onDismiss: () -> Unit,
        courses: List<Course>,
        coroutineScope: CoroutineScope,
        repository: ScheduleRepository,
        course: Course,
    ) : this(
        kind = 0,
        context = context,
        errorState = errorState,
        coroutineScope = coroutineScope,
        repository = repository,
        nameState = nameState,
        extraState = extraState,
        locationState = locationState,
        dayOfWeekState = dayOfWeekState,
        periodsState = periodsState,
        weeksState = weeksState,
        nameLabel = nameLabel,
        extraLabel = extraLabel,
        locationLabel = locationLabel,
        dayOfWeekLabel = dayOfWeekLabel,
        periodsLabel = periodsLabel,
        weeksLabel = weeksLabel,
        onDismiss = onDismiss,
        courses = courses,
        course = course,
        timetable = null,
        basicsState = null,
        timeSlots = null,
        timeSlotsState = null,
        timeEditState = null,
        timeDialogState = null,
        extrasState = null,
        extrasObservedState = null,
        extrasDialogState = null,
    )

    /**
     * Dispatches on kind. Only 0 gives the course form. Any other value goes to the timetable
     * view, and the two public constructors only ever set 0 or 1.
     */
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        if (kind == 0) editorKind0() else editorKind1()
    }

    /**
     * Course form layout, top to bottom: title, optional error banner, name, extra, location, day
     * of week, periods and weeks fields, then a right-aligned button row. The column scrolls and
     * gets IME padding, so the lower fields stay reachable while the keyboard is open.
     */
    @Composable
    private fun editorKind0() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .imePadding()
                .verticalScroll(rememberScrollState())
        ) {
            Text(
                text = stringResource(R.string.title_edit_course),
                modifier = Modifier.padding(bottom = 16.dp),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.headlineSmall,
            )
            // The banner shows for any non-empty error, including errors that also mark a field.
            // Because each onValueChange below writes "", editing any field hides the banner and
            // clears every field flag on the next recomposition.
            if (errorState.value.isNotEmpty()) {
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer),
                ) {
                    Text(text = errorState.value)
                }
                Spacer(modifier = Modifier.height(8.dp))
            }

            // Error messages that belong to each input; a match marks that input as erroneous
            val nameErrors = remember(context) {
                // Each list is remembered with context as its key, so getString runs again only
                // when a different Context arrives. Matching is by exact string equality. A
                // message that reaches errorState must therefore come from one of these same
                // resources, or no field is flagged and it only appears in the banner.
                listOf(
                    context.getString(R.string.error_course_name_required),
                    context.getString(R.string.error_course_name_too_long),
                )
            }
            // Location has a single matching message, so only that text marks the location field.
            val locationErrors = remember(context) {
                listOf(context.getString(R.string.error_location_too_long))
            }
            // Two messages mark the day-of-week field: one for a non-number and one for a value
            // out of range.
            val dayOfWeekErrors = remember(context) {
                listOf(
                    context.getString(R.string.error_day_of_week_not_number),
                    context.getString(R.string.error_day_of_week_range),
                )
            }
            // Eleven messages mark the periods field, covering empty input, range syntax,
            // non-numeric bounds, a start after its end, out-of-range values, duplicates and
            // general format. The weeks list below mirrors these for weeks, resource for resource.
            val periodsErrors = remember(context) {
                listOf(
                    context.getString(R.string.error_periods_empty),
                    context.getString(R.string.error_periods_at_least_one),
                    context.getString(R.string.error_period_range_format),
                    context.getString(R.string.error_period_range_start_number),
                    context.getString(R.string.error_period_range_end_number),
                    context.getString(R.string.error_period_range_start_after_end),
                    context.getString(R.string.error_period_range),
                    context.getString(R.string.error_periods_number_format),
                    context.getString(R.string.error_periods_range),
                    context.getString(R.string.error_periods_duplicate),
                    context.getString(R.string.error_periods_format),
                )
            }
            val weeksErrors = remember(context) {
                listOf(
                    context.getString(R.string.error_weeks_empty),
                    context.getString(R.string.error_weeks_at_least_one),
                    context.getString(R.string.error_week_range_format),
                    context.getString(R.string.error_week_range_start_number),
                    context.getString(R.string.error_week_range_end_number),
                    context.getString(R.string.error_week_range_start_after_end),
                    context.getString(R.string.error_week_range),
                    context.getString(R.string.error_weeks_number_format),
                    context.getString(R.string.error_weeks_range),
                    context.getString(R.string.error_weeks_duplicate),
                    context.getString(R.string.error_weeks_format),
                )
            }
            // Overlap messages have no field of their own. Below, they are shown under the periods
            // field, using the message text itself.
            val overlapErrors = remember(context) {
                listOf(
                    context.getString(R.string.error_time_overlap_course),
                    context.getString(R.string.error_time_overlap_lesson_time),
                )
            }

            // Each flag is true only when errorState equals one of its list's strings. errorState
            // holds one string, so at most one list matches, unless two resources share the same
            // text. For example, when errorState holds the day-of-week range message, only
            // dayOfWeekError is true and the other five flags are false.
            val nameError = nameErrors.any { errorState.value == it }
            val locationError = locationErrors.any { errorState.value == it }
            val dayOfWeekError = dayOfWeekErrors.any { errorState.value == it }
            val periodsError = periodsErrors.any { errorState.value == it }
            val weeksError = weeksErrors.any { errorState.value == it }
            // overlapError only feeds the periods field. No field has its own overlap flag.
            val overlapError = overlapErrors.any { errorState.value == it }

            // Writing the new text and clearing errorState in the same callback makes isError and
            // supportingText drop on the very next recomposition, before any new validation runs.
            OutlinedTextField(
                value = nameState.value,
                onValueChange = {
                    nameState.value = it
                    errorState.value = ""
                },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(text = nameLabel!!) },
                supportingText = if (nameError) CourseEditorSlots.courseNameErrorText else null,
                isError = nameError,
            )

            Spacer(modifier = Modifier.height(8.dp))
            // The extra field has no error list, so it is never marked as an error and always
            // shows the same hint slot.
            OutlinedTextField(
                value = extraState.value,
                onValueChange = {
                    extraState.value = it
                    errorState.value = ""
                },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(text = extraLabel!!) },
                supportingText = CourseEditorSlots.extraFieldHint,
            )

            Spacer(modifier = Modifier.height(8.dp))
            // The location field shows its error slot only for the single location message.
            // Otherwise it has no supporting text.
            OutlinedTextField(
                value = locationState.value,
                onValueChange = {
                    locationState.value = it
                    errorState.value = ""
                },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(text = locationLabel!!) },
                supportingText = if (locationError) CourseEditorSlots.locationErrorText else null,
                isError = locationError,
            )

            Spacer(modifier = Modifier.height(8.dp))
            // The day-of-week field works like the location field: the error slot appears only
            // when one of its two messages is current.
            OutlinedTextField(
                value = dayOfWeekState.value,
                onValueChange = {
                    dayOfWeekState.value = it
                    errorState.value = ""
                },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(text = dayOfWeekLabel!!) },
                supportingText = if (dayOfWeekError) CourseEditorSlots.dayOfWeekErrorText else null,
                isError = dayOfWeekError,
            )

            Spacer(modifier = Modifier.height(8.dp))
            // Precedence is a periods error first, then an overlap error, then the plain hint. For
            // example, if errorState equals the lesson-time overlap message, periodsError is false
            // and overlapError is true. The field then shows that exact text and is marked as an
            // error, even though the period input itself may be well formed.
            val periodsSupportingText: @Composable () -> Unit =
                if (periodsError) {
                    CourseEditorSlots.periodsErrorText
                } else if (overlapError) {
                    { Text(text = errorState.value) }
                } else {
                    CourseEditorSlots.periodsHint
                }
            // isError combines both flags, so an overlap also reddens the periods field, matching
            // the supporting text chosen above.
            OutlinedTextField(
                value = periodsState.value,
                onValueChange = {
                    periodsState.value = it
                    errorState.value = ""
                },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(text = periodsLabel!!) },
                supportingText = periodsSupportingText,
                isError = periodsError || overlapError,
            )

            Spacer(modifier = Modifier.height(8.dp))
            // Unlike location and day of week, the weeks field always shows something: the error
            // slot when one of its eleven messages matches, the hint otherwise.
            OutlinedTextField(
                value = weeksState.value,
                onValueChange = {
                    weeksState.value = it
                    errorState.value = ""
                },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(text = weeksLabel!!) },
                supportingText = if (weeksError) CourseEditorSlots.weeksErrorText else CourseEditorSlots.weeksHint,
                isError = weeksError,
            )

            Spacer(modifier = Modifier.height(16.dp))
            // Arrangement.End puts dismiss and save at the right edge, with an 8 dp gap between
            // them.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
            ) {
                // onDismiss is non-null only in course mode, which is the only mode that reaches
                // this line.
                OutlinedButton(onClick = onDismiss!!, content = CourseEditorSlots.dismissButtonContent)
                Spacer(modifier = Modifier.width(8.dp))
                // The save handler is rebuilt only when context, courses, scope, repository,
                // course or onDismiss changes. The state holders are not keys because the handler
                // keeps the same holder objects, whose values change without replacing the
                // objects. All field values, errorState and onDismiss go to
                // CourseOverlapValidator, so the check and the save happen there and not in this
                // composable.
                val onSave = remember(context, courses, coroutineScope, repository, course, onDismiss) {
                    CourseOverlapValidator(
                        context,
                        courses!!,
                        coroutineScope,
                        nameState,
                        locationState,
                        dayOfWeekState,
                        periodsState,
                        weeksState,
                        errorState,
                        repository,
                        course!!,
                        onDismiss!!,
                        extraState,
                    )
                }
                // Clicking save invokes the remembered handler. This method does no validation of
                // its own.
                Button(onClick = onSave, content = CourseEditorSlots.saveButtonContent)
            }
            Spacer(modifier = Modifier.height(16.dp))
        }
    }

    @Composable
    private fun editorKind1() {
        // Timetable view layout: optional error banner, then three cards separated by 12 dp. The
        // column scrolls with IME padding, like the course form.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .imePadding()
                .verticalScroll(rememberScrollState())
        ) {
            // The banner works as in the course form. In this mode, only the timetable name and
            // start date errors also reach a specific control, through the flags below.
            if (errorState.value.isNotEmpty()) {
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer),
                ) {
                    Text(text = errorState.value)
                }
                Spacer(modifier = Modifier.height(8.dp))
            }

            // Error messages that belong to the timetable name and the semester start date
            val timetableNameErrors = remember(context) {
                // Two messages flag the timetable name, again matched by exact equality against
                // strings remembered per context.
                listOf(
                    context.getString(R.string.error_timetable_name_required),
                    context.getString(R.string.error_timetable_name_too_long),
                )
            }
            // Three messages flag the semester start date. Any other error text shows only in the
            // banner.
            val startDateErrors = remember(context) {
                listOf(
                    context.getString(R.string.error_semester_start_date_required),
                    context.getString(R.string.error_semester_start_year_range),
                    context.getString(R.string.error_date_format_detail),
                )
            }
            // The two flags are handed to ScheduleSettingsCard. This method draws no input field
            // of its own in timetable mode.
            val nameError = timetableNameErrors.any { errorState.value == it }
            val startDateError = startDateErrors.any { errorState.value == it }

            Card(
                modifier = Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
            ) {
                // ScheduleSettingsCard(...) builds an object that is then invoked with the Card's
                // ColumnScope through (this). The casts return the four holders to the Boolean and
                // Float types the kind-1 constructor received. timetable and basicsState are
                // non-null only in that mode.
                ScheduleSettingsCard(
                    nameError,
                    startDateError,
                    context,
                    coroutineScope,
                    repository,
                    timetable!!,
                    nameState,
                    errorState,
                    extraState,
                    locationState as MutableState<Boolean>,
                    dayOfWeekState as MutableState<Boolean>,
                    periodsState as MutableState<Boolean>,
                    weeksState as MutableState<Float>,
                    basicsState!!,
                )(this)
            }
            Spacer(modifier = Modifier.height(12.dp))
            Card(
                modifier = Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
            ) {
                // The lesson-times card gets the slot list together with its list, edit and dialog
                // holders, plus the shared scope and repository.
                TimetableTimesContent(
                    timeSlots!!,
                    timeSlotsState!!,
                    timeEditState!!,
                    coroutineScope,
                    repository,
                    context,
                    timeDialogState!!,
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
            // The courses card reads the observed course list, uses extrasState as its add flag
            // and extrasDialogState as the course being edited.
            Card(
                modifier = Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
            ) {
                // extrasObservedState is read-only State, so only extrasState is passed on as the
                // writable holder.
                TimetableExtrasContent(
                    extrasState!!,
                    extrasObservedState!!,
                    coroutineScope,
                    repository,
                    context,
                    extrasDialogState!!,
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * The courses card of the timetable settings sheet: a header with the add button, then one row
 * per course (name, weekday and location) with edit and delete buttons.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
@Composable
fun TimetableExtrasContent(
    showAddCourse: MutableState<Boolean>,
    courses: State<List<Course>>,
    scope: CoroutineScope,
    repository: ScheduleRepository,
    context: Context,
    editingCourse: MutableState<Course?>,
) {
    // The header row gives the title weight 1f, so the add button stays at the right edge. Each
    // course row below uses the same layout.
    Column(modifier = Modifier.fillMaxWidth().padding(12.dp)) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.timetable_courses_title),
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.titleMedium,
            )
            // The add button only sets showAddCourse to true. Whatever observes that holder reacts
            // to it, and this function never resets it.
            IconButton(onClick = { showAddCourse.value = true }, content = ScheduleDialogLambda(6) as @Composable () -> Unit)
        }
        // courses.value is read during composition, so the rows are redrawn whenever the observed
        // list changes. An empty list leaves only the header.
        courses.value.forEach { course ->
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(text = course.name, style = MaterialTheme.typography.bodyMedium)
                    // The second line joins weekday and location with two spaces. For example,
                    // dayOfWeek 3 and location "B201" show as "3  B201".
                    Text(
                        text = "${course.dayOfWeek}  ${course.location}",
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                // Edit stores this row's course in editingCourse and does nothing else. Whatever
                // observes that holder opens the editor.
                IconButton(onClick = { editingCourse.value = course }, content = ScheduleDialogLambda(7) as @Composable () -> Unit)
                // Delete launches repository.deleteCourse on the caller's scope at once, with no
                // confirmation. The row is not removed here; it disappears only when the observed
                // courses State changes.
                IconButton(
                    onClick = { scope.launch { repository.deleteCourse(course) } },
                    content = ScheduleDialogLambda(9) as @Composable () -> Unit,
                )
            }
        }
    }
}
