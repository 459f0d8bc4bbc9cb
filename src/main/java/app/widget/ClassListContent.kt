/*
 * Builds one day's widget content and the header of an expandable card as two bodies of one
 * Function3, with kind fixed by the constructor. For kind 0 the title comes first. The day's
 * courses, minus ended ones, then either fill a lazy column built by ListItemsLambda kind 0 or, if
 * none remain, a centred box shows NoClassesLambda. A day with no courses at all gets a separate
 * centred box. Kind 1 emits a column whose clickable row holds the header, optional trailing
 * content and a rotating arrow, followed by content that is shown only while expanded.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.widget

import android.content.Context
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.internal.throwIllegalArgumentException
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.LocalColors
import androidx.glance.color.ColorProviders
import androidx.glance.layout.Alignment as GlanceAlignment
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding as glancePadding
import app.screens.ComposableSlot
import androidx.glance.text.FontWeight
import androidx.glance.text.TextStyle
import app.ui2.IconCall

/**
 * Composable lambda bodies for the widget: the column holding the title and the
 * course list, and the header row of an expandable card.
 */
class ClassListContent : Function3<Any?, Any?, Any?, Any?> {
    /** Selects which lambda body [invoke] runs. */
    val kind: Int
    /**
     * In kind 0, first, second and third hold the title, the day's courses and the widget; in kind
     * 1 they hold the card shape, the toggle callback and the optional trailing content.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val flag: Boolean
    /**
     * Holds the context in kind 0 and the rotation state in kind 1; flag holds isToday in kind 0
     * and expanded in kind 1.
     */
    val fourth: Any?

    constructor(title: String, dayCourses: DayCourses, widget: ScheduleWidget, isToday: Boolean, context: Context) {
        kind = 0
        first = title
        second = dayCourses
        third = widget
        flag = isToday
        fourth = context
    }

    /**
     * p2 is the composer in both bodies. Kind 1 reads its change mask from p3 and may skip, while
     * kind 0 ignores p1 and p3 and always composes. Both return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val result = Unit
        // Composer.Empty is what rememberedValue returns for a slot with nothing stored yet, so an
        // identity check against it detects the first composition.
        val emptyMarker = Composer.Empty
        return when (kind) {
            0 -> {
                val title = first as String
                val dayCourses = second as DayCourses
                val widget = third as ScheduleWidget
                val context = fourth as Context
                val composer = p2 as Composer
                val localColors = LocalColors
                val composerImpl = composer as Composer
                val titleColor = (composerImpl.consume(localColors) as ColorProviders).primary
                val titleSize = 16.sp
                val titleStyle = TextStyle(color = titleColor, fontSize = titleSize, fontWeight = FontWeight.Bold)
                val modifier = GlanceModifier
                // The title gets 8 dp of bottom padding and no other padding, which separates it
                // from whichever of the three bodies follows.
                s0.WidgetTextAndIcons.text(title, modifier.glancePadding(start = 0.0f.dp, top = 0.0f.dp, end = 0.0f.dp, bottom = 8.0f.dp), titleStyle, 0, composer, 0, 8)
                // This tests every course before ended ones are filtered out. Three courses that
                // have all ended pass this check and reach the no-classes box, while zero courses
                // reach the separate box at the end.
                val coursesEmpty = dayCourses.courses.isEmpty()
                val center = GlanceAlignment.Center
                if (!coursesEmpty) {
                    // Each branch opens a replace group with its own key, so switching between the
                    // list, the no-classes box and the empty-day box discards the old branch's
                    // slots instead of matching them against the new one.
                    composerImpl.startReplaceGroup(765604075)
                    val remaining = ArrayList<CourseItem>()
                    // Courses that have already ended are not listed.
                    for (course in dayCourses.courses) {
                        if (course.courseStatus != CourseStatus.ENDED) {
                            remaining.add(course)
                        }
                    }
                    // With courses A (ENDED), B and C, remaining holds B and C and the lazy column
                    // shows two rows; if all three are ENDED, remaining is empty and the
                    // no-classes message is used.
                    val remainingEmpty = remaining.isEmpty()
                    val isToday = flag
                    if (!remainingEmpty) {
                        composerImpl.startReplaceGroup(765741033)
                        val listModifier = modifier.fillMaxHeight()
                        // The item lambda is remembered and rebuilt when the remaining list
                        // instance, the widget instance or isToday differs from the last
                        // composition; these are exactly the values ListItemsLambda captures.
                        val invalid = composerImpl.changedInstance(remaining) or composerImpl.changedInstance(widget) or composerImpl.changed(isToday)
                        var listContent = composerImpl.rememberedValue()
                        if (invalid || listContent === emptyMarker) {
                            listContent = ListItemsLambda(0, remaining, widget, isToday)
                            composerImpl.updateRememberedValue(listContent)
                        }
                        c5.GlanceLazyColumn.lazyColumn(listModifier, listContent as Function1<Any?, Any?>, composerImpl, 0)
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(766240784)
                        // NoClassesLambda receives the title as its date text, so when isToday is
                        // false the message template is filled with the title.
                        e7.GlanceBox.box(
                            modifier.fillMaxSize(), center,
                            composableLambda(composerImpl, -1313718157, true, NoClassesLambda(isToday, context, title)),
                            composerImpl, 384, 0,
                        )
                        composerImpl.endReplaceGroup()
                    }
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(767016714)
                    // A day with no courses gets a different centred body from the all-ended case,
                    // built from DispatchLambda with the same context and title.
                    e7.GlanceBox.box(
                        modifier.fillMaxSize(), center,
                        composableLambda(composerImpl, 1958114030, true, DispatchLambda(0, context, title)),
                        composerImpl, 384, 0,
                    )
                    composerImpl.endReplaceGroup()
                }
                result
            }
            else -> {
                // Kind 1 arguments: trailing may be null, and rotation is a State whose value must
                // be a Number, because it is converted to a float for the arrow.
                val shape = first as Shape
                val onToggle = second as Function1<Any?, Any?>
                val trailing = third as Function2<Any?, Any?, Any?>?
                val header = w6.CardSingletons.teamCardHeader
                val rotation = fourth as State<*>
                val composer = p2 as Composer
                val changed = p3 as Int
                val noChanges = 0
                // Skipping is possible only when bit 4 of the mask is set and bit 0 is clear. A
                // mask of 16 gives 16 here, so shouldCompose is false and the composer may skip. A
                // mask of 17 or 0 gives true and the body runs.
                val shouldCompose = (changed and 0x11) != 16
                val skipBit = changed and 1
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(shouldCompose, skipBit)) {
                    val columnPolicy = v.ColumnMeasurePolicies.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composerImpl, 0)
                    val columnKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                    val columnLocals = composerImpl.currentCompositionLocalMap
                    val modifierCompanion = Modifier
                    val columnModifier = composerImpl.materialize(modifierCompanion)
                    val nodeFactory = ComposeUiNode.Constructor
                    // Each layout node follows the same sequence: start a reusable node, create it
                    // when inserting or reuse it otherwise, set the measure policy, locals, key
                    // hash and modifier, then close it with endNode. Column, row and box are
                    // nested in that order, so the endNode calls must close them in reverse.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composerImpl).set(columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composerImpl).set(columnLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only on insertion or when it differs from the
                    // remembered hash, which avoids a node update when nothing changed.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                        composerImpl.updateRememberedValue(columnKeyHash); composerImpl.apply(columnKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composerImpl).set(columnModifier, setModifier)
                    // Clipping comes before clickable so the ripple stays inside the shape.
                    // Padding comes after clickable so the 16 dp border is part of the touch area.
                    val clipped = Modifier.fillMaxWidth().clip(shape)
                    // The interaction source is remembered with no key, so the same instance lives
                    // for as long as this group stays in the composition.
                    var interactionSource = composerImpl.rememberedValue()
                    if (interactionSource === emptyMarker) {
                        interactionSource = MutableInteractionSource()
                        composerImpl.updateRememberedValue(interactionSource)
                    }
                    val source = interactionSource as MutableInteractionSource
                    val localColorScheme = LocalColorScheme
                    val indication = ripple(bounded = true, color = (composerImpl.consume(localColorScheme) as ColorScheme).primary)
                    // The click handler is rebuilt when onToggle or expanded changes, so it is
                    // always constructed with the current expanded value.
                    val onToggleChanged = composerImpl.changed(onToggle)
                    val expanded = flag
                    val invalid = onToggleChanged or composerImpl.changed(expanded)
                    var onClick = composerImpl.rememberedValue()
                    if (invalid || onClick === emptyMarker) {
                        onClick = b0.ExpandToggleClick(onToggle, expanded, 1)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    val headerModifier = clipped.clickable(source, indication, onClick = onClick as () -> Unit)
                        .padding(16.0f.dp)
                    val centerVertically = Alignment.CenterVertically
                    val rowPolicy = v.RowMeasurePolicies.rowMeasurePolicy(Arrangement.SpaceBetween, centerVertically, composerImpl, 54)
                    val rowKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                    val rowLocals = composerImpl.currentCompositionLocalMap
                    val rowModifier = composerImpl.materialize(headerModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composerImpl).set(rowPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composerImpl).set(rowLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                        composerImpl.updateRememberedValue(rowKeyHash); composerImpl.apply(rowKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composerImpl).set(rowModifier, setModifier)
                    if (!(1.0f > 0.0)) {
                        throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // Weight 1 with fill set makes the header box take all the width that the
                    // trailing content and arrow leave free.
                    val weight = LayoutWeightElement(1.0f, true)
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val boxKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                    val boxLocals = composerImpl.currentCompositionLocalMap
                    val boxModifier = composerImpl.materialize(weight)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composerImpl).set(boxPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composerImpl).set(boxLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                        composerImpl.updateRememberedValue(boxKeyHash); composerImpl.apply(boxKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composerImpl).set(boxModifier, setModifier)
                    header.invoke(composerImpl, noChanges)
                    composerImpl.endNode()
                    // Trailing content, when present, is followed by an 8 dp spacer that separates
                    // it from the arrow. When it is absent, an empty group with a different key is
                    // opened, so the two cases never share slots.
                    if (trailing != null) {
                        composerImpl.startReplaceGroup(1757271711)
                        trailing.invoke(composerImpl, noChanges)
                        v.SpacerCalls.spacer(modifierCompanion.width(8.0f.dp), composerImpl)
                    } else {
                        composerImpl.startReplaceGroup(1722632962)
                    }
                    composerImpl.endReplaceGroup()
                    // The arrow icon is built once and cached.
                    var arrowIcon = c5.GlanceLazyColumn.keyboardArrowDownIcon
                    if (arrowIcon == null) {
                        // The vector is 24 by 24 dp over a 24-unit viewport, so one path unit maps
                        // to one dp; the path is filled with solid black.
                        val builder = ImageVector.Builder("Filled.KeyboardArrowDown", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f)
                        val fill = SolidColor(Color.Black)
                        val pathNodes = ArrayList<PathNode>(32)
                        pathNodes.add(PathNode.MoveTo(7.41f, 8.59f))
                        pathNodes.add(PathNode.LineTo(12.0f, 13.17f))
                        pathNodes.add(PathNode.RelativeLineTo(4.59f, -4.58f))
                        pathNodes.add(PathNode.LineTo(18.0f, 10.0f))
                        pathNodes.add(PathNode.RelativeLineTo(-6.0f, 6.0f))
                        pathNodes.add(PathNode.RelativeLineTo(-6.0f, -6.0f))
                        pathNodes.add(PathNode.RelativeLineTo(1.41f, -1.41f))
                        pathNodes.add(PathNode.Close)
                        builder.addPath(pathNodes, fill = fill)
                        arrowIcon = builder.build()
                        c5.GlanceLazyColumn.keyboardArrowDownIcon = arrowIcon
                    }
                    // The arrow is rotated by the current value of rotation, and its content
                    // description is one of two fixed strings chosen by expanded. Its colour is
                    // the Material scheme's primary, passed as the colour's packed value.
                    IconCall.icon(
                        arrowIcon, if (expanded) "\u6536\u8d77" else "\u5c55\u5f00",
                        Modifier.rotate((rotation.value as Number).toFloat()),
                        (composerImpl.consume(localColorScheme) as ColorScheme).primary.value.toLong(), composerImpl, 0, 0,
                    )
                    // This endNode closes the header row, so the animated body that follows sits
                    // in the column below the row, not inside it.
                    composerImpl.endNode()
                    // The body enters with a fade-in plus vertical expansion while expanded is
                    // true, and leaves with a fade-out plus vertical shrink once it turns false.
                    androidx.compose.animation.AnimatedVisibilityCalls.animatedVisibility(
                        expanded, null, fadeIn().plus(expandVertically()),
                        fadeOut().plus(shrinkVertically()), null,
                        composableLambda(composerImpl, 1264849300, true, ComposableSlot(12)), composerImpl,
                        1600518,
                    )
                    composerImpl.endNode()
                } else {
                    // When the body is skipped, the composer jumps past this group and keeps the
                    // nodes emitted last time.
                    composerImpl.skipToGroupEnd()
                }
                result
            }
        }
    }

    /**
     * Kind 1 constructor. The expanded value is kept in flag and drives the click handler, the
     * arrow's description and the animated body.
     */
    constructor(shape: Shape, onToggle: Function1<Any?, Any?>, expanded: Boolean, trailing: Function2<Any?, Any?, Any?>?, rotation: State<*>) {
        kind = 1
        first = shape
        second = onToggle
        flag = expanded
        third = trailing
        fourth = rotation
    }
}
