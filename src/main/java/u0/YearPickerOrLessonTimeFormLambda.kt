/*
 * Two composable bodies share this object. Kind 0 lays out a column with pane-title semantics that
 * holds the year picker and a focusable divider below it, and kind 1 lays out the add-lesson-time
 * form: a title, an optional error card, start and end time fields, and Cancel and Save buttons.
 * Each constructor fills the shared slots for its body, and the caller then invokes the object
 * with a receiver, a Composer and an Int changed value. Both bodies build layout nodes the same
 * way: start a reusable node, create or reuse it, apply measure policy, composition locals, key
 * hash and modifier, emit the children, then end the node. Actions handed to children are
 * remembered in the composer and rebuilt only when the inputs they capture change.
 */
package u0

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DividerDefaults
import app.ui2.ColorSchemeLocal
import app.ui2.TypographyLocal
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.coroutines.YearPickerKeyHandler
import app.db.LessonTime
import app.draw.ColorPickerStateUpdater
import app.schedule.ui.LessonTimeValidator
import app.screens.InfoCardContent
import app.ui2.OutlinedTextFieldCall
import app.ui2.Material3Calls
import app.ui2.DatePickerInternals
import app.ui2.TextCall
import components.OverlapErrorText
import app.db.ScheduleRepository
import kotlinx.coroutines.CoroutineScope
import screens.LessonTimeSingletons
import screens.TimeFieldIcon

/**
 * One class serves two composable bodies. [kind] picks the body, and every other field is a shared slot
 * whose type depends on kind. The casts in invoke must match what the matching constructor stored in
 * each slot, or a ClassCastException follows.
 */
@Suppress("UNCHECKED_CAST")
class YearPickerOrLessonTimeFormLambda : Function3<Any?, Any?, Any?, Any?> {
    // Selects which of the two bodies invoke runs.
    @JvmField val kind: Int
    /**
     * Holds selectedMillis when kind is 0 and lessonTimeId when kind is 1.
     */
    @JvmField val T: Long
    /**
     * Holds pickerState when kind is 0 and errorMessage when kind is 1.
     */
    @JvmField val L: MutableState<Any?>
    /**
     * The scope handed to the year-selection action in kind 0 and to the save action in kind 1;
     * invoke itself never launches on it.
     */
    @JvmField val coroutineScope: CoroutineScope
    /**
     * These slots are typed Any because each one carries a different type depending on the body.
     */
    @JvmField val X: Any
    /**
     * Year range for kind 0; for kind 1, the start field's label, which is also searched for in
     * the error message.
     */
    @JvmField val Y: Any
    /**
     * Selectable dates for kind 0, passed on untyped; the end field's label for kind 1.
     */
    @JvmField val Z: Any
    /**
     * Kind 0 casts it to SelectableDates and passes it as the year picker's formatter argument;
     * kind 1 keeps the start time text state here.
     */
    @JvmField val A1: Any
    /**
     * Calendar model for kind 0, passed on untyped; the start time picker's visibility flag for
     * kind 1.
     */
    @JvmField val c2: Any
    /**
     * DatePickerColors for kind 0; the end time text state for kind 1.
     */
    @JvmField val d2: Any
    /**
     * The grid's focus requester for kind 0; the end time picker's visibility flag for kind 1.
     */
    @JvmField val e2: Any
    /**
     * The requester that focus returns to for kind 0; for kind 1, the dismiss callback that Cancel
     * calls and the save action receives.
     */
    @JvmField val f2: Any
    /**
     * The divider's focus requester for kind 0; for kind 1, the existing lesson times handed to
     * the save action.
     */
    @JvmField val g2: Any
    /**
     * The focus manager for kind 0; for kind 1, the repository the save action receives.
     */
    @JvmField val h2: Any

    /**
     * Year-picker constructor: its parameters map one to one, in order, onto the slots.
     */
    constructor(
        selectedMillis: Long, pickerState: MutableState<Any?>, scope: CoroutineScope, gridState: LazyListState, yearRange: IntRange,
        selectableDates: Any, formatter: SelectableDates, calendarModel: Any, colors: DatePickerColors,
        gridFocusRequester: FocusRequester, returnFocusRequester: FocusRequester, dividerFocusRequester: FocusRequester,
        focusManager: FocusManager
    ) {
        // kind = 0 sends invoke to the year-picker body. This constructor must fill every slot that
        // body casts.
        kind = 0
        // T carries the selected date in milliseconds, passed straight to the year picker.
        T = selectedMillis
        L = pickerState
        coroutineScope = scope
        X = gridState
        Y = yearRange
        Z = selectableDates
        A1 = formatter
        c2 = calendarModel
        d2 = colors
        e2 = gridFocusRequester
        f2 = returnFocusRequester
        g2 = dividerFocusRequester
        h2 = focusManager
    }

    /**
     * receiver is never read; composerParam must be a Composer, and changedParam an Int, which
     * only the kind 1 body reads.
     */
    override fun invoke(receiver: Any?, composerParam: Any?, changedParam: Any?): Any? {
        when (kind) {
            0 -> {
                val gridState = X as LazyListState
                val yearRange = Y as IntRange
                val selectableDates = Z
                val formatter = A1 as SelectableDates
                val calendarModel = c2
                val colors = d2 as DatePickerColors
                val gridFocusRequester = e2 as FocusRequester
                val returnFocusRequester = f2 as FocusRequester
                val dividerFocusRequester = g2 as FocusRequester
                val focusManager = h2 as FocusManager
                val composer = composerParam as Composer
                val paneTitle = a.StringResourceAndColumn.stringResource(composer, com.star.schedule.R.string.m3c_date_picker_year_picker_pane_title)
                // changed compares the new title with the stored one by equality, so an equal
                // string from a fresh lookup does not rebuild the semantics block.
                val titleChanged = composer.changed(paneTitle)
                // Each rememberedValue call reads the next remembered slot of this group, so
                // adding, removing or reordering remember steps shifts which stored value each one
                // finds.
                var semantics = composer.rememberedValue()
                val empty = Composer.Empty
                // Semantics are rebuilt only when the pane title changed or the slot still holds
                // the empty marker. Otherwise the stored instance is reused across recompositions.
                if (titleChanged || semantics === empty) {
                    // TitleSemantics kind 5 sets paneTitle, so the column is announced as its own
                    // pane.
                    semantics = p.TitleSemantics(paneTitle, 5)
                    composer.updateRememberedValue(semantics)
                }
                val baseModifier = Modifier
                // Passing false does not merge descendants, so the grid's items keep their own
                // semantics nodes.
                val semanticsModifier = baseModifier.semantics(false, semantics as SemanticsPropertyReceiver.() -> Unit)
                // The column stacks the year picker and the divider from the top, aligned to the
                // start edge.
                val columnPolicy = v.ColumnMeasurePolicies.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                // The key hash, composition locals and materialized modifier are collected first
                // and applied to the node by the calls after it is created or reused.
                val keyHash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = k1.ModifierMaterializer.materializeModifier(semanticsModifier, composer)
                val nodeConstructor = i2.ComposeUiNodeCompanion.nodeConstructor
                composer.startReusableNode()
                // inserting is true when this group is composed for the first time, so a node is
                // created; on recomposition the existing node is reused.
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                y0.ComposeRuntimeCalls.setIfChanged(columnPolicy, i2.ComposeUiNodeCompanion.setMeasurePolicy, composer)
                y0.ComposeRuntimeCalls.setIfChanged(localMap, i2.ComposeUiNodeCompanion.setResolvedCompositionLocals, composer)
                val setKeyHash = i2.ComposeUiNodeCompanion.setCompositeKeyHash
                // The key hash is written on the S path or when it differs from the stored value,
                // so an unchanged hash costs no write.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    a1.CompositeKeyHashWrite.rememberAndSet(keyHash, composer, keyHash, setKeyHash)
                }
                y0.ComposeRuntimeCalls.setIfChanged(materialized, i2.ComposeUiNodeCompanion.setModifier, composer)
                // requiredHeight ignores the incoming constraints: the grid is seven
                // accessibility-sized rows minus one divider thickness, so grid plus divider fill
                // seven rows; rows of 48 and a divider of 1 would give 48 * 7 - 1 = 335 dp.
                val gridModifier = baseModifier.requiredHeight((DatePickerInternals.RecommendedSizeForAccessibility * 7 - DividerDefaults.Thickness.value).dp).padding(
                    horizontal = DatePickerInternals.DatePickerHorizontalPadding.dp
                )
                // In kind 0, L holds the picker state, which goes with the scope into the
                // year-selection action.
                val pickerState = L
                val scope = coroutineScope
                // Using `or` instead of `||` makes every composer.changed/changedInstance check run even
                // after one is already true. Short-circuiting would skip the later checks.
                val selectionInputsChanged = composer.changed(pickerState) or composer.changedInstance(scope) or
                    composer.changed(gridState) or composer.changedInstance(yearRange) or composer.changed(selectableDates)
                var onYearSelected = composer.rememberedValue()
                // onYearSelected is rebuilt when any of picker state, scope, grid state, year
                // range or selectable dates changed, so it never captures stale inputs.
                if (selectionInputsChanged || onYearSelected === empty) {
                    onYearSelected = c.YearSelectedAction(scope, pickerState, gridState, yearRange, selectableDates, 4)
                    composer.updateRememberedValue(onYearSelected)
                }
                val returnFocusChanged = composer.changed(returnFocusRequester)
                var onReturnFocus = composer.rememberedValue()
                // The return-focus action captures only returnFocusRequester, so only a new
                // requester rebuilds it.
                if (returnFocusChanged || onReturnFocus === empty) {
                    onReturnFocus = YearGridReturnFocus(returnFocusRequester, 1)
                    composer.updateRememberedValue(onReturnFocus)
                }
                // The non-short-circuit `or` is needed here for the same reason: both checks must
                // run.
                val dividerFocusChanged = composer.changed(dividerFocusRequester) or composer.changedInstance(focusManager)
                var onDividerFocus = composer.rememberedValue()
                if (dividerFocusChanged || onDividerFocus === empty) {
                    // This action focuses the divider first and then moves focus on to the next
                    // element.
                    onDividerFocus = YearGridForwardFocus(dividerFocusRequester, focusManager, 1)
                    composer.updateRememberedValue(onDividerFocus)
                }
                // The year picker gets the selected millis from T, the grid's focus requester and
                // the three remembered actions.
                DatePickerInternals.yearPicker(
                    gridModifier, T, onYearSelected as (Any?) -> Any?, formatter, calendarModel, yearRange, colors,
                    gridFocusRequester, onReturnFocus as () -> Unit, onDividerFocus as () -> Unit, composer, 6
                )
                // The divider uses the picker colours' divider colour, passed as its packed long.
                val dividerColor = colors.dividerColor.value.toLong()
                val focusModifier = Modifier.focusRequester(dividerFocusRequester)
                // changedInstance compares by identity, so any different focus manager object
                // rebuilds the key handler, even an equal one.
                val focusManagerChanged = composer.changedInstance(focusManager)
                var onKeyEvent = composer.rememberedValue()
                // The key handler depends only on focusManager, so only a change there rebuilds
                // it.
                if (focusManagerChanged || onKeyEvent === empty) {
                    onKeyEvent = YearPickerKeyHandler(5, focusManager)
                    composer.updateRememberedValue(onKeyEvent)
                }
                // The divider becomes focusable: its requester is the one the forward-focus action
                // targets, the key handler sees keys while it or a child holds focus, and
                // focusTarget lets it hold focus.
                Material3Calls.horizontalDivider(
                    focusModifier.onKeyEvent(onKeyEvent as (KeyEvent) -> Boolean)
                        .focusTarget(), 0.0f, dividerColor, composer, 0, 2
                )
                // Closes the column opened by startReusableNode; each start here needs exactly one
                // matching end.
                composer.endNode()
                return Unit
            }
            else -> {
                val context = X as Context
                val startLabel = Y as String
                val endLabel = Z as String
                val startTime = A1 as MutableState<Any?>
                val startDialogVisible = c2 as MutableState<Any?>
                val endTime = d2 as MutableState<Any?>
                val endDialogVisible = e2 as MutableState<Any?>
                val onDismiss = f2 as () -> Unit
                val lessonTimes = g2 as State<List<LessonTime>>
                val repository = h2 as ScheduleRepository
                val composer = composerParam as Composer
                val changed = changedParam as Int
                // The body runs unless bits 0x11 of changed equal exactly 16. For example, changed
                // = 0x11 gives 0x11 != 16 and the body runs. changed = 0x10 gives 16, so the else
                // branch calls composer.skipToGroupEnd() instead.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // One fillMaxWidth modifier is shared by the column, the error card, both
                    // fields and the button row.
                    val fillMaxWidth: Modifier = Modifier.fillMaxWidth()
                    val padding = 16f
                    // Both insets sit outside verticalScroll, so they stay fixed while the form's
                    // content scrolls inside them; the remembered scroll state keeps the position
                    // across recompositions.
                    val columnModifier = fillMaxWidth.padding(padding.dp).navigationBarsPadding().verticalScroll(
                        e9.ScrollStateRemember.rememberScrollState(composer)
                    )
                    val columnPolicy = v.ColumnMeasurePolicies.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = k1.ModifierMaterializer.materializeModifier(columnModifier, composer)
                    val nodeConstructor = i2.ComposeUiNodeCompanion.nodeConstructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    y0.ComposeRuntimeCalls.setIfChanged(columnPolicy, i2.ComposeUiNodeCompanion.setMeasurePolicy, composer)
                    y0.ComposeRuntimeCalls.setIfChanged(localMap, i2.ComposeUiNodeCompanion.setResolvedCompositionLocals, composer)
                    val setKeyHash = i2.ComposeUiNodeCompanion.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        a1.CompositeKeyHashWrite.rememberAndSet(keyHash, composer, keyHash, setKeyHash)
                    }
                    y0.ComposeRuntimeCalls.setIfChanged(materialized, i2.ComposeUiNodeCompanion.setModifier, composer)
                    val title = a.StringResourceAndColumn.stringResource(composer, com.star.schedule.R.string.title_add_lesson_time)
                    val titleWeight = FontWeight.Bold
                    // consume reads the app's typography local and subscribes this body to it, so
                    // the title restyles when that local changes.
                    val titleStyle = (composer.consume(TypographyLocal.LocalTypography) as Typography).headlineSmall
                    val baseModifier = Modifier
                    val titleModifier = baseModifier.padding(bottom = padding.dp)
                    TextCall.text(
                        title, titleModifier, 0L, 0L, titleWeight, 0L, null, 0L, 0, false, 0, 0, titleStyle,
                        composer, 1572912, 0, 131004
                    )
                    val errorMessage = L
                    // The error card appears only for a non-empty message. Each branch calls
                    // composer.startReplaceGroup with its own key, and both branches share the composer.endReplaceGroup()
                    // that follows the if.
                    if ((errorMessage.value as String).length > 0) {
                        composer.startReplaceGroup(-420532389)
                        // The card takes the colour scheme's errorContainer colour for its
                        // container and shows the message through InfoCardContent; an 8 dp gap
                        // follows it.
                        Material3Calls.card(
                            fillMaxWidth, null, Material3Calls.cardColors((composer.consume(ColorSchemeLocal.LocalColorScheme) as ColorScheme).errorContainer.value.toLong(), 0L, composer, 0, 14), null,
                            g1.ComposableLambdaRemember.rememberComposableLambda(1408261188, InfoCardContent(errorMessage, 7), composer), composer, 196614, 26
                        )
                        v.SpacerCalls.spacer(baseModifier.height(8f.dp), composer)
                    } else {
                        // The empty branch still opens a group, so the remember slots after it
                        // keep the same positions whether or not the card is shown.
                        composer.startReplaceGroup(-479565007)
                    }
                    composer.endReplaceGroup()
                    val contextChanged = composer.changed(context)
                    var overlapErrors = composer.rememberedValue()
                    val empty = Composer.Empty
                    // The two overlap strings are read again only when the context changes. They
                    // are compared by exact equality below, so errorMessage must hold one of them
                    // verbatim for an overlap to be detected.
                    if (contextChanged || overlapErrors === empty) {
                        overlapErrors = listOf(
                            *arrayOf(
                                context.getString(com.star.schedule.R.string.error_time_overlap_lesson_time),
                                context.getString(com.star.schedule.R.string.error_time_overlap_course)
                            )
                        )
                        composer.updateRememberedValue(overlapErrors)
                    }
                    val overlapList = overlapErrors as List<*>
                    // An overlap message matches neither label, so it flags both the start field
                    // and the end field at once.
                    val isOverlapError = overlapList.any { (errorMessage.value as String) == it }
                    val startValue = startTime.value as String
                    // The match is case-sensitive: with startLabel "Start", "Start time is
                    // invalid" flags the field but "start time is invalid" does not.
                    val startIsError = (errorMessage.value as String).contains(startLabel, false) || isOverlapError
                    val startSupport: Any
                    // A match against startLabel takes precedence over the overlap message, and
                    // the overlap message takes precedence over the plain content.
                    if ((errorMessage.value as String).contains(startLabel, false)) {
                        composer.startReplaceGroup(-418796947)
                        composer.endReplaceGroup()
                        // startErrorContent is a shared object, so this branch adds nothing to the
                        // composition but its empty group.
                        startSupport = LessonTimeSingletons.startErrorContent
                    } else if (isOverlapError) {
                        // The composable lambda is created before composer.endReplaceGroup() so that it
                        // sits inside this branch's group. The other branches use shared
                        // singletons and close their group at once.
                        composer.startReplaceGroup(-418673133)
                        startSupport = g1.ComposableLambdaRemember.rememberComposableLambda(1745423272, OverlapErrorText(errorMessage, 16), composer)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-418604561)
                        composer.endReplaceGroup()
                        startSupport = LessonTimeSingletons.startContent
                    }
                    var onStartChange = composer.rememberedValue()
                    // This check only tests for the empty marker, so the updater is built once and
                    // keeps the startTime and errorMessage instances from first composition.
                    if (onStartChange === empty) {
                        onStartChange = ColorPickerStateUpdater(startTime, errorMessage, 22)
                        composer.updateRememberedValue(onStartChange)
                    }
                    // The field shows startValue, reports edits to the remembered updater, takes
                    // its label, clock icon and supporting text from the slots built here, and is
                    // marked as an error when startIsError is true.
                    OutlinedTextFieldCall.outlinedTextField(
                        startValue, onStartChange as (Any?) -> Any?, fillMaxWidth, false, true, null,
                        g1.ComposableLambdaRemember.rememberComposableLambda(-2014181737, LessonTimeFieldLabel(startLabel, 20), composer), null,
                        g1.ComposableLambdaRemember.rememberComposableLambda(747749082, TimeFieldIcon(startDialogVisible, startLabel, 2), composer),
                        startSupport as (Any?, Any?) -> Any?, startIsError, null, null, null, false, 0, 0, null, null, composer,
                        806904240, 0, 8375720
                    )
                    val spacing = 8f
                    // gapThenValue emits the 8 dp gap between the fields and only then reads
                    // endTime.
                    val endValue = n.FormFieldStep.gapThenValue(baseModifier, spacing, composer, endTime) as String
                    // A message that contains both labels flags both fields, and each field then
                    // shows its own error content.
                    val endIsError = (errorMessage.value as String).contains(endLabel, false) || isOverlapError
                    val endSupport: Any
                    // The end field follows the same precedence as the start field: a match on
                    // endLabel, then overlap, then plain content.
                    if ((errorMessage.value as String).contains(endLabel, false)) {
                        composer.startReplaceGroup(-417676049)
                        composer.endReplaceGroup()
                        endSupport = LessonTimeSingletons.endErrorContent
                    } else if (isOverlapError) {
                        composer.startReplaceGroup(-417554157)
                        endSupport = g1.ComposableLambdaRemember.rememberComposableLambda(-1230427787, OverlapErrorText(errorMessage, 17), composer)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-417485647)
                        composer.endReplaceGroup()
                        endSupport = LessonTimeSingletons.endContent
                    }
                    var onEndChange = composer.rememberedValue()
                    // Like the start updater, this one is created only once and then reused.
                    if (onEndChange === empty) {
                        onEndChange = ColorPickerStateUpdater(endTime, errorMessage, 23)
                        composer.updateRememberedValue(onEndChange)
                    }
                    OutlinedTextFieldCall.outlinedTextField(
                        endValue, onEndChange as (Any?) -> Any?, fillMaxWidth, false, true, null,
                        g1.ComposableLambdaRemember.rememberComposableLambda(-1207623616, LessonTimeFieldLabel(endLabel, 21), composer), null,
                        g1.ComposableLambdaRemember.rememberComposableLambda(-1281895485, TimeFieldIcon(endDialogVisible, endLabel, 3), composer),
                        endSupport as (Any?, Any?) -> Any?, endIsError, null, null, null, false, 0, 0, null, null, composer,
                        806904240, 0, 8375720
                    )
                    // A 16 dp gap separates the fields from the button row.
                    v.SpacerCalls.spacer(baseModifier.height(padding.dp), composer)
                    // The row packs its children toward the end edge, so Cancel and then Save sit
                    // at the trailing side.
                    val rowPolicy = v.RowMeasurePolicies.rowMeasurePolicy(Arrangement.End, Alignment.Top, composer, 6)
                    val rowKeyHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowModifier = k1.ModifierMaterializer.materializeModifier(fillMaxWidth, composer)
                    val rowConstructor = i2.ComposeUiNodeCompanion.nodeConstructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(rowConstructor)
                    } else {
                        composer.useNode()
                    }
                    y0.ComposeRuntimeCalls.setIfChanged(rowPolicy, i2.ComposeUiNodeCompanion.setMeasurePolicy, composer)
                    y0.ComposeRuntimeCalls.setIfChanged(rowLocalMap, i2.ComposeUiNodeCompanion.setResolvedCompositionLocals, composer)
                    val setRowKeyHash = i2.ComposeUiNodeCompanion.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        a1.CompositeKeyHashWrite.rememberAndSet(rowKeyHash, composer, rowKeyHash, setRowKeyHash)
                    }
                    y0.ComposeRuntimeCalls.setIfChanged(rowModifier, i2.ComposeUiNodeCompanion.setModifier, composer)
                    // Cancel calls onDismiss directly, without any validation or save.
                    Material3Calls.textButton(onDismiss, null, false, null, null, null, LessonTimeSingletons.cancelContent as (Any?, Any?, Any?) -> Any?, composer, 805306368, 510)
                    // 8 dp of space between Cancel and Save.
                    v.SpacerCalls.spacer(baseModifier.width(spacing.dp), composer)
                    val scope = coroutineScope
                    // Every check runs because `or` does not short-circuit. Including
                    // composer.changed(T) rebuilds the save action when lessonTimeId changes, so a save
                    // always uses the current id, labels, list, repository and dismiss callback.
                    val saveInputsChanged = composer.changed(startLabel) or composer.changedInstance(context) or composer.changed(endLabel) or
                        composer.changed(lessonTimes) or composer.changedInstance(scope) or composer.changedInstance(repository) or
                        composer.changed(T) or composer.changed(onDismiss)
                    var onSave = composer.rememberedValue()
                    if (saveInputsChanged || onSave === empty) {
                        // The save action gets both labels, the context, the text states, the
                        // shared error state, the lesson times, the repository, T as its id and
                        // the dismiss callback; the casts back to typed states change only
                        // compile-time types.
                        onSave = LessonTimeValidator(
                            startLabel, context, endLabel, scope, startTime as MutableState<String>, errorMessage as MutableState<String?>,
                            endTime as MutableState<String>, lessonTimes, repository, T, onDismiss
                        )
                        composer.updateRememberedValue(onSave)
                    }
                    // Save runs the remembered action, and confirmContent supplies its label.
                    Material3Calls.button(
                        onSave as () -> Unit, null, false, null, null, null, null, null,
                        LessonTimeSingletons.confirmContent as (Any?, Any?, Any?) -> Any?, composer, 805306368, 510
                    )
                    // This endNode closes the button row; the next one closes the column, after a
                    // final 16 dp gap at the bottom.
                    composer.endNode()
                    v.SpacerCalls.spacer(baseModifier.height(padding.dp), composer)
                    composer.endNode()
                } else {
                    // When the body is skipped, the whole column stays as it was last composed.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }

    /**
     * The parameter order differs from the slot order. For example, errorMessage goes to L, scope
     * goes to coroutineScope and lessonTimeId goes to T. Keep these assignments in step with the casts in the kind
     * = 1 body.
     */
    constructor(
        context: Context, startLabel: String, endLabel: String, errorMessage: MutableState<Any?>, startTime: MutableState<Any?>,
        startDialogVisible: MutableState<Any?>, endTime: MutableState<Any?>, endDialogVisible: MutableState<Any?>, onDismiss: () -> Unit,
        lessonTimes: State<List<LessonTime>>, scope: CoroutineScope, repository: ScheduleRepository, lessonTimeId: Long
    ) {
        // kind = 1 sends invoke to the add-lesson-time body.
        kind = 1
        X = context
        Y = startLabel
        Z = endLabel
        // L holds errorMessage, which this body reads as the error card's text and as the source
        // of both fields' error state.
        L = errorMessage
        A1 = startTime
        c2 = startDialogVisible
        d2 = endTime
        e2 = endDialogVisible
        f2 = onDismiss
        g2 = lessonTimes
        // The scope is only handed on to the save action; this body launches nothing on it.
        coroutineScope = scope
        h2 = repository
        T = lessonTimeId
    }
}
