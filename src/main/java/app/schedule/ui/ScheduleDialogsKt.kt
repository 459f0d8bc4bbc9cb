/*
 * Compose screens, bottom sheets and dialogs for browsing and editing timetables, lesson times,
 * courses, day notes and lesson-time templates, plus the settings page. Data comes from
 * ScheduleRepository and Room flows collected as Compose State, so writes made by the forms come
 * back into the UI on their own. Each top-level screen owns a boolean flag or a nullable target
 * state for every sheet or dialog, composes that sheet only while the state is set, and dismisses
 * it by hiding its SheetState in a coroutine before clearing the state. Two non-UI helpers are
 * also here: the notification and exact-alarm permission check, and a bitmap decode on the IO
 * dispatcher.
 */
@file:JvmName("ScheduleDialogsKt")
@file:JvmMultifileClass
@file:OptIn(ExperimentalMaterial3Api::class)

package app.schedule.ui

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Process
import android.provider.Settings
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.TextButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.graphics.scale
import androidx.core.net.toUri
import androidx.lifecycle.viewmodel.compose.viewModel
import com.star.schedule.R
import app.db.Course
import app.db.DayNote
import app.db.LessonTime
import app.db.LessonTimeTemplate
import app.db.ScheduleRepository
import app.db.Timetable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import app.norvalio.LessonTimeTemplateExport
import app.schedule.util.ScheduleUtils
import app.settings.sync.ConflictPolicy
import app.settings.sync.ScheduleViewModel
import app.settings.sync.TimetableViewModelFactory
import app.widget2.IndexedQuery
import androidx.room.coroutines.createFlow
import db.callbacks.ReminderManager
import live.LiveTemplate
import u0.AddLessonTimeForm
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

/**
 * Sheet for adding a course to timetableId. It owns blank form fields, with day, periods and weeks
 * starting at "1", and hands them to AddCourseForm together with the hint strings, the live course
 * list of the same timetable and a coroutine scope; AddCourseForm does the rendering. onDismiss is
 * the caller's hide-then-clear callback.
 */
@Composable
fun CourseEditSheet(
    timetableId: Long,
    onDismiss: () -> Unit,
    repository: ScheduleRepository,
    sheetState: SheetState
) {
    val context = LocalContext.current
    val courseNameHint = stringResource(R.string.label_course_name)
    val teacherHint = stringResource(R.string.label_teacher_optional)
    val locationHint = stringResource(R.string.label_location_input)
    val dayOfWeekHint = stringResource(R.string.label_day_of_week)
    val periodsHint = stringResource(R.string.label_periods)
    val weeksHint = stringResource(R.string.label_weeks)
    // Collected while the sheet is open, so the list follows repository changes; it starts empty,
    // so until the first emission the form sees no existing courses.
    val existingCourses = repository.coursesFlow(timetableId).collectAsState(initial = emptyList())

    val name = remember { mutableStateOf("") }
    val teacher = remember { mutableStateOf("") }
    val location = remember { mutableStateOf("") }
    val dayOfWeek = remember { mutableStateOf("1") }
    val periods = remember { mutableStateOf("1") }
    val weeks = remember { mutableStateOf("1") }
    // Starts empty and is handed to AddCourseForm together with existingCourses.
    val overlapWarning = remember { mutableStateOf("") }
    val scope = rememberCoroutineScope()

    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
        AddCourseForm(
            context, overlapWarning, name, courseNameHint, teacher, teacherHint, location, locationHint,
            dayOfWeek, dayOfWeekHint, periods, periodsHint, weeks, weeksHint, onDismiss, existingCourses,
            scope, repository, timetableId
        )
    }
}

/**
 * Sheet for adding a lesson time to timetableId. Start and end are held as "HH:mm" text defaulting
 * to 08:00 and 08:45, and two boolean states open separate 24-hour TimePickerDialogs composed
 * outside the sheet. AddLessonTimeForm gets these states plus the timetable's current lesson
 * times.
 */
@Composable
fun TimeRangeSheet(
    timetableId: Long,
    onDismiss: () -> Unit,
    repository: ScheduleRepository,
    sheetState: SheetState
) {
    val context = LocalContext.current
    val startTimeHint = stringResource(R.string.label_start_time)
    val endTimeHint = stringResource(R.string.label_end_time)
    val existingLessonTimes = repository.lessonTimesFlow(timetableId).collectAsState(initial = emptyList())

    val startTime = remember { mutableStateOf("08:00") }
    val endTime = remember { mutableStateOf("08:45") }
    val errorText = remember { mutableStateOf("") }
    val scope = rememberCoroutineScope()
    val showStartPicker = remember { mutableStateOf(false) }
    val showEndPicker = remember { mutableStateOf(false) }

    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
        AddLessonTimeForm(
            context, startTimeHint, endTimeHint, errorText, startTime, showStartPicker, endTime, showEndPicker,
            onDismiss, existingLessonTimes, scope, repository, timetableId
        )
    }
    // The picker is composed after the sheet, so while its flag is set it appears above it.
    // Initial values come from splitting the text at ':'; a non-numeric part falls back to 8 hours
    // and 0 minutes. Confirming writes zero-padded text back (hour 9, minute 5 gives "09:05") and
    // closes the picker.
    if (showStartPicker.value) {
        TimePickerDialog(
            onDismiss = { showStartPicker.value = false },
            onConfirm = { hour, minute ->
                startTime.value = "%02d:%02d".format(hour, minute)
                showStartPicker.value = false
            },
            initialHour = startTime.value.split(":")[0].toIntOrNull() ?: 8,
            initialMinute = startTime.value.split(":")[1].toIntOrNull() ?: 0
        )
    }
    // Same flow for the end time, with a fallback of 8:45 when a part of the text is not a number.
    if (showEndPicker.value) {
        TimePickerDialog(
            onDismiss = { showEndPicker.value = false },
            onConfirm = { hour, minute ->
                endTime.value = "%02d:%02d".format(hour, minute)
                showEndPicker.value = false
            },
            initialHour = endTime.value.split(":")[0].toIntOrNull() ?: 8,
            initialMinute = endTime.value.split(":")[1].toIntOrNull() ?: 45
        )
    }
}

/**
 * Main timetable view. It reads the current timetable id from a setting, collects that timetable's
 * row, courses, lesson times and day notes, works out the real teaching week from the start date,
 * picks the courses to show for currentWeek and hands everything to WeekGrid. Week information
 * goes back to the caller through the three callbacks, and a chosen date opens a day-note sheet.
 */
@Composable
@JvmName("TimetableContent")
fun TimetableContent(
    activity: Activity,
    repository: ScheduleRepository,
    currentWeek: Int,
    bottomPadding: Dp,
    onCurrentWeekNumberChange: (Int) -> Unit,
    onAllWeeksChange: (List<Int>) -> Unit,
    upDateRealCurrentWeek: (Int) -> Unit
) {
    val currentTimetableSetting = repository.settingFlow("current_timetable").collectAsState(initial = null).value
    // The setting is stored as text; a missing or non-numeric value gives null, and every state
    // below then falls back to a remembered empty value instead of querying the repository.
    val timetableId = currentTimetableSetting?.toLongOrNull()

    // Each of the following states is either collected from the repository or a remembered
    // constant; which branch runs depends only on whether an id is known.
    val timetableState: State<Timetable?> = if (timetableId != null) {
        repository.timetableFlow(timetableId).collectAsState(initial = null)
    } else {
        remember { mutableStateOf(null) }
    }
    // Read on every recomposition, so the computed week follows the device date whenever the
    // screen recomposes.
    val today = LocalDate.now()
    val coursesState: State<List<Course>> = if (timetableId != null) {
        repository.coursesFlow(timetableId).collectAsState(initial = emptyList())
    } else {
        remember { mutableStateOf(emptyList()) }
    }
    val lessonTimesState: State<List<LessonTime>> = if (timetableId != null) {
        repository.lessonTimesFlow(timetableId).collectAsState(initial = emptyList())
    } else {
        remember { mutableStateOf(emptyList()) }
    }
    val dayNotesState: State<List<DayNote>> = if (timetableId != null) {
        repository.dayNotesFlow(timetableId)
            .collectAsState(initial = emptyList())
    } else {
        remember { mutableStateOf(emptyList()) }
    }
    // One sheet state and one scope serve the day-note sheet at the end of this function;
    // DayNoteSheet receives both.
    val sheetState = rememberModalBottomSheetState()
    val scope = rememberCoroutineScope()
    val selectedDate = remember { mutableStateOf<LocalDate?>(null) }
    val noteText = remember { mutableStateOf("") }
    // Note index by date for quick lookup; with duplicate dates associateBy keeps the last note.
    // Rebuilt only when the note list changes.
    val dayNotesByDate = remember(dayNotesState.value) { dayNotesState.value.associateBy { it.date } }

    // Runs on first composition and whenever the current timetable changes, closing any open
    // day-note sheet and dropping its draft text so a date and draft chosen in one timetable do
    // not carry over to the next.
    LaunchedEffect(timetableId) {
        selectedDate.value = null
        noteText.value = ""
    }

    // Every week number used by any course, de-duplicated and ascending: weeks [1,2,3] and [2,4]
    // give [1,2,3,4]. The effect is keyed on the list's content, so the callback fires only when
    // that set changes.
    val allWeeks = coursesState.value.flatMap { it.weeks }.distinct().sorted()
    LaunchedEffect(allWeeks) { onAllWeeksChange(allWeeks) }

    // Week index counted from the ISO start date: days since start divided by 7, plus 1. On the
    // start day this is 1, and 13 days later 13/7+1 = 2. Before the start, Kotlin's truncating
    // division gives 0 for -3 days (week 1) and -1 for -10 days (week 0, lifted to 1 by
    // coerceAtLeast). A blank or missing date gives null, and an unparseable one throws inside try
    // and also gives null.
    val realCurrentWeek: Int? = try {
        val startDate = timetableState.value?.startDate
        if (startDate != null && !startDate.isBlank()) {
            val weeks = ChronoUnit.DAYS.between(LocalDate.parse(startDate), today).toInt() / 7 + 1
            weeks.coerceAtLeast(1)
        } else {
            null
        }
    } catch (e: Exception) {
        null
    }
    // Reports the real week to the caller; if no week has been chosen yet (currentWeek 0 or
    // below), the displayed week is set to it as well. Without a start date nothing is reported.
    LaunchedEffect(realCurrentWeek, currentWeek) {
        if (realCurrentWeek != null) {
            upDateRealCurrentWeek(realCurrentWeek)
            if (currentWeek <= 0) onCurrentWeekNumberChange(realCurrentWeek)
        }
    }

    // A currentWeek above 0 filters by week; otherwise every course is shown, whatever its weeks.
    val displayedCourses: List<Course> = if (currentWeek > 0) {
        // With showFuture on, empty cells of the current week are filled with courses from later
        // weeks. Current-week courses are placed first. Later weeks are then walked in ascending
        // order, and a course not held this week is added only if none of its (day, period) cells
        // is taken, after which it claims those cells. Example with currentWeek 3: A is week 3,
        // day 1, periods 1-2; C is week 4, day 2, period 1; B is week 5, day 1, period 2. C is
        // added; B is skipped because day 1 period 2 belongs to A.
        if (timetableState.value?.showFuture ?: false) {
            val thisWeekCourses = coursesState.value.filter { currentWeek in it.weeks }
            // 已被本周课程占用的（星期，节次）格子
            val occupied = thisWeekCourses
                .flatMap { course -> course.periods.map { Pair(course.dayOfWeek, it) } }
                .toMutableSet()
            val otherWeekCourses = ArrayList<Course>()
            val laterWeeks = coursesState.value.flatMap { it.weeks }.filter { it > currentWeek }.distinct().sorted()
            for (week in laterWeeks) {
                // A course listed in several later weeks is a candidate in each of them, but once
                // placed its own cells are occupied, so a course with periods is added at most
                // once.
                val candidates = coursesState.value.filter { week in it.weeks && currentWeek !in it.weeks }
                for (course in candidates) {
                    if (course.periods.none { Pair(course.dayOfWeek, it) in occupied }) {
                        otherWeekCourses.add(course)
                        occupied.addAll(course.periods.map { Pair(course.dayOfWeek, it) })
                    }
                }
            }
            // Current-week courses come first in the result, followed by the filled-in later ones
            // in the order they were placed.
            thisWeekCourses + otherWeekCourses
        } else {
            coursesState.value.filter { currentWeek in it.weeks }
        }
    } else {
        coursesState.value
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // WeekGrid works on its own Course and LessonTime types, so the database rows are
        // converted; only name, location, day, periods and weeks travel with each course. The
        // original rows are still passed on as displayedCourses and lessonTimes.
        val courseItems = displayedCourses.mapTo(ArrayList(displayedCourses.size)) {
            app.schedule.ui.Course(it.name, it.location, it.dayOfWeek, it.periods, it.weeks)
        }
        val periodSlots = lessonTimesState.value.mapTo(ArrayList(lessonTimesState.value.size)) {
            app.schedule.ui.LessonTime(it.period, it.startTime, it.endTime)
        }
        // Until the timetable row arrives, rows are 60 dp high and the weekend is shown. The date
        // handler is built with the timetable id, the note index and the selectedDate and noteText
        // states, and the day-note sheet below opens whenever selectedDate is non-null.
        WeekGrid(
            bottomPadding = bottomPadding,
            courses = courseItems,
            periodSlots = periodSlots,
            cellHeight = (timetableState.value?.rowHeight ?: 60).dp,
            showWeekend = timetableState.value?.showWeekend ?: true,
            currentWeek = currentWeek,
            realCurrentWeek = realCurrentWeek,
            displayedCourses = displayedCourses,
            lessonTimes = lessonTimesState.value,
            dayNotes = dayNotesState.value,
            onDateClick = app.ui.SwitchLambdaApp(timetableId, dayNotesByDate, selectedDate, noteText, 6) as (LocalDate) -> Unit
        )
    }

    val date = selectedDate.value
    // Shown only with both a selected date and a timetable. Dismissing clears the date and the
    // draft text, so the next opening starts blank.
    if (date != null && timetableId != null) {
        ModalBottomSheet(
            onDismissRequest = {
                selectedDate.value = null
                noteText.value = ""
            },
            sheetState = sheetState
        ) {
            DayNoteSheet(date, noteText, scope, sheetState, dayNotesByDate, repository, timetableId, selectedDate)
        }
    }
}

/**
 * Editing sheet for an existing course. Fields are prefilled from the course, with periods and
 * weeks turned back into range text by ScheduleUtils.formatRanges. EditorSheetContent builds the
 * sheet body from these fields, the other courses of the same timetable and the course being
 * edited.
 */
@Composable
fun CourseDetailSheet(
    course: Course,
    onDismiss: () -> Unit,
    repository: ScheduleRepository,
    sheetState: SheetState
) {
    val context = LocalContext.current
    stringResource(R.string.label_start_time)
    stringResource(R.string.label_end_time)
    val courseNameHint = stringResource(R.string.label_course_name)
    val teacherHint = stringResource(R.string.label_teacher_optional)
    val locationHint = stringResource(R.string.label_location_input)
    val dayOfWeekHint = stringResource(R.string.label_day_of_week)
    val periodsHint = stringResource(R.string.label_periods)
    val weeksHint = stringResource(R.string.label_weeks)
    // Excludes the edited course by id, so it is never compared with itself; until the flow emits,
    // the list is empty.
    val otherCourses = repository.coursesFlow(course.timetableId).collectAsState(initial = emptyList()).value
        .filter { it.id != course.id }

    // These remember calls have no keys, so the fields keep their values for as long as the sheet
    // stays composed, even if a different course is passed in.
    val name = remember { mutableStateOf(course.name) }
    val teacher = remember { mutableStateOf(course.teacher) }
    val location = remember { mutableStateOf(course.location) }
    val dayOfWeek = remember { mutableStateOf(course.dayOfWeek.toString()) }
    val periods = remember { mutableStateOf(ScheduleUtils.formatRanges(course.periods)) }
    val weeks = remember { mutableStateOf(ScheduleUtils.formatRanges(course.weeks)) }
    val overlapWarning = remember { mutableStateOf("") }
    val scope = rememberCoroutineScope()

    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
        EditorSheetContent(
            context, overlapWarning, name, courseNameHint, teacher, teacherHint, location, locationHint,
            dayOfWeek, dayOfWeekHint, periods, periodsHint, weeks, weeksHint, onDismiss, otherCourses,
            scope, repository, course
        )(this)
    }
}

/**
 * Editing sheet for one lesson time, built like TimeRangeSheet. Start and end are prefilled from
 * the row, and EditLessonTimeForm gets the timetable's other lesson times sorted by period, with
 * this row excluded by id. Two flags open the shared TimePickerDialog for either end.
 */
@Composable
fun LessonTimeSheet(
    lessonTime: LessonTime,
    onDismiss: () -> Unit,
    repository: ScheduleRepository,
    sheetState: SheetState
) {
    val otherLessonTimes = repository.lessonTimesFlow(lessonTime.timetableId).collectAsState(initial = emptyList()).value
        .filter { it.id != lessonTime.id }
        .sortedWith(compareBy { it.period })
    val startTime = remember { mutableStateOf(lessonTime.startTime) }
    val endTime = remember { mutableStateOf(lessonTime.endTime) }
    val errorText = remember { mutableStateOf("") }
    val scope = rememberCoroutineScope()
    val showStartPicker = remember { mutableStateOf(false) }
    val showEndPicker = remember { mutableStateOf(false) }
    val context = LocalContext.current
    val startTimeHint = stringResource(R.string.label_start_time)
    val endTimeHint = stringResource(R.string.label_end_time)

    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
        EditLessonTimeForm(
            context, startTimeHint, endTimeHint, errorText, startTime, showStartPicker, endTime, showEndPicker,
            onDismiss, otherLessonTimes, scope, repository, lessonTime
        )
    }
    // Same picker handling as in TimeRangeSheet: the text is split at ':' for the initial values,
    // and confirming writes zero-padded "HH:mm" back.
    if (showStartPicker.value) {
        TimePickerDialog(
            onDismiss = { showStartPicker.value = false },
            onConfirm = { hour, minute ->
                startTime.value = "%02d:%02d".format(hour, minute)
                showStartPicker.value = false
            },
            initialHour = startTime.value.split(":")[0].toIntOrNull() ?: 8,
            initialMinute = startTime.value.split(":")[1].toIntOrNull() ?: 0
        )
    }
    // End-time picker; falls back to 8:45 when a part of the stored text is not a number.
    if (showEndPicker.value) {
        TimePickerDialog(
            onDismiss = { showEndPicker.value = false },
            onConfirm = { hour, minute ->
                endTime.value = "%02d:%02d".format(hour, minute)
                showEndPicker.value = false
            },
            initialHour = endTime.value.split(":")[0].toIntOrNull() ?: 8,
            initialMinute = endTime.value.split(":")[1].toIntOrNull() ?: 45
        )
    }
}

/**
 * Dialog for choosing an export format. Confirm button, title and body come from separate
 * composable objects, and the body receives the haptic handle and onSelectFormat. The dismiss
 * button only calls onDismiss.
 */
@Composable
fun FormatPickerSheet(
    onDismiss: () -> Unit,
    onSelectFormat: (ExportFormat) -> Unit
) {
    val haptic = LocalHapticFeedback.current
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { ScheduleDialogLambda(25).invoke(currentComposer, 0) },
        dismissButton = { CancelButton(onClick = onDismiss) },
        title = { SupportScreenContent(14).invoke(currentComposer, 0) },
        text = { CaptureLambdaApp(2, haptic, onSelectFormat).invoke(currentComposer, 0) }
    )
}

/**
 * Bottom sheet listing the import sources. It forwards the three callbacks to OptionsSheetContent
 * and keeps no state of its own; ScheduleScreen's callbacks hide this sheet before opening the
 * next one.
 */
@Composable
fun ImportSourceSheet(
    onDismiss: () -> Unit,
    onWakeUpImport: () -> Unit,
    onXuexitongImport: () -> Unit,
    onNorvalioImport: () -> Unit,
    sheetState: SheetState
) {
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
        app.screens.OptionsSheetContent(onWakeUpImport, onXuexitongImport, onNorvalioImport, 2).invoke(this, currentComposer, 0)
    }
}

/**
 * Sheet for importing from a school system. It keeps an address, username, password, error text
 * and a loading flag, and ImportSheetLambda draws the form with them, the scope and the
 * repository.
 */
@Composable
fun ImportSchoolSheet(
    onDismiss: () -> Unit,
    repository: ScheduleRepository,
    sheetState: SheetState
) {
    val url = remember { mutableStateOf("http://jw.college.example/jsxsd") }
    val username = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    val errorText = remember { mutableStateOf("") }
    val isLoading = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Keyed on Unit, so restoreSchoolUrl runs once each time the sheet enters composition and may
    // replace the default address held in url.
    LaunchedEffect(Unit) { restoreSchoolUrl(repository, url) }
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
        ImportSheetLambda(context, scope, onDismiss, repository, errorText, url, username, password, isLoading).invoke(this, currentComposer, 0)
    }
}

/**
 * Lays out the week grid. Each course's periods are split into blocks of consecutive periods, the
 * width of the period column is measured from its texts, and MonthCalendarContent draws the
 * visible days with the blocks, notes and click handlers. MonthCalendarContent also receives
 * selectedCourse, and while that holds a course its lesson times are shown through
 * ScheduleUtils.showLessonTimesSheet.
 */
@Composable
@JvmName("WeekGrid")
fun WeekGrid(
    bottomPadding: Dp,
    courses: ArrayList<app.schedule.ui.Course>,
    periodSlots: ArrayList<app.schedule.ui.LessonTime>,
    cellHeight: Dp,
    spacing: Dp = 2.dp,
    showWeekend: Boolean,
    currentWeek: Int?,
    realCurrentWeek: Int?,
    displayedCourses: List<Course>,
    lessonTimes: List<LessonTime>,
    dayNotes: List<DayNote>,
    onDateClick: (LocalDate) -> Unit
) {
    val selectedCourse = remember { mutableStateOf<Course?>(null) }
    val haptic = LocalHapticFeedback.current
    val weekdayLabels = listOf(
        stringResource(R.string.weekday_short_monday),
        stringResource(R.string.weekday_short_tuesday),
        stringResource(R.string.weekday_short_wednesday),
        stringResource(R.string.weekday_short_thursday),
        stringResource(R.string.weekday_short_friday),
        stringResource(R.string.weekday_short_saturday),
        stringResource(R.string.weekday_short_sunday)
    )
    // Days are numbered 1 to 7 and map to labels at index day-1, so day 1 takes the first label
    // (Monday). Without the weekend only days 1 to 5 are shown.
    val visibleDays = (if (showWeekend) 1..7 else 1..5).toList()
    val visibleDayLabels = visibleDays.map { weekdayLabels[it - 1] }

    // 把连续的节次合并成一个课程块
    val courseBlocks = ArrayList<CourseBlock>()
    // Example: periods [5,1,2,3,6] sort to [1,2,3,5,6] and give the blocks 1-3 and 5-6. Each
    // course needs at least one period here, because first() throws on an empty list.
    for (course in courses) {
        val day = course.dayOfWeek
        val sortedPeriods = course.periods.sorted()
        var start = sortedPeriods.first()
        var previous = start
        for (i in 1 until sortedPeriods.size) {
            // A gap closes the current block at the previous period and starts a new block at this
            // one.
            if (sortedPeriods[i] != previous + 1) {
                courseBlocks.add(CourseBlock(course, day, start, previous))
                start = sortedPeriods[i]
            }
            previous = sortedPeriods[i]
        }
        // The block still open when the loop ends is added here.
        courseBlocks.add(CourseBlock(course, day, start, previous))
    }

    val scrollState = rememberScrollState()
    val textMeasurer = rememberTextMeasurer()
    val density = LocalDensity.current
    val dayNotesByDate = remember(dayNotes) { dayNotes.associateBy { it.date } }
    // 节次列宽度取最宽的节次号或时间文本
    val periodColumnWidth = remember(periodSlots) {
        // Width in pixels of the widest text, taken over the period number and the two-line start
        // and end times; maxOfOrNull gives null when there are no slots.
        val maxWidth = periodSlots.maxOfOrNull { slot ->
            maxOf(
                textMeasurer.measure(AnnotatedString(slot.period.toString())).size.width.toFloat(),
                textMeasurer.measure(AnnotatedString(slot.startTime + "\n" + slot.endTime)).size.width.toFloat()
            )
        }
        // The fallback of 35 is in pixels too and is converted with the current density; 2 dp are
        // added as a margin. The value is recomputed only when periodSlots changes.
        mutableStateOf(with(density) { (maxWidth ?: 35.0f).toDp() } + 2.dp)
    }

    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        MonthCalendarContent(
            ArrayList(visibleDays), scrollState, periodColumnWidth, bottomPadding.value, courseBlocks, currentWeek,
            realCurrentWeek, visibleDays, density, periodSlots, spacing.value, weekdayLabels, dayNotesByDate,
            haptic, onDateClick, cellHeight.value, displayedCourses, selectedCourse
        ).invoke(this)
    }

    // The sheet state is created only while a course is selected, so each opening starts from a
    // fresh state; dismissing clears the selection.
    val course = selectedCourse.value
    if (course != null) {
        ScheduleUtils.showLessonTimesSheet(
            course,
            lessonTimes,
            onDismiss = { selectedCourse.value = null },
            sheetState = rememberModalBottomSheetState()
        )
    }
}

/**
 * Settings page backed by a ScheduleViewModel built through TimetableViewModelFactory. It collects
 * the view model's flows, keeps a few local flags that control animation, and lays out a timetable
 * card with a picker sheet, a notification hint card, an expandable section with further settings
 * and an about row.
 */
@Suppress("UNCHECKED_CAST")
@Composable
@JvmName("SettingsScreen")
fun SettingsScreen(
    bottomPadding: Dp,
    activity: Activity,
    repository: ScheduleRepository,
    settingsStore: ReminderManager
) {
    // The factory is remembered per repository and settings store. viewModel returns the instance
    // already held by the current ViewModelStoreOwner when there is one, so the factory only
    // matters on first creation.
    val factory = remember(repository, settingsStore) { TimetableViewModelFactory(repository, settingsStore) }
    val settingsViewModel: ScheduleViewModel = viewModel(factory = factory)
    val haptic = LocalHapticFeedback.current
    val scope = rememberCoroutineScope()
    val scrollState = rememberScrollState()
    // Holds the view model's isNotificationEnabled value; it is only passed on to the expandable
    // section.
    val isDynamicColorSupported = settingsViewModel.isNotificationEnabled
    val enableTransitions = remember { mutableStateOf(false) }
    val animateNotificationSection = remember { mutableStateOf(false) }
    // The result callback does nothing with the granted flag, so a grant has no immediate effect
    // on this screen.
    val notificationPermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(),
        remember { { _: Boolean -> } }
    )
    // Each local name here differs from the view model property it collects. showMoreSettings, for
    // example, collects reminderEnabled and decides whether the expandable section below is
    // visible.
    val timetables = settingsViewModel.timetable.collectAsState()
    val currentTimetableId = settingsViewModel.currentTimetable.collectAsState()
    val showMoreSettings = settingsViewModel.reminderEnabled.collectAsState()
    val reminderEnabled = settingsViewModel.notifyOnlyForFirstContinuousClass.collectAsState()
    val reminderMinutes = settingsViewModel.hideFromRecents.collectAsState()
    val notificationEnabled = settingsViewModel.startupHintClosed.collectAsState()
    val backgroundAlpha = settingsViewModel.liveCapsuleBgColor.collectAsState()
    val backgroundBlur = settingsViewModel.flymeLiveTemplate.collectAsState()
    val backgroundImagePath = settingsViewModel.liveCapsuleIconPath.collectAsState()
    // Starts as null and is handed to the image-path effect, the image picker handler and the
    // expandable section.
    val backgroundBitmap = remember { mutableStateOf<Bitmap?>(null) }
    val showTimetablePicker = remember { mutableStateOf(false) }
    val timetablePickerSheetState = rememberModalBottomSheetState()
    val notificationSectionVisible = remember { mutableStateOf(false) }
    // Last timetable id seen, kept across recompositions and handed to syncCurrentTimetable.
    val lastTimetableId = remember { mutableStateOf<Long?>(null) }

    // The hint card is visible unless the collected flag is exactly true, so a null value also
    // shows it.
    LaunchedEffect(notificationEnabled.value) {
        notificationSectionVisible.value = notificationEnabled.value != true
    }
    // One-way latch: the first time the card becomes visible, animation is switched on, and
    // nothing here switches it off again. The first appearance therefore shows without a
    // transition, and only later changes animate.
    LaunchedEffect(notificationSectionVisible.value) {
        if (notificationSectionVisible.value) animateNotificationSection.value = true
    }
    // Runs again whenever the timetable list or the current id changes; the helper gets the view
    // model, the activity and the lastTimetableId and enableTransitions states.
    LaunchedEffect(timetables.value, currentTimetableId.value) {
        syncCurrentTimetable(settingsViewModel, activity, currentTimetableId, lastTimetableId, enableTransitions)
    }
    // Restarts whenever the stored image path changes, cancelling any run still going for the
    // previous path.
    LaunchedEffect(backgroundImagePath.value,
        block = app.tasks2.SuspendTaskApp(backgroundImagePath, activity, backgroundBitmap, null, 9) as suspend CoroutineScope.() -> Unit)
    // GetContent returns null when the user cancels; the result handler gets the scope, activity,
    // view model and backgroundBitmap.
    val imagePicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent(),
        app.ui.SwitchLambdaSettings(scope, activity, settingsViewModel, backgroundBitmap, 7) as (Uri?) -> Unit)

    Column(
        modifier = Modifier.fillMaxSize()
            .verticalScroll(scrollState)
            .padding(bottom = bottomPadding + 32.dp)
    ) {
        Text(
            text = stringResource(R.string.settings_title),
            modifier = Modifier.padding(16.dp),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.headlineSmall
        )
        // The whole card is clickable: it plays a long-press haptic and opens the timetable picker
        // sheet.
        Card(
            onClick = {
                haptic.performHapticFeedback(androidx.compose.ui.hapticfeedback.HapticFeedbackType.LongPress)
                showTimetablePicker.value = true
            },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            shape = MaterialTheme.shapes.medium,
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primary),
            elevation = CardDefaults.cardElevation(defaultElevation = 6.dp)
        ) {
            CardContentLambda(timetables, currentTimetableId, 0)(this)
        }
        // ModalBottomSheet is shown in its own window, so placing it inside the Column takes no
        // layout space.
        if (showTimetablePicker.value) {
            ModalBottomSheet(
                onDismissRequest = { showTimetablePicker.value = false },
                sheetState = timetablePickerSheetState
            ) {
                // selectTimetableSheet builds the sheet body from the timetables, the current id,
                // the haptic handle and the view model.
                selectTimetableSheet(timetables, currentTimetableId, haptic, settingsViewModel)(this)
            }
        }

        // Kept as one lambda so the plain branch and the animated branch below draw the same card.
        val notificationSettings: @Composable () -> Unit = {
            // The hint's texts and icon are drawn in onSecondary, so the card is secondary.
            Card(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.secondary)
            ) {
                app.content.ContentLambdaHint(6, settingsViewModel, notificationSectionVisible).invoke(this, currentComposer, 0)
            }
        }
        // Before the latch is set, the card is simply included or left out; after that,
        // AnimatedContent runs notificationSectionTransition between the shown and hidden states.
        // The transitionSpec is remembered, so the same spec object is reused on each
        // recomposition.
        if (!animateNotificationSection.value) {
            if (notificationSectionVisible.value) {
                notificationSettings()
            }
        } else {
            AnimatedContent(
                targetState = notificationSectionVisible.value,
                transitionSpec = remember { { notificationSectionTransition() } }
            ) { visible ->
                if (visible) notificationSettings()
            }
        }

        ListItem(
            headlineContent = { SettingsSectionLambda(15).invoke(currentComposer, 0) },
            overlineContent = { TimeSlotLambda(timetables, currentTimetableId, 0).invoke(currentComposer, 0) },
            supportingContent = { CaptureLambdaApp(0, showMoreSettings, enableTransitions).invoke(currentComposer, 0) },
            leadingContent = {
                ScheduleDialogContent(
                    haptic, currentTimetableId, activity, notificationPermissionLauncher, settingsViewModel,
                    showMoreSettings
                ).invoke(currentComposer, 0)
            }
        )
        // Animated only when enableTransitions is set: a 300 ms expand or shrink runs together
        // with a 200 ms fade. Otherwise the section appears and disappears at once.
        val enterTransition = if (enableTransitions.value) {
            expandVertically(tween(300)) + fadeIn(tween(200))
        } else {
            EnterTransition.None
        }
        val exitTransition = if (enableTransitions.value) {
            shrinkVertically(tween(300)) + fadeOut(tween(200))
        } else {
            ExitTransition.None
        }
        // Visible only when the collected value is exactly true; null counts as hidden.
        AnimatedVisibility(
            visible = showMoreSettings.value == true,
            enter = enterTransition,
            exit = exitTransition
        ) {
            AnimatedVisibilityContent(
                haptic, imagePicker, isDynamicColorSupported, scope, activity, notificationPermissionLauncher,
                settingsViewModel, reminderEnabled, backgroundImagePath, backgroundBitmap, backgroundAlpha as State<String?>,
                backgroundBlur, reminderMinutes
            ).invoke(this, currentComposer, 0)
        }
        // About row; a click runs TaskDispatcherSettings, built with the haptic handle and the
        // activity.
        ListItem(
            headlineContent = { SettingsSectionLambda(21).invoke(currentComposer, 0) },
            modifier = Modifier.clickable(onClick = { app.tasks.TaskDispatcherSettings(22, haptic, activity).invoke() }),
            overlineContent = { app.screens.VersionLabelAction(activity).invoke(currentComposer, 0) },
            supportingContent = { AboutSupporting() }
        )
    }
}

/**
 * Checks notification permission first and exact-alarm permission second, and calls
 * onPermissionGranted only when both are held. Without notification permission it launches the
 * request and returns. Without exact alarms it opens the system page for this package and shows a
 * message. Nothing here waits for the request result, so a later grant needs another call.
 */
fun Activity.requestExactAlarmPermission(
    notificationPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    onPermissionGranted: () -> Unit
) {
    // checkPermission with this process's own pid and uid reports whether the app itself holds the
    // permission.
    if (checkPermission(Manifest.permission.POST_NOTIFICATIONS, Process.myPid(), Process.myUid()) ==
        PackageManager.PERMISSION_GRANTED
    ) {
        val alarmMgr = getSystemService(AlarmManager::class.java)
        // A missing AlarmManager is treated the same as a denied exact-alarm permission. Inside,
        // canPostPromotedNotifications is looked up by reflection and is reached only when SDK_INT
        // is at least 36 and the manufacturer is not the one excluded value; a false result only
        // adds a message and does not block the callback.
        if (alarmMgr != null && alarmMgr.canScheduleExactAlarms()) {
            // Android 16 推送通知权限检查
            if (Build.VERSION.SDK_INT >= 36 /* BAKLAVA */ && Build.MANUFACTURER != "meizu" &&
                !(NotificationManager::class.java.getMethod("canPostPromotedNotifications").invoke(getSystemService(NotificationManager::class.java)) as Boolean)
            ) {
                // A new scope on the main dispatcher, tied to no lifecycle, runs the message task;
                // the same task type is started with 0 on the settings path below.
                CoroutineScope(Dispatchers.Main).launch(block = AlarmPermissionToast(this, null, 1) as suspend CoroutineScope.() -> Unit)
            }
            // Reached whenever both permissions are held, whether or not the message above was
            // shown.
            onPermissionGranted(); return
        }
        // The package URI opens the exact-alarm page for this app. onPermissionGranted is not
        // called on this path, so the check has to run again after the user grants the permission.
        startActivity(Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM).apply { data = "package:$packageName".toUri(); addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
        CoroutineScope(Dispatchers.Main).launch(block = AlarmPermissionToast(this, null, 0) as suspend CoroutineScope.() -> Unit)
        return
    }
    // Only reached when notification permission is missing.
    notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
}

/**
 * 24-hour time picker inside an AlertDialog. The confirm button is given onConfirm and the picker
 * state, and the dismiss button only calls onDismiss.
 */
@Composable
fun TimePickerDialog(
    onDismiss: () -> Unit,
    onConfirm: (Int, Int) -> Unit,
    initialHour: Int,
    initialMinute: Int
) {
    // The initial values are read only when the state is first remembered, so later changes to
    // initialHour or initialMinute do not move an open picker.
    val timePickerState = rememberTimePickerState(
        initialHour = initialHour,
        initialMinute = initialMinute,
        is24Hour = true
    )
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { CaptureLambdaApp(1, onConfirm, timePickerState).invoke(currentComposer, 0) },
        dismissButton = { CancelButton(onClick = onDismiss) },
        text = { TimePicker(state = timePickerState) }
    )
}

/**
 * Settings sheet for one timetable. Editable copies of its fields live in local states and are
 * passed to EditorSheetContent with the live lesson times and courses. The same function owns the
 * lesson-time templates (a Room-backed list, JSON export and import through document launchers,
 * and confirm dialogs for save, overwrite, apply, delete and import) and the child sheets for
 * adding or editing lesson times and courses, each opened by its own flag or target state.
 */
@Composable
fun TimetableSettingsSheet(
    timetable: Timetable,
    onDismiss: () -> Unit,
    repository: ScheduleRepository,
    sheetState: SheetState
) {
    val timetableId = timetable.id
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The copies are remembered without keys, so later changes to the passed timetable do not
    // reach the form while it is open.
    val name = remember { mutableStateOf(timetable.name) }
    val startDate = remember { mutableStateOf(timetable.startDate) }
    val showWeekend = remember { mutableStateOf(timetable.showWeekend) }
    val showNonCurrentWeekCourses = remember { mutableStateOf(timetable.showFuture) }
    // rowHeight and reminderTime are kept as Float values for the form.
    val cellHeight = remember { mutableStateOf(timetable.rowHeight.toFloat()) }
    val periodCount = remember { mutableStateOf(timetable.reminderTime.toFloat()) }
    val errorText = remember { mutableStateOf("") }
    val showDatePicker = remember { mutableStateOf(false) }
    // Sorted by period, so the editor and the template sheet receive lesson times in order.
    val lessonTimes = repository.lessonTimesFlow(timetableId).collectAsState(initial = emptyList()).value
        .sortedWith(compareBy { it.period })
    val courses = repository.coursesFlow(timetableId).collectAsState(initial = emptyList())
    val showAddLessonTime = remember { mutableStateOf(false) }
    val showAddCourse = remember { mutableStateOf(false) }
    val editingLessonTime = remember { mutableStateOf<LessonTime?>(null) }
    val editingCourse = remember { mutableStateOf<Course?>(null) }
    val addLessonTimeSheetState = rememberModalBottomSheetState()
    val addCourseSheetState = rememberModalBottomSheetState()
    val editLessonTimeSheetState = rememberModalBottomSheetState()
    val editCourseSheetState = rememberModalBottomSheetState()
    // createFlow runs the query again whenever the lesson_time_template table is invalidated, so
    // writes to templates refresh this list; it starts empty.
    @Suppress("UNCHECKED_CAST")
    val templates = createFlow(repository.database, false, arrayOf("lesson_time_template")) { IndexedQuery(20)(it) as List<LessonTimeTemplate> }
        .collectAsState(initial = emptyList())
    val showTemplateSheet = remember { mutableStateOf(false) }
    val showSaveTemplateDialog = remember { mutableStateOf(false) }
    val templateName = remember { mutableStateOf("") }
    val templateDescription = remember { mutableStateOf("") }
    val overwriteTemplateName = remember { mutableStateOf<String?>(null) }
    val templateToApply = remember { mutableStateOf<LessonTimeTemplate?>(null) }
    val templateToDelete = remember { mutableStateOf<LessonTimeTemplate?>(null) }
    val templateToExport = remember { mutableStateOf<LessonTimeTemplate?>(null) }
    val isExporting = remember { mutableStateOf(false) }
    val importedTemplates = remember { mutableStateOf<List<LessonTimeTemplateExport>>(emptyList()) }
    val showImportDialog = remember { mutableStateOf(false) }
    // Export writes indented JSON, and import skips unknown keys instead of failing on them. Both
    // instances are remembered, so they are not rebuilt on each recomposition.
    val exportJson = remember { Json { prettyPrint = true } }
    val importJson = remember { Json { ignoreUnknownKeys = true } }

    // CreateDocument asks where to put a new application/json file; the handler gets
    // templateToExport, isExporting, the context, the JSON config, the repository and the template
    // list.
    val exportLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.CreateDocument("application/json"),
        app.ui2.ListEventHandler(scope, templateToExport, isExporting, context, exportJson, repository, templates as MutableState<List<LessonTimeTemplate>>)
    )
    // OpenDocument passes null if the user cancels; importTemplates gets the lenient JSON config
    // and the states that fill and open the import dialog.
    val importLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        importTemplates(uri, scope, importJson, context, importedTemplates, showImportDialog)
    }

    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
        EditorSheetContent(
            context, errorText, scope, repository, timetable, name, startDate, showDatePicker, showWeekend,
            showNonCurrentWeekCourses, cellHeight, periodCount, lessonTimes, showTemplateSheet,
            showAddLessonTime, editingLessonTime, showAddCourse, courses, editingCourse
        )(this)
    }

    if (showDatePicker.value) {
        // The start date is parsed as ISO text and turned into midnight in the device's time zone;
        // blank or malformed text falls back to the current time. The picker state exists only
        // while the dialog is shown, so each opening reads startDate again.
        val initialMillis = try {
            LocalDate.parse(startDate.value).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        } catch (e: Exception) {
            System.currentTimeMillis()
        }
        val datePickerState = rememberDatePickerState(
            initialSelectedDateMillis = initialMillis,
            initialDisplayedMonthMillis = initialMillis
        )
        DatePickerDialog(
            onDismissRequest = { showDatePicker.value = false },
            confirmButton = { app.ui.ContentLambdaApp(datePickerState, startDate, showDatePicker, 7).invoke(currentComposer, 0) },
            dismissButton = { CancelButton { showDatePicker.value = false } }
        ) {
            DatePicker(state = datePickerState)
        }
    }

    // skipPartiallyExpanded opens the template sheet fully at once, without a half-height step.
    if (showTemplateSheet.value) {
        val templateSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        ModalBottomSheet(onDismissRequest = { showTemplateSheet.value = false }, sheetState = templateSheetState) {
            LessonTimeTemplateSheetContent(
                templates, exportLauncher, lessonTimes, context, importLauncher, templateName,
                templateDescription, showTemplateSheet, showSaveTemplateDialog, isExporting, templateToExport,
                templateToApply, templateToDelete
            )
        }
    }

    // Cancelling or dismissing also clears importedTemplates, so a later import does not show
    // leftover entries.
    if (showImportDialog.value) {
        AlertDialog(
            onDismissRequest = {
                showImportDialog.value = false
                importedTemplates.value = emptyList()
            },
            confirmButton = {
                app.ui2.MultiLambdaApp(scope, repository, context, importedTemplates, showImportDialog, 4).invoke(currentComposer, 0)
            },
            dismissButton = {
                CancelButton {
                    showImportDialog.value = false
                    importedTemplates.value = emptyList()
                }
            },
            title = { ScheduleDialogLambda(15).invoke(currentComposer, 0) },
            text = { app.screens.SettingsLambda(importedTemplates as MutableState<Any?>, 20).invoke(currentComposer, 0) }
        )
    }

    // The confirm button receives overwriteTemplateName; once that holds a name, the overwrite
    // dialog below is shown.
    if (showSaveTemplateDialog.value) {
        AlertDialog(
            onDismissRequest = { showSaveTemplateDialog.value = false },
            confirmButton = {
                SaveTemplateConfirmButton(
                    context, scope, repository, timetable, templateName, templateDescription,
                    showSaveTemplateDialog, overwriteTemplateName
                )
            },
            dismissButton = { CancelButton { showSaveTemplateDialog.value = false } },
            title = { ScheduleDialogLambda(17).invoke(currentComposer, 0) },
            text = { TimeSlotLambda(templateName as MutableState<Any?>, templateDescription as MutableState<Any?>, 6).invoke(currentComposer, 0) }
        )
    }

    // Overwrite confirmation, open while overwriteTemplateName holds a name; cancelling sets it
    // back to null.
    val pendingName = overwriteTemplateName.value
    if (pendingName != null) {
        AlertDialog(
            onDismissRequest = { overwriteTemplateName.value = null },
            confirmButton = {
                ScheduleDialogContent(scope, repository, timetable, pendingName, context, overwriteTemplateName, 1).invoke(currentComposer, 0)
            },
            dismissButton = { CancelButton { overwriteTemplateName.value = null } },
            title = { ScheduleDialogLambda(19).invoke(currentComposer, 0) },
            text = { app.ui2.WidgetState(pendingName, 26).invoke(currentComposer, 0) }
        )
    }

    // Each template dialog is driven by its own nullable target: a non-null value opens it, and
    // cancel or dismiss resets it to null. The value is copied into a local first, so the lambdas
    // capture a non-null template.
    val applyTarget = templateToApply.value
    if (applyTarget != null) {
        AlertDialog(
            onDismissRequest = { templateToApply.value = null },
            confirmButton = {
                ScheduleDialogContent(scope, repository, timetable, applyTarget, context, templateToApply, 2).invoke(currentComposer, 0)
            },
            dismissButton = { CancelButton { templateToApply.value = null } },
            title = { ScheduleDialogLambda(20).invoke(currentComposer, 0) },
            text = { TemplateActionLabel(applyTarget, 0).invoke(currentComposer, 0) }
        )
    }

    val deleteTarget = templateToDelete.value
    if (deleteTarget != null) {
        AlertDialog(
            onDismissRequest = { templateToDelete.value = null },
            confirmButton = {
                app.ui2.MultiLambdaApp(scope, repository, deleteTarget, context, templateToDelete, 5).invoke(currentComposer, 0)
            },
            dismissButton = { CancelButton { templateToDelete.value = null } },
            title = { ScheduleDialogLambda(22).invoke(currentComposer, 0) },
            text = { TemplateActionLabel(deleteTarget, 1).invoke(currentComposer, 0) }
        )
    }

    // Every child sheet follows the same pattern. Its dismiss callback hides the sheet in a
    // coroutine and clears the flag in invokeOnCompletion, so the sheet stays composed through its
    // hide animation. invokeOnCompletion also runs when the hide is cancelled, so the flag is
    // cleared either way.
    if (showAddLessonTime.value) {
        TimeRangeSheet(
            timetable.id,
            {
                scope.launch { addLessonTimeSheetState.hide() }
                    .invokeOnCompletion { showAddLessonTime.value = false }
            },
            repository,
            addLessonTimeSheetState
        )
    }
    if (showAddCourse.value) {
        CourseEditSheet(
            timetable.id,
            {
                scope.launch { addCourseSheetState.hide() }
                    .invokeOnCompletion { showAddCourse.value = false }
            },
            repository,
            addCourseSheetState
        )
    }
    val lessonTimeToEdit = editingLessonTime.value
    if (lessonTimeToEdit != null) {
        LessonTimeSheet(
            lessonTimeToEdit,
            {
                scope.launch { editLessonTimeSheetState.hide() }
                    .invokeOnCompletion { editingLessonTime.value = null }
            },
            repository,
            editLessonTimeSheetState
        )
    }
    val courseToEdit = editingCourse.value
    if (courseToEdit != null) {
        CourseDetailSheet(
            courseToEdit,
            {
                scope.launch { editCourseSheetState.hide() }
                    .invokeOnCompletion { editingCourse.value = null }
            },
            repository,
            editCourseSheetState
        )
    }
}

/**
 * Takes the pending list, clears it and closes the confirm dialog before any work starts, so a
 * repeated tap finds an empty list and returns. An empty list starts nothing; otherwise
 * CoroutineTask runs in scope with the policy, context, entries and repository.
 */
fun submitPendingCourses(
    scope: CoroutineScope,
    pendingCourses: MutableState<List<LessonTimeTemplateExport>>,
    showConfirmDialog: MutableState<Boolean>,
    context: Context,
    repository: ScheduleRepository,
    importer: ConflictPolicy
) {
    // Snapshot taken before clearing, so the launched work keeps its entries even though the state
    // is emptied next.
    val coursesToSubmit = pendingCourses.value
    pendingCourses.value = emptyList()
    showConfirmDialog.value = false
    if (coursesToSubmit.isEmpty()) return
    scope.launch(block = app.dispatch.CoroutineTask(importer, context, coursesToSubmit, repository, null, 28) as suspend CoroutineScope.() -> Unit)
}

/**
 * Timetable list screen. Timetables come from a Room flow on the timetable table and are laid out
 * by scheduleListItems in a LazyColumn. Every sheet and dialog below is shown from its own flag or
 * nullable target and dismissed by hiding its SheetState first, then clearing that state in
 * invokeOnCompletion. Export runs through a format dialog that records exportTarget and
 * exportFormat, and then a CreateDocument launcher whose result goes to exportTimetable.
 */
@Suppress("UNCHECKED_CAST")
@Composable
@JvmName("ScheduleScreen")
fun ScheduleScreen(
    bottomPadding: Dp,
    repository: ScheduleRepository
) {
    val scope = rememberCoroutineScope()
    @Suppress("UNCHECKED_CAST")
    val timetables = createFlow(repository.database, false, arrayOf("timetable")) { IndexedQuery(19)(it) as List<Timetable> }
        .collectAsState(initial = emptyList())
    val haptic = LocalHapticFeedback.current
    val context = LocalContext.current
    val expandedTimetables = remember { mutableStateOf<Set<Long>>(emptySet()) }
    val showAddLessonTime = remember { mutableStateOf(false) }
    val showAddCourse = remember { mutableStateOf(false) }
    val editingLessonTime = remember { mutableStateOf<LessonTime?>(null) }
    val editingCourse = remember { mutableStateOf<Course?>(null) }
    val editingTimetable = remember { mutableStateOf<Timetable?>(null) }
    val showImportSource = remember { mutableStateOf(false) }
    val showWakeUpImport = remember { mutableStateOf(false) }
    val showXuexitongImport = remember { mutableStateOf(false) }
    val showNorvalioImport = remember { mutableStateOf(false) }
    // Shared target for the add-lesson-time and add-course sheets; each sheet needs it to be
    // non-null and clears it on dismiss.
    val targetTimetableId = remember { mutableStateOf<Long?>(null) }
    val addLessonTimeSheetState = rememberModalBottomSheetState()
    val addCourseSheetState = rememberModalBottomSheetState()
    val editLessonTimeSheetState = rememberModalBottomSheetState()
    val editCourseSheetState = rememberModalBottomSheetState()
    // Opens the timetable settings sheet fully, without a half-expanded step.
    val timetableSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val importSourceSheetState = rememberModalBottomSheetState()
    val wakeUpSheetState = rememberModalBottomSheetState()
    val xuexitongSheetState = rememberModalBottomSheetState()
    val norvalioSheetState = rememberModalBottomSheetState()
    val exportTarget = remember { mutableStateOf<Timetable?>(null) }
    val exportFormat = remember { mutableStateOf(ExportFormat.XLS) }
    val showFormatDialog = remember { mutableStateOf(false) }

    val exportLauncher = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("*/*")) { uri ->
        exportTimetable(uri, scope, exportTarget, exportFormat, context, repository)
    }

    // The bottom padding here is 0; bottomPadding is passed to scheduleListItems instead.
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(16.dp, 16.dp, 16.dp, 0.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        scheduleListItems(
            haptic, scope, repository, context, showImportSource, timetables, editingTimetable,
            expandedTimetables, exportTarget, showFormatDialog, bottomPadding
        )
    }

    val timetableToEdit = editingTimetable.value
    if (timetableToEdit != null) {
        TimetableSettingsSheet(
            timetableToEdit,
            {
                scope.launch { timetableSheetState.hide() }
                    .invokeOnCompletion { editingTimetable.value = null }
            },
            repository,
            timetableSheetState
        )
    }
    val lessonTimeTarget = targetTimetableId.value
    if (showAddLessonTime.value && lessonTimeTarget != null) {
        TimeRangeSheet(
            lessonTimeTarget,
            {
                // Clears the target together with the flag, but only after the hide has finished.
                scope.launch { addLessonTimeSheetState.hide() }.invokeOnCompletion {
                    showAddLessonTime.value = false
                    targetTimetableId.value = null
                }
            },
            repository,
            addLessonTimeSheetState
        )
    }
    val courseTarget = targetTimetableId.value
    if (showAddCourse.value && courseTarget != null) {
        CourseEditSheet(
            courseTarget,
            {
                scope.launch { addCourseSheetState.hide() }.invokeOnCompletion {
                    showAddCourse.value = false
                    targetTimetableId.value = null
                }
            },
            repository,
            addCourseSheetState
        )
    }
    val lessonTimeToEdit = editingLessonTime.value
    if (lessonTimeToEdit != null) {
        LessonTimeSheet(
            lessonTimeToEdit,
            {
                scope.launch { editLessonTimeSheetState.hide() }
                    .invokeOnCompletion { editingLessonTime.value = null }
            },
            repository,
            editLessonTimeSheetState
        )
    }
    val courseToEdit = editingCourse.value
    if (courseToEdit != null) {
        CourseDetailSheet(
            courseToEdit,
            {
                scope.launch { editCourseSheetState.hide() }
                    .invokeOnCompletion { editingCourse.value = null }
            },
            repository,
            editCourseSheetState
        )
    }
    // Picking a source first hides this sheet and only then sets the chosen import flag, so the
    // next sheet appears after the source sheet is gone.
    if (showImportSource.value) {
        ImportSourceSheet(
            onDismiss = {
                scope.launch { importSourceSheetState.hide() }
                    .invokeOnCompletion { showImportSource.value = false }
            },
            onWakeUpImport = {
                scope.launch { importSourceSheetState.hide() }.invokeOnCompletion {
                    showImportSource.value = false
                    showWakeUpImport.value = true
                }
            },
            onXuexitongImport = {
                scope.launch { importSourceSheetState.hide() }.invokeOnCompletion {
                    showImportSource.value = false
                    showXuexitongImport.value = true
                }
            },
            onNorvalioImport = {
                scope.launch { importSourceSheetState.hide() }.invokeOnCompletion {
                    showImportSource.value = false
                    showNorvalioImport.value = true
                }
            },
            sheetState = importSourceSheetState
        )
    }
    // Opened through onWakeUpImport; ExportSheet is the sheet shown for that choice.
    if (showWakeUpImport.value) {
        ExportSheet(
            {
                scope.launch { wakeUpSheetState.hide() }
                    .invokeOnCompletion { showWakeUpImport.value = false }
            },
            repository,
            wakeUpSheetState
        )
    }
    if (showXuexitongImport.value) {
        ImportFileSheet(
            {
                scope.launch { xuexitongSheetState.hide() }
                    .invokeOnCompletion { showXuexitongImport.value = false }
            },
            repository,
            xuexitongSheetState
        )
    }
    if (showNorvalioImport.value) {
        ImportSchoolSheet(
            {
                scope.launch { norvalioSheetState.hide() }
                    .invokeOnCompletion { showNorvalioImport.value = false }
            },
            repository,
            norvalioSheetState
        )
    }
    // Needs both the flag and a target. Dismissing clears both, so the dialog cannot reopen with
    // an old target.
    if (showFormatDialog.value && exportTarget.value != null) {
        FormatPickerSheet(
            onDismiss = {
                showFormatDialog.value = false
                exportTarget.value = null
            },
            onSelectFormat = app.ui.SwitchLambdaApp(exportLauncher, exportTarget, showFormatDialog, exportFormat, 11) as (ExportFormat) -> Unit
        )
    }
}

/**
 * Sheet whose body is WakeUpImportForm. It owns the pasted share text, the error text and a
 * loading flag, and passes them with the context, scope, repository and onDismiss.
 */
@Composable
fun ExportSheet(
    onDismiss: () -> Unit,
    repository: ScheduleRepository,
    sheetState: SheetState
) {
    val shareText = remember { mutableStateOf("") }
    val errorText = remember { mutableStateOf("") }
    val isLoading = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
        WakeUpImportForm(context, scope, repository, onDismiss, shareText, errorText, isLoading)
    }
}

/**
 * Sheet for importing from a chosen document. The OpenDocument result, null on cancel, goes to a
 * handler with the context and the selectedFile, fileName and errorText states. ImportSheetLambda
 * then draws the sheet with the launcher, those states, the loading flag and the repository.
 */
@Composable
fun ImportFileSheet(
    onDismiss: () -> Unit,
    repository: ScheduleRepository,
    sheetState: SheetState
) {
    val selectedFile = remember { mutableStateOf<Uri?>(null) }
    val fileName = remember { mutableStateOf("") }
    val errorText = remember { mutableStateOf("") }
    val isLoading = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val importFilePicker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        app.ui.SwitchLambdaApp(context, selectedFile, fileName, errorText, 10).invoke(uri)
    }
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
        ImportSheetLambda(importFilePicker, context, scope, repository, onDismiss, fileName, errorText, isLoading, selectedFile).invoke(this, currentComposer, 0)
    }
}

/**
 * Runs decodeUri on the IO dispatcher and returns its outcome as a Result. Any exception thrown
 * while decoding becomes a failure instead of propagating, so callers must check the Result before
 * using the bitmap.
 */
@JvmName("decodeUriAsync")
suspend fun Activity.decodeUriAsync(uri: Uri): Result<Bitmap> =
    withContext(Dispatchers.IO) { runCatching { decodeUri(this@decodeUriAsync, uri) } }
