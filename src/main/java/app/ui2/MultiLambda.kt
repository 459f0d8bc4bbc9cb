/*
 * Single Function2 class serving four unrelated composable bodies, chosen by kind. The five
 * constructor values are stored untyped and cast to whatever the chosen branch expects, while p1
 * and p2 are the composer and changed flags; a value of the wrong type fails with
 * ClassCastException only when invoked. Kind 0 forwards to SheetKt.sheetContent, kind 1 remembers
 * two DateStateCallback instances and draws the switchable date picker content, kind 2 lays out a
 * header column with a title and headline row and an optional divider, and kind 3 forwards four
 * actions and a dialog state to ScheduleDialogsKt.dialogActions. Any other kind does nothing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import g1.ComposableLambdas
import h1.WrappedContentLambda
import k1.Alignments
import kotlinx.coroutines.CoroutineScope
import p1.FocusHandle
import r1.SheetScope
import app.db.LessonTimeTemplate
import app.db.ScheduleRepository
import v.Arrangements
import v.MeasurePolicies
import app.tasks2.CalendarSource
import app.schedule.ui.ScheduleActionCallback
import app.schedule.ui.ScheduleDialogsKt

/**
 * ignoredKind only gives the primary constructor a signature distinct from the six-argument
 * secondary one; its value is never read.
 */
class MultiLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    @Suppress("UNUSED_PARAMETER") ignoredKind: Int,
    val kind: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * The six-argument form passes kind into both trailing slots.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, kind: Int) :
        this(first, second, third, fourth, fifth, kind, kind)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val modifier = first as Modifier
                val scope = second as SheetScope
                val selector = third as SheetSelector
                val state = fourth as ExpandableState
                val content = fifth as ComposableLambda
                val composer = p1 as Composer
                // p2 is not read on this path; updateChangedFlags(24583) supplies fixed flags to
                // sheetContent.
                SheetKt.sheetContent(modifier, scope, selector, state, content, composer, updateChangedFlags(24583))
            }
            1 -> {
                val state = first as DateSelectionState
                val calendar = second as CalendarSource
                val formatter = third as DateTextFormatter
                val colors = fourth as DatePickerPalette
                val focus = fifth as FocusHandle
                val composer = p1 as Composer
                val changed = p2 as Int
                // The low two bits of changed equal to 2 mean unchanged arguments, letting
                // shouldExecute skip; bit 0 is the force flag.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val selectedDate = state.selectedDateMillis
                    val displayedMonth = state.displayedMonth.value.startUtcTimeMillis
                    val displayMode = state.displayMode
                    val stateChanged = composer.changed(state)
                    // rememberedValue returns Composer.Empty on first composition, so a callback
                    // is created then and whenever state changes; otherwise the cached instance is
                    // reused, keeping the lambda passed to switchableContent the same across
                    // recompositions.
                    var onDateSelected = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (stateChanged || onDateSelected == empty) {
                        // DateStateCallback with 0 is used as the date-selection callback taking
                        // Long?, and with 1 below as the month-change callback taking Long.
                        onDateSelected = DateStateCallback(state, 0)
                        composer.updateRememberedValue(onDateSelected)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onDateSelectionChange = onDateSelected as (Long?) -> Unit
                    // A second changed call is needed because each call occupies its own slot;
                    // reusing stateChanged would shift the slots that the following
                    // rememberedValue reads.
                    val stateChangedAgain = composer.changed(state)
                    var onMonthChanged = composer.rememberedValue()
                    if (stateChangedAgain || onMonthChanged == empty) {
                        onMonthChanged = DateStateCallback(state, 1)
                        composer.updateRememberedValue(onMonthChanged)
                    }
                    // The dates, mode and selectable dates are read from state during this
                    // composition and passed as plain values; changed flags 0 leave the callee to
                    // compare every argument itself.
                    @Suppress("UNCHECKED_CAST")
                    DatePickerContentKt.switchableContent(
                        selectedDate,
                        displayedMonth,
                        displayMode,
                        onDateSelectionChange,
                        onMonthChanged as (Long) -> Unit,
                        calendar,
                        state.yearRange,
                        formatter,
                        state.selectableDates.value,
                        colors,
                        focus,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val title = first as Function2<Composer, Int, Unit>?
                @Suppress("UNCHECKED_CAST")
                val headline = second as Function2<Composer, Int, Unit>?
                @Suppress("UNCHECKED_CAST")
                val toggle = third as Function2<Composer, Int, Unit>?
                val colors = fourth as DatePickerPalette
                // textStyle reaches only the title, through TextStyleProvider; the headline and
                // toggle are drawn without it.
                val textStyle = fifth as TextStyle
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // One fillMaxWidth modifier is shared by the column and the row, so both span
                    // the available width.
                    val fillWidth = Modifier.fillMaxWidth()
                    // Outer column node
                    val columnPolicy = MeasurePolicies.column(Arrangements.top, Alignments.start, composer, 0)
                    // Hash, locals and modifier are captured before the node opens, as for the row
                    // below.
                    val columnHash = composer.currentCompositeKeyHashCode.hashCode()
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = composer.materializeModifier(fillWidth)
                    val constructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // The setters are held in locals so the nested row can reuse them.
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        composer.updateRememberedValue(columnHash)
                        composer.apply(columnHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)
                    // Row holding the title and the headline
                    val rowPolicy = MeasurePolicies.row(
                        if (title != null && headline != null) Arrangements.spaceBetween else if (title != null) Arrangements.start else Arrangements.end,
                        Alignments.centerVertically, composer, 48
                    )
                    // Row arrangement picked above: with title and headline both present,
                    // spaceBetween pushes them to opposite ends; with only a title, start; with a
                    // headline alone or neither, end, so a lone headline sits at the end edge.
                    val rowHash = composer.currentCompositeKeyHashCode.hashCode()
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowModifier = composer.materializeModifier(fillWidth)
                    // The row is opened before the column is closed, so it becomes the column's
                    // first child and reuses the same constructor.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                    // As for the column, the key hash is applied only when inserting or when it
                    // changed.
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        composer.updateRememberedValue(rowHash)
                        composer.apply(rowHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(rowModifier, setModifier)
                    // Each branch opens a replace group with its own key, so switching between
                    // title present and absent replaces the group contents instead of reading
                    // mismatched slots; endReplaceGroup below closes whichever group was opened.
                    if (title != null) {
                        composer.startReplaceGroup(-516028300)
                        TextStyleProvider.provide(
                            textStyle,
                            ComposableLambdas.rememberLambda(-738208900, WrappedContentLambda(4, title), composer),
                            composer,
                            48
                        )
                    } else {
                        composer.startReplaceGroup(-580866598)
                    }
                    composer.endReplaceGroup()
                    // Same keyed-group pattern for the headline, which is invoked with flags 0.
                    if (headline == null) {
                        composer.startReplaceGroup(-515799087)
                    } else {
                        composer.startReplaceGroup(260455984)
                        headline.invoke(composer, 0)
                    }
                    composer.endReplaceGroup()
                    // When given, the toggle is the last child of the row, after the title and
                    // headline.
                    toggle?.invoke(composer, 0)
                    // Closes the row, so the divider below becomes a sibling of the row inside the
                    // column.
                    composer.endNode()
                    // The divider shows when any of title, headline or toggle is given.
                    if (toggle == null && title == null && headline == null) {
                        composer.startReplaceGroup(-315631882)
                    } else {
                        composer.startReplaceGroup(-250360576)
                        // The divider takes its color from the palette's dividerColor.
                        SheetKt.divider(null, 0.0f, colors.dividerColor, composer, 0, 3)
                    }
                    composer.endReplaceGroup()
                    // Closes the outer column opened by the first startReusableNode.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val firstAction = first as () -> Unit
                @Suppress("UNCHECKED_CAST")
                val secondAction = second as () -> Unit
                @Suppress("UNCHECKED_CAST")
                val thirdAction = third as () -> Unit
                @Suppress("UNCHECKED_CAST")
                val fourthAction = fourth as () -> Unit
                val dialogState = fifth as DialogState
                val composer = p1 as Composer
                // This branch only casts and forwards: the four actions go to dialogActions in
                // constructor order, and p2 is not read, fixed flags updateChangedFlags(1) being
                // passed instead.
                ScheduleDialogsKt.dialogActions(
                    firstAction, secondAction, thirdAction, fourthAction, dialogState, composer, updateChangedFlags(1)
                )
            }
        }
        // Every branch, including an unmatched kind, returns Unit.
        return Unit
    }
}
