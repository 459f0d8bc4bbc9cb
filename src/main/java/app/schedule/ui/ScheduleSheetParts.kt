/*
 * Composable building blocks and small helpers for the timetable sheets: forms for adding a
 * course, editing a lesson time and importing a WakeUp share code, plus the template sheet and the
 * timetable list items. Suspending helpers restore or sync state. The forms share one pattern:
 * each field writes its MutableState and clears the error text, so an error card shows only until
 * the next edit. The primary button then checks the input before handing the save to an action
 * object that runs on the passed scope. All state is owned by the caller and passed in; the only
 * state kept here is remembered callbacks.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.schedule.ui

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Schedule
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.db.Course
import app.db.LessonTime
import app.db.LessonTimeTemplate
import app.db.ScheduleRepository
import app.db.Timetable
import app.norvalio.TimeValidation
import app.settings.sync.ScheduleViewModel
import app.settings.sync.onScheduledItemsChanged
import app.template.LessonOverlapSaveActionApp
import com.star.schedule.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

// Parts of the timetable sheets that ScheduleDialogsKt.kt calls and that no other file holds.

/** A TextButton labelled Cancel. */
@Composable
fun CancelButton(onClick: () -> Unit) {
    TextButton(onClick = onClick, content = { ComposeSlot(2)(this) })
}

/** The add-course form; Save runs OverlapCheckAction (checks, overlap test, then the insert). */
@Composable
fun AddCourseForm(
    context: Context,
    errorState: MutableState<String>,
    name: MutableState<String>,
    nameLabel: String,
    teacher: MutableState<String>,
    teacherLabel: String,
    location: MutableState<String>,
    locationLabel: String,
    dayOfWeek: MutableState<String>,
    dayOfWeekLabel: String,
    periods: MutableState<String>,
    periodsLabel: String,
    weeks: MutableState<String>,
    weeksLabel: String,
    onDismiss: () -> Unit,
    courses: State<List<Course>>,
    scope: CoroutineScope,
    repository: ScheduleRepository,
    timetableId: Long
) {
    // imePadding lifts the content above the keyboard, and verticalScroll lets the six fields and
    // the buttons scroll when they no longer fit.
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp).imePadding().verticalScroll(rememberScrollState())
    ) {
        Text(
            text = stringResource(R.string.title_add_course),
            modifier = Modifier.padding(bottom = 16.dp),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.headlineSmall
        )
        // The error card appears only while errorState is non-empty, and any field edit empties
        // it.
        if (errorState.value.isNotEmpty()) {
            ErrorCard(errorState.value)
        }
        // Pairs each field's state with its label so one loop builds all six text fields in this
        // order.
        for ((state, label) in listOf(
            name to nameLabel, teacher to teacherLabel, location to locationLabel,
            dayOfWeek to dayOfWeekLabel, periods to periodsLabel, weeks to weeksLabel
        )) {
            OutlinedTextField(
                value = state.value,
                onValueChange = {
                    state.value = it
                    errorState.value = ""
                },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(text = label) }
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp, androidx.compose.ui.Alignment.End)) {
            OutlinedButton(onClick = onDismiss, content = { ComposeSlot(5)(this) })
            // The save action is remembered, so one instance survives recompositions and is
            // rebuilt only when a listed key changes. The MutableStates are not keys, so the
            // caller must keep passing the same state objects, or saves would read the first ones.
            val onSave = remember(context, scope, repository, timetableId, onDismiss) {
                // The unchecked cast only changes the declared type. The same state object is
                // shared, so whatever the action writes is what the error card reads.
                @Suppress("UNCHECKED_CAST")
                OverlapCheckAction(
                    context, scope, name, location, dayOfWeek, periods, weeks, errorState as MutableState<String?>,
                    courses, repository, timetableId, onDismiss, teacher
                )
            }
            Button(onClick = onSave, content = { ComposeSlot(6)(this) })
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * The edit-lesson-time form: the same checks as the add form (LessonTimeValidator), then
 * LessonOverlapSaveAction saves the new times.
 */
@Composable
fun EditLessonTimeForm(
    context: Context,
    startLabel: String,
    endLabel: String,
    errorState: MutableState<String>,
    startTime: MutableState<String>,
    showStartPicker: MutableState<Boolean>,
    endTime: MutableState<String>,
    showEndPicker: MutableState<Boolean>,
    onDismiss: () -> Unit,
    otherLessonTimes: List<LessonTime>,
    scope: CoroutineScope,
    repository: ScheduleRepository,
    lessonTime: LessonTime
) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp).imePadding()) {
        Text(
            text = stringResource(R.string.title_edit_lesson_time),
            modifier = Modifier.padding(bottom = 16.dp),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.headlineSmall
        )
        if (errorState.value.isNotEmpty()) {
            ErrorCard(errorState.value)
        }
        // Start and end each get a text field whose trailing clock icon sets its own picker flag.
        // This form only raises the flag.
        for ((state, label, picker) in listOf(
            Triple(startTime, startLabel, showStartPicker), Triple(endTime, endLabel, showEndPicker)
        )) {
            OutlinedTextField(
                value = state.value,
                onValueChange = {
                    state.value = it
                    errorState.value = ""
                },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(text = label) },
                trailingIcon = {
                    IconButton(onClick = { picker.value = true }) {
                        Icon(imageVector = Icons.Rounded.Schedule, contentDescription = label)
                    }
                }
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp, androidx.compose.ui.Alignment.End)) {
            TextButton(onClick = onDismiss, content = { ComposeSlot(8)(this) })
            Button(
                onClick = {
                    val check = listOf(
                        TimeValidation.validate(startTime.value, startLabel, context.resources),
                        TimeValidation.validate(endTime.value, endLabel, context.resources),
                        TimeValidation.range(startTime.value, endTime.value, context.resources)
                    ).firstOrNull { !it.isValid }
                    when {
                        // The save coroutine starts only when every check passes and no overlap is
                        // found. Otherwise the error card shows the reason and the form stays
                        // open.
                        check != null -> errorState.value = check.message
                        // String comparison matches time order for zero-padded HH:mm text. A span
                        // overlaps when it starts before another ends and ends after that one
                        // starts. For example, 08:30–09:15 against 09:00–09:45 overlaps, while
                        // 09:45–10:30 against 09:00–09:45 does not, since touching ends are
                        // allowed.
                        otherLessonTimes.any { startTime.value < it.endTime && endTime.value > it.startTime } ->
                            errorState.value = context.getString(R.string.error_time_overlap_lesson_time)
                        else -> scope.launch(
                            block = LessonOverlapSaveActionApp(
                                repository, lessonTime, context, onDismiss, startTime, endTime, errorState, null
                            ) as suspend CoroutineScope.() -> Unit
                        )
                    }
                },
                content = { ComposeSlot(9)(this) }
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * A full-width card in the error container colour holding the message, followed by an 8 dp gap
 * that keeps it off the fields below.
 */
@Composable
private fun ErrorCard(message: String) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer)
    ) {
        Text(text = message, modifier = Modifier.padding(12.dp))
    }
    Spacer(modifier = Modifier.height(8.dp))
}

/** The WakeUp share-code form: the pasted share text, Cancel and Import (ImportActionLambda mode 1). */
@Suppress("UNCHECKED_CAST")
@Composable
fun WakeUpImportForm(
    context: Context,
    scope: CoroutineScope,
    repository: ScheduleRepository,
    onDismiss: () -> Unit,
    shareText: MutableState<String>,
    errorText: MutableState<String>,
    isLoading: MutableState<Boolean>
) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp).imePadding()) {
        // isError follows the error text, so the field shows error colours exactly while a message
        // is held, and any edit clears it. minLines 3 leaves room for pasted multi-line share
        // text.
        OutlinedTextField(
            value = shareText.value,
            onValueChange = {
                shareText.value = it
                errorText.value = ""
            },
            modifier = Modifier.fillMaxWidth(),
            label = { ScheduleDialogLambda(23).invoke(currentComposer, 0) },
            placeholder = { ScheduleDialogLambda(24).invoke(currentComposer, 0) },
            supportingText = { app.screens.SettingsLambda(errorText as MutableState<Any?>, 18).invoke(currentComposer, 0) },
            isError = errorText.value.isNotEmpty(),
            minLines = 3
        )
        Spacer(modifier = Modifier.height(16.dp))
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp, androidx.compose.ui.Alignment.End)) {
            TextButton(onClick = onDismiss, content = { ComposeSlot(14)(this) })
            // Remembered like the add form's save action, so the states passed in must stay the
            // same objects across recompositions.
            val onImport = remember(context, scope, repository, onDismiss) {
                ImportActionLambda(context, scope, shareText, errorText, isLoading, repository, onDismiss, 1)
            }
            // While isLoading is set, the button is disabled and shows a small spinner in place of
            // its label, so a second import cannot be started during the first.
            Button(onClick = onImport, enabled = !isLoading.value) {
                if (isLoading.value) CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
                else Text(stringResource(R.string.action_import))
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/** Puts the school-portal address saved in the settings (if any) into the form's URL field. */
suspend fun restoreSchoolUrl(repository: ScheduleRepository, url: MutableState<String>) {
    // first() suspends until the setting flow emits once, then stops collecting. A null or blank
    // value leaves the field as it was.
    val saved = repository.settingFlow("school_base_url").first()
    if (!saved.isNullOrBlank()) url.value = saved
}

/**
 * The lesson-time template sheet: save the current times as a template, import, export all, and
 * the list of templates (ListEventHandler kind 1).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun LessonTimeTemplateSheetContent(
    templates: State<List<LessonTimeTemplate>>,
    exportLauncher: ManagedActivityResultLauncher<String, Uri?>,
    lessonTimes: List<LessonTime>,
    context: Context,
    importLauncher: ManagedActivityResultLauncher<Array<String>, Uri?>,
    templateName: MutableState<String>,
    templateDescription: MutableState<String>,
    showTemplateSheet: MutableState<Boolean>,
    showSaveTemplateDialog: MutableState<Boolean>,
    isExporting: MutableState<Boolean>,
    templateToExport: MutableState<LessonTimeTemplate?>,
    templateToApply: MutableState<LessonTimeTemplate?>,
    templateToDelete: MutableState<LessonTimeTemplate?>
) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Clears the name and description before raising the dialog, so it never opens with
            // the previous entry. The button is disabled when there are no lesson times to save.
            TextButton(
                onClick = {
                    templateName.value = ""
                    templateDescription.value = ""
                    showSaveTemplateDialog.value = true
                },
                enabled = lessonTimes.isNotEmpty(),
                content = { ComposeSlot(15)(this) }
            )
            TextButton(onClick = app.tasks.TaskDispatcherApp(23, importLauncher, showTemplateSheet) as () -> Unit, content = { ComposeSlot(16)(this) })
            TextButton(
                onClick = app.ui2.ScheduleActionTask(context, exportLauncher, templates, templateToExport, isExporting, 4) as () -> Unit,
                content = { ComposeSlot(17)(this) }
            )
        }
        // ListEventHandler fills the list with one item per template and receives the same
        // launcher and marker states the buttons above use.
        LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            app.ui2.ListEventHandler(
                templates, exportLauncher, templateToExport, isExporting, templateToApply, templateToDelete, showTemplateSheet
            ).invoke(this)
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * The timetable-management list: title, create/import row, one card per timetable (or the empty
 * card) and the footer spacer.
 */
fun LazyListScope.scheduleListItems(
    haptic: HapticFeedback,
    scope: CoroutineScope,
    repository: ScheduleRepository,
    context: Context,
    showImportSource: MutableState<Boolean>,
    timetables: State<List<Timetable>>,
    editingTimetable: MutableState<Timetable?>,
    updatingTimetables: MutableState<Set<Long>>,
    exportTarget: MutableState<Timetable?>,
    showFormatDialog: MutableState<Boolean>,
    bottomPadding: Dp
) {
    item { ComposeSlot(0)(this) }
    item { LazyImportItemContent(haptic, scope, repository, context, showImportSource).invoke(this, currentComposer, 0) }
    // The list is read once per call, so the count, keys and item contents below all come from the
    // same snapshot.
    val list = timetables.value
    // An empty list shows the single empty-state item. Otherwise each card is keyed by timetable
    // id, so a card's state stays with its timetable; ids must be unique, because LazyColumn
    // rejects duplicate keys.
    if (list.isEmpty()) {
        item { ComposeSlot(7)(this) }
    } else {
        // A card's tap edits the timetable, its second icon asks for the export format.
        items(
            count = list.size, key = { list[it].id }, contentType = { null },
            itemContent = compiled(LazyItemContent2(list, haptic, editingTimetable, context, scope, repository, updatingTimetables, exportTarget, showFormatDialog))
        )
    }
    // Added last, so the list always ends with bottomPadding of extra room, with or without cards.
    item { SpacerItemContent(bottomPadding.value).Content() }
}

/**
 * Keeps the reminder switch in step with the current timetable (the reminder_enabled_timetable
 * setting), then lets the settings page animate later changes.
 */
suspend fun syncCurrentTimetable(
    viewModel: ScheduleViewModel,
    activity: Activity,
    currentTimetableId: State<*>,
    lastTimetableId: MutableState<Long?>,
    enableTransitions: MutableState<Boolean>
) {
    // The view model gets the current id first, then lastTimetableId records it, and
    // enableTransitions is set only after both. The cast to Long? throws ClassCastException if the
    // state holds a non-null value of another type.
    viewModel.onScheduledItemsChanged(currentTimetableId.value as Long?)
    lastTimetableId.value = currentTimetableId.value as Long?
    enableTransitions.value = true
}

/** The notification section enters by expanding and fading in, and leaves the other way. */
fun AnimatedContentTransitionScope<Boolean>.notificationSectionTransition(): ContentTransform =
    (expandVertically(tween(300)) + fadeIn(tween(200))) togetherWith (shrinkVertically(tween(300)) + fadeOut(tween(200)))

/** The supporting line of the About row. */
@Composable
fun AboutSupporting() {
    Text(stringResource(R.string.about_app_supporting))
}

/** Save of the save-as-template dialog: saves the current lesson times under the name (TemplateActionCoroutine kind 4's body). */
@Composable
fun SaveTemplateConfirmButton(
    context: Context,
    scope: CoroutineScope,
    repository: ScheduleRepository,
    timetable: Timetable,
    templateName: MutableState<String>,
    templateDescription: MutableState<String>,
    showSaveTemplateDialog: MutableState<Boolean>,
    overwriteTemplateName: MutableState<String?>
) {
    // The name is read at click time and captured by the coroutine, so edits made after the click
    // do not change what is saved.
    TextButton(
        onClick = {
            val name = templateName.value
            scope.launch {
                saveTimetableAsTemplate(context, name, repository, timetable, showSaveTemplateDialog, overwriteTemplateName)
            }
        },
        content = { ComposeSlot(22)(this) }
    )
}

/** Decodes the image at [uri]. */
fun decodeUri(activity: Activity, uri: Uri): Bitmap =
    activity.contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }
