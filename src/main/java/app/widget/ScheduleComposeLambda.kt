/*
 * Implements several unrelated Compose and Glance lambdas as one three-argument function object,
 * picking the body by an integer kind and reading the single value each body needs from a captured
 * field. Composable bodies treat p1 as a receiver scope, p2 as the Composer and p3 as a
 * changed-flags mask. Layout bodies treat p1 as a MeasureScope, p2 as the Measurable and p3 as
 * Constraints, and return a MeasureResult. The selection body reads two offsets and a flag and
 * returns a Boolean. Two Glance bodies draw course details and an error card; the others size text
 * fields and slider parts, update a text selection, build an option card with a cached icon, or
 * host a date picker.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

package app.widget

import android.content.Context
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.ColumnScope as ComposeColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.TextFieldSize
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.CornerSizeAlignmentLine
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.SliderState
import androidx.compose.material3.Typography
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.LocalColors
import androidx.glance.color.ColorProviders
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.padding as glancePadding
import androidx.glance.text.FontWeight
import androidx.glance.text.TextStyle
import androidx.compose.runtime.Composer
import app.options.ImageVectorHolder
import app.ui2.IconCall
import app.ui2.TextCall
import com.star.schedule.R

/**
 * kind and captured are fixed at construction, so an instance runs the same body on every call.
 * Callers must pair each kind with the captured type its branch casts to, such as kind 0 with a
 * CourseItem or kind 1 with a Context, or the call fails with a ClassCastException. Any kind
 * outside 0 to 9 falls through to the date picker body, which needs a DatePickerState.
 */
class ScheduleComposeLambda(val kind: Int, val captured: Any?) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * The value of the when is returned directly. Composable bodies return Unit, layout bodies
     * return the result of MeasureScope.layout, and kind 3 returns whether the new selection was
     * applied.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    val unit = Unit
    return when (kind) {
        0 -> {
            // Course name, location, time range and optional status lines
            val course = captured as CourseItem
            val scope = p1 as ColumnScope
            val composer = p2 as Composer
            val SideEffectAccessor = p3 as Int
            // Each text below reads LocalColors again through the composer, so all of them use the
            // widget's current color providers. The name uses onSurface, the location and time use
            // onSurfaceVariant, and the status uses primary.
            val nameSize = 14.sp
            val colorsLocal = LocalColors
            val nameColor = (composer.consume(colorsLocal) as ColorProviders).onSurface
            s0.WidgetTextAndIcons.text(course.name, null, TextStyle(color = nameColor, fontSize = nameSize, fontWeight = FontWeight.Medium), 1, composer, 3072, 2)

            // isBlank means a location made only of whitespace is skipped rather than drawn as an
            // empty line.
            if (!course.location.isBlank()) {
                // Each branch opens a group with its own key, and the composer.endReplaceGroup() after the
                // if/else closes it. Both branches must open exactly one group, or later groups
                // are misaligned. The blank branch reuses key 1767554680, which the time block
                // also uses.
                composer.startReplaceGroup(1779027780)
                val locationSize = 11.sp
                val locationColor = (composer.consume(colorsLocal) as ColorProviders).onSurfaceVariant
                s0.WidgetTextAndIcons.text(course.location, null, TextStyle(color = locationColor, fontSize = locationSize, fontWeight = null), 1, composer, 3072, 2)
            } else composer.startReplaceGroup(1767554680)
            composer.endReplaceGroup()

            // The time line is drawn only when both ends are non-blank and is joined as "start -
            // end", so "08:00" and "09:40" give "08:00 - 09:40". If either end is blank, neither
            // time is shown.
            if (!course.startTime.isBlank() &&
                !course.endTime.isBlank()) {
                composer.startReplaceGroup(1779449194)
                val timeRange = course.startTime + " - " + course.endTime
                val timeSize = 11.sp
                val timeColor = (composer.consume(colorsLocal) as ColorProviders).onSurfaceVariant
                s0.WidgetTextAndIcons.text(timeRange, null, TextStyle(color = timeColor, fontSize = timeSize, fontWeight = null), 1, composer, 3072, 2)
            } else composer.startReplaceGroup(1767554680)
            composer.endReplaceGroup()

            // Copying the nullable status into a local lets the smart cast to non-null hold for
            // the text call. The null branch uses key 1779845869, which differs from the drawn
            // branch's key, so Compose treats the two cases as different groups when a status
            // appears or disappears.
            val status = course.status
            if (status != null) {
                composer.startReplaceGroup(1779845870)
                val statusSize = 11.sp
                val statusColor = (composer.consume(colorsLocal) as ColorProviders).primary
                s0.WidgetTextAndIcons.text(status, null, TextStyle(color = statusColor, fontSize = statusSize, fontWeight = FontWeight.Bold), 1, composer, 3072, 2)
            } else {
                composer.startReplaceGroup(1779845869)
            }
            // Closes whichever status group was opened. Like the two blocks above, this keeps
            // exactly one group per optional line in every composition.
            composer.endReplaceGroup()
            unit
        }
        1 -> {
            // Error title and message shown by the widget
            val ctx = captured as Context
            val scope = p1 as ColumnScope
            val composer = p2 as Composer
            val SideEffectAccessor = p3 as Int
            // Both strings are resolved from the captured Context on each composition, so they
            // follow that context's current resources. The title is bold 16sp with 8dp of bottom
            // padding, which separates it from the 14sp message; both use onErrorContainer.
            val title = ctx.getString(R.string.widget_error_title)
            val colorsLocal = LocalColors
            val titleColor = (composer.consume(colorsLocal) as ColorProviders).onErrorContainer
            val titleSize = 16.sp
            val titleStyle = TextStyle(color = titleColor, fontSize = titleSize, fontWeight = FontWeight.Bold)
            s0.WidgetTextAndIcons.text(title, GlanceModifier.glancePadding(start = 0.0f.dp, top = 0.0f.dp, end = 0.0f.dp, bottom = 8.0f.dp), titleStyle, 0, composer, 0, 8)
            val message = ctx.getString(R.string.widget_error_message)
            val messageColor = (composer.consume(colorsLocal) as ColorProviders).onErrorContainer
            val messageSize = 14.sp
            s0.WidgetTextAndIcons.text(message, null, TextStyle(color = messageColor, fontSize = messageSize, fontWeight = null), 0, composer, 0, 10)
            unit
        }
        2 -> {
            // Kind 2 enforces a minimum size taken from TextFieldSize on the wrapped child.
            val sizeHolder = captured as TextFieldSize
            val measure = p1 as MeasureScope
            val wrapped = p2 as Measurable
            val rawConstraints = p3 as Constraints
            // The two sizes are packed into one Long. The high 32 bits feed the first dimension
            // and the low 32 bits feed the second. For example, 0x0000006400000032 gives 100 and
            // 50. Each is clamped to the incoming constraints' bounds.
            val encodedSize = sizeHolder.minSize.packedValue
            val constraints = rawConstraints
            val minWidth = constraints.minWidth
            val bounds = rawConstraints
            // Only the minimums change; the maximums come from the incoming constraints. For
            // example, incoming widths 0..80 with a packed width of 100 give minWidth 80, so the
            // child never grows past its parent. Constraints keep min <= max, so each coerceIn
            // range is valid.
            val placeable = wrapped.measure(
                constraints.copy(
                    minWidth = (encodedSize shr 32).toInt().coerceIn(minWidth, bounds.maxWidth),
                    minHeight = (encodedSize and 0xffffffffL).toInt().coerceIn(bounds.minHeight, bounds.maxHeight)))
            // The layout takes the child's measured size, declares no alignment lines, and places
            // the child at the origin. placeRelative mirrors the x position in right-to-left
            // layouts.
            measure.layout(placeable.width, placeable.height, emptyMap()) { placeable.placeRelative(0, 0) }
        }
        3 -> {
            // Applies a new selection range; the result tells whether it was applied
            val textField = captured as CoreTextFieldSemanticsModifierNode
            val start = p1 as Int
            val end = p2 as Int
            val emitEvent = p3 as Boolean
            // When emitEvent is false, the offsets are positions in the displayed, transformed
            // text, and offsetMapping maps them back to the original text. When emitEvent is true,
            // they are used as given.
            val checkedStart = if (!emitEvent) textField.offsetMapping.transformedToOriginal(start) else start
            val checkedEnd = if (!emitEvent) textField.offsetMapping.transformedToOriginal(end) else end
            // A disabled field rejects the request and returns false without touching selection
            // mode.
            if (textField.enabled) {
                val selection = textField.value.selection.packedValue
                // The current selection packs its start in the high 32 bits and its end in the low
                // 32 bits. A request equal to it returns false, so repeating the same range is a
                // no-op.
                if (checkedStart != (selection shr 32).toInt() ||
                    checkedEnd != (selection and 0xffffffffL).toInt()
                ) {
                    // Both ends must lie within 0..text length inclusive. With the text "hello"
                    // (length 5), (1, 5) passes and (2, 7) fails. Reversed ranges such as (4, 1)
                    // also pass, because min and max are used. A failing range exits selection
                    // mode, hides the handles and returns false.
                    if (Math.min(checkedStart, checkedEnd) >= 0 &&
                        Math.max(checkedStart, checkedEnd) <= textField.value.annotatedString.text.length
                    ) {
                        // A non-collapsed range from the non-event path enters selection mode. A
                        // collapsed range, or any call with emitEvent true, exits selection mode
                        // and clears the handle state.
                        if (!emitEvent && checkedStart != checkedEnd) {
                            textField.manager.enterSelectionMode(true)
                        } else {
                            val da = textField.manager
                            da.exitSelectionMode()
                            da.setHandleState(HandleState.None)
                        }
                        // The new value keeps the current annotated text and replaces only the
                        // selection, with no composition range. It reaches the field through the
                        // state's onValueChange callback instead of being written into value
                        // directly; the branch then reports true.
                        val value = textField.state.onValueChange
                        val textFieldValue = textField.value
                        value.invoke(TextFieldValue(textFieldValue.annotatedString,
                            TextRange(checkedStart,
                                checkedEnd),
                            null))
                        true
                    } else {
                        val da = textField.manager
                        da.exitSelectionMode()
                        da.setHandleState(HandleState.None)
                        false
                    }
                } else false
            } else false
        }
        4 -> {
            val scopeHolder = captured as MutableIntState
            val scope = p1 as RowScope
            val composer = p2 as Composer
            val SideEffectAccessor = p3 as Int
            // When the 0x11 bits of the changed mask equal exactly 16, the first argument to
            // shouldExecute is false and the composer may skip. Skipping jumps to the group end
            // and keeps the previously composed label; otherwise the label is composed again.
            if (composer.shouldExecute((SideEffectAccessor and 0x11) != 16, SideEffectAccessor and 1)) {
                // intValue is read inside the composable body, so the snapshot system records the
                // read and a new week number recomposes this label. The value is the template's
                // only format argument; for example, 3 fills the placeholder with 3.
                val args = arrayOf<Any>((scopeHolder as MutableIntState).intValue)
                TextCall.text(a.StringResourceAndColumn.stringResourceWithArgs(
                    R.string.week_label_template,
                    args,
                    composer
                ), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            } else composer.skipToGroupEnd()
            unit
        }
        5 -> {
            val callback = captured as Function1<Any?, Any?>
            val drawer = p1 as PointerInputChange
            val drawerPosition = p2 as PointerInputChange
            val offset = p3 as Offset
            // Only the change's position is forwarded, and the callback result is discarded.
            callback.invoke(drawerPosition.position)
            unit
        }
        6 -> {
            // Kind 6 runs a captured composable lambda as this slot's content. It passes the same
            // composer and a changed mask of 0, under the same skip rule as the other composable
            // kinds.
            val block = captured as Function2<Any?, Any?, Any?>
            val scope = p1
            val composer = p2 as Composer
            val SideEffectAccessor = p3 as Int
            if (composer.shouldExecute((SideEffectAccessor and 0x11) != 16, SideEffectAccessor and 1)) {
                block.invoke(composer, 0)
            } else composer.skipToGroupEnd()
            unit
        }
        7 -> {
            // Kind 7 measures the child with the constraints unchanged and publishes its size
            // through CornerSizeAlignmentLine.
            val scrollSizeHolder = captured as SliderState
            val measure = p1 as MeasureScope
            val wrapped = p2 as Measurable
            val residual = p3 as Constraints
            val measured = wrapped.measure(residual)
            val size =
                if (Dp(Float.NaN) != Dp(Float.NaN)) {
                    with(measure) { Dp(Float.NaN).roundToPx() }
                } else {
                    // The line value is half the child's size across the slider's orientation: its
                    // width when vertical and its height otherwise. Integer division rounds down,
                    // so a measured height of 17 gives 8.
                    val resolvedDimension =
                        if (scrollSizeHolder.orientation == Orientation.Vertical) {
                            measured.width
                        } else {
                            measured.height
                        }
                    resolvedDimension / 2
                }
            // The layout size equals the child's size, and the child is placed at the origin.
            // Parents read the computed value through the alignment-lines map under
            // CornerSizeAlignmentLine.
            measure.layout(measured.width,
                measured.height,
                mapOf(Pair(CornerSizeAlignmentLine,
                    size))) { measured.place(0, 0) }
        }
        8 -> {
            // Kind 8 raises the child's minimum height to a Dp read from the captured provider on
            // every measure pass, so a changed provider value takes effect at the next
            // measurement. The provider must return a Dp, or the cast fails.
            val offsetProvider = captured as Function0<Any?>
            val measure = p1 as MeasureScope
            val wrapped = p2 as Measurable
            val constraints = p3 as Constraints
            val offset = (offsetProvider.invoke() as Dp).value
            // When the provided Dp is not the NaN value, it is rounded to pixels with the scope's
            // density; for example, 24dp at density 2 gives 48. Otherwise the requested height is
            // 0.
            val offsetWidth = if (Dp(offset) != Dp(Float.NaN)) with(measure) { Dp(offset).roundToPx() } else 0
            // constrainHeight clamps into [minHeight, maxHeight], so with incoming heights 0..40 a
            // value of 48 becomes 40. Writing the clamped value into minHeight can never push it
            // above maxHeight; the widths and maxHeight pass through untouched.
            val constrainedOffset = constraints.constrainHeight(offsetWidth)
            val constrained = constraints.copy(minHeight = constrainedOffset)
            val placeable = wrapped.measure(constrained)
            measure.layout(placeable.width,
                placeable.height,
                emptyMap()) { placeable.place(0, 0) }
        }
        9 -> {
            // Option card: icon followed by a title and a description
            val icon = captured as ImageVectorHolder
            // Kind 9 builds an option card: a full-width row padded by 16dp with vertically
            // centered children, holding an icon and then a column with a title and a description.
            val node = p1 as ComposeColumnScope
            val builder = p2 as Composer
            val SideEffectAccessor = p3 as Int
            // Same skip rule as the other composable kinds: masked bits of exactly 16 let the
            // whole card be skipped.
            if (builder.shouldExecute((SideEffectAccessor and 0x11) != 16, SideEffectAccessor and 1)) {
                val modifier = Modifier.fillMaxWidth().padding(16.0f.dp)
                val rowMeasurePolicy = v.RowMeasurePolicies.rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, builder, 48)
                // Each layout node is emitted by the same fixed sequence. It starts a reusable
                // node, creates it when inserting or reuses the existing one, then sets the
                // measure policy, composition locals, composite key hash and modifier through
                // Updater.
                val key = builder.compositeKeyHashCode.hashCode()
                val currentCompositeKeyHash = builder.currentCompositionLocalMap
                val resolved = builder.materialize(modifier)
                val nodeFactory = ComposeUiNode.Constructor
                builder.startReusableNode()
                if (builder.inserting) {
                    builder.createNode(nodeFactory)
                } else builder.useNode()
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(builder).set(rowMeasurePolicy, setMeasurePolicy)
                val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(builder).set(currentCompositeKeyHash, setLocalMap)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is applied only on first insertion or when it differs from the
                // remembered value. This spares the node an update on every recomposition.
                if (builder.inserting || builder.rememberedValue() != key) {
                    builder.updateRememberedValue(key); builder.apply(key, setCompositeKeyHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(builder).set(resolved, setModifier)
                // The holder's ordinal selects the icon: 0, 1 or 2. Any other ordinal throws
                // NoWhenBranchMatchedException, so a new holder constant needs a branch here.
                val expandedICon = icon.ordinal
                // Icons are built once and cached in static fields
                val imageVector =
                    if (expandedICon == 0) {
                        // Check then build: the first use builds the vector and stores it in the
                        // static field, and later cards with this ordinal reuse the stored
                        // instance. The 24 by 24 viewport matches the path coordinates below,
                        // which all lie within 0..24, and the path uses a solid black fill.
                        var imageModifier = s0.WidgetTextAndIcons.gridOnIcon
                        if (imageModifier == null) {
                            val started = ImageVector.Builder("Rounded.GridOn", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f)
                            val fill = SolidColor(Color.Black)
                            val pathpool = PathBuilder()
                            pathpool.moveTo(20.0f, 2.0f)
                            pathpool.lineTo(4.0f, 2.0f)
                            pathpool.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                            pathpool.verticalLineToRelative(16.0f)
                            pathpool.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                            pathpool.horizontalLineToRelative(16.0f)
                            pathpool.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                            pathpool.lineTo(22.0f, 4.0f)
                            pathpool.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                            pathpool.close()
                            pathpool.moveTo(8.0f, 20.0f)
                            pathpool.lineTo(5.0f, 20.0f)
                            pathpool.curveToRelative(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
                            pathpool.verticalLineToRelative(-3.0f)
                            pathpool.horizontalLineToRelative(4.0f)
                            pathpool.verticalLineToRelative(4.0f)
                            pathpool.close()
                            pathpool.moveTo(8.0f, 14.0f)
                            pathpool.lineTo(4.0f, 14.0f)
                            pathpool.verticalLineToRelative(-4.0f)
                            pathpool.horizontalLineToRelative(4.0f)
                            pathpool.verticalLineToRelative(4.0f)
                            pathpool.close()
                            pathpool.moveTo(8.0f, 8.0f)
                            pathpool.lineTo(4.0f, 8.0f)
                            pathpool.lineTo(4.0f, 5.0f)
                            pathpool.curveToRelative(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f)
                            pathpool.horizontalLineToRelative(3.0f)
                            pathpool.verticalLineToRelative(4.0f)
                            pathpool.close()
                            pathpool.moveTo(14.0f, 20.0f)
                            pathpool.horizontalLineToRelative(-4.0f)
                            pathpool.verticalLineToRelative(-4.0f)
                            pathpool.horizontalLineToRelative(4.0f)
                            pathpool.verticalLineToRelative(4.0f)
                            pathpool.close()
                            pathpool.moveTo(14.0f, 14.0f)
                            pathpool.horizontalLineToRelative(-4.0f)
                            pathpool.verticalLineToRelative(-4.0f)
                            pathpool.horizontalLineToRelative(4.0f)
                            pathpool.verticalLineToRelative(4.0f)
                            pathpool.close()
                            pathpool.moveTo(14.0f, 8.0f)
                            pathpool.horizontalLineToRelative(-4.0f)
                            pathpool.lineTo(10.0f, 4.0f)
                            pathpool.horizontalLineToRelative(4.0f)
                            pathpool.verticalLineToRelative(4.0f)
                            pathpool.close()
                            pathpool.moveTo(19.0f, 20.0f)
                            pathpool.horizontalLineToRelative(-3.0f)
                            pathpool.verticalLineToRelative(-4.0f)
                            pathpool.horizontalLineToRelative(4.0f)
                            pathpool.verticalLineToRelative(3.0f)
                            pathpool.curveToRelative(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
                            pathpool.close()
                            pathpool.moveTo(20.0f, 14.0f)
                            pathpool.horizontalLineToRelative(-4.0f)
                            pathpool.verticalLineToRelative(-4.0f)
                            pathpool.horizontalLineToRelative(4.0f)
                            pathpool.verticalLineToRelative(4.0f)
                            pathpool.close()
                            pathpool.moveTo(20.0f, 8.0f)
                            pathpool.horizontalLineToRelative(-4.0f)
                            pathpool.lineTo(16.0f, 4.0f)
                            pathpool.horizontalLineToRelative(3.0f)
                            pathpool.curveToRelative(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f)
                            pathpool.verticalLineToRelative(3.0f)
                            pathpool.close()
                            started.addPath(pathpool.nodes, fill = fill)
                            imageModifier = started.build()
                            s0.WidgetTextAndIcons.gridOnIcon = imageModifier
                        }
                        imageModifier
                    } else if (expandedICon == 1) {
                        // Same lazy build and caching as ordinal 0, stored in its own static
                        // field.
                        var imageModifier = s0.WidgetTextAndIcons.tableChartIcon
                        if (imageModifier == null) {
                            val started = ImageVector.Builder("Rounded.TableChart", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f)
                            val fill = SolidColor(Color.Black)
                            val pathpool = PathBuilder()
                            pathpool.moveTo(10.0f, 10.02f)
                            pathpool.horizontalLineToRelative(5.0f)
                            pathpool.lineTo(15.0f, 21.0f)
                            pathpool.horizontalLineToRelative(-5.0f)
                            pathpool.lineTo(10.0f, 10.02f)
                            pathpool.close()
                            pathpool.moveTo(17.0f, 21.0f)
                            pathpool.horizontalLineToRelative(3.0f)
                            pathpool.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                            pathpool.verticalLineToRelative(-9.0f)
                            pathpool.horizontalLineToRelative(-5.0f)
                            pathpool.verticalLineToRelative(11.0f)
                            pathpool.close()
                            pathpool.moveTo(20.0f, 3.0f)
                            pathpool.lineTo(5.0f, 3.0f)
                            pathpool.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                            pathpool.verticalLineToRelative(3.0f)
                            pathpool.horizontalLineToRelative(19.0f)
                            pathpool.lineTo(22.0f, 5.0f)
                            pathpool.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                            pathpool.close()
                            pathpool.moveTo(3.0f, 19.0f)
                            pathpool.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                            pathpool.horizontalLineToRelative(3.0f)
                            pathpool.lineTo(8.0f, 10.0f)
                            pathpool.lineTo(3.0f, 10.0f)
                            pathpool.verticalLineToRelative(9.0f)
                            pathpool.close()
                            started.addPath(pathpool.nodes, fill = fill)
                            imageModifier = started.build()
                            s0.WidgetTextAndIcons.tableChartIcon = imageModifier
                        }
                        imageModifier
                    } else if (expandedICon == 2) {
                        // Same lazy build and caching, but this field is held by a different
                        // object than the first two icons.
                        var imageModifier = s0.BottomSheetAndIcons.languageIcon
                        if (imageModifier == null) {
                            val started = ImageVector.Builder("Rounded.Language", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f)
                            val fill = SolidColor(Color.Black)
                            val pathpool = PathBuilder()
                            pathpool.moveTo(11.99f, 2.0f)
                            pathpool.curveTo(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                            pathpool.reflectiveCurveToRelative(4.47f, 10.0f, 9.99f, 10.0f)
                            pathpool.curveTo(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f)
                            pathpool.reflectiveCurveTo(17.52f, 2.0f, 11.99f, 2.0f)
                            pathpool.close()
                            pathpool.moveTo(18.92f, 8.0f)
                            pathpool.horizontalLineToRelative(-2.95f)
                            pathpool.curveToRelative(-0.32f, -1.25f, -0.78f, -2.45f, -1.38f, -3.56f)
                            pathpool.curveToRelative(1.84f, 0.63f, 3.37f, 1.91f, 4.33f, 3.56f)
                            pathpool.close()
                            pathpool.moveTo(12.0f, 4.04f)
                            pathpool.curveToRelative(0.83f, 1.2f, 1.48f, 2.53f, 1.91f, 3.96f)
                            pathpool.horizontalLineToRelative(-3.82f)
                            pathpool.curveToRelative(0.43f, -1.43f, 1.08f, -2.76f, 1.91f, -3.96f)
                            pathpool.close()
                            pathpool.moveTo(4.26f, 14.0f)
                            pathpool.curveTo(4.1f, 13.36f, 4.0f, 12.69f, 4.0f, 12.0f)
                            pathpool.reflectiveCurveToRelative(0.1f, -1.36f, 0.26f, -2.0f)
                            pathpool.horizontalLineToRelative(3.38f)
                            pathpool.curveToRelative(-0.08f, 0.66f, -0.14f, 1.32f, -0.14f, 2.0f)
                            pathpool.reflectiveCurveToRelative(0.06f, 1.34f, 0.14f, 2.0f)
                            pathpool.lineTo(4.26f, 14.0f)
                            pathpool.close()
                            pathpool.moveTo(5.08f, 16.0f)
                            pathpool.horizontalLineToRelative(2.95f)
                            pathpool.curveToRelative(0.32f, 1.25f, 0.78f, 2.45f, 1.38f, 3.56f)
                            pathpool.curveToRelative(-1.84f, -0.63f, -3.37f, -1.9f, -4.33f, -3.56f)
                            pathpool.close()
                            pathpool.moveTo(8.03f, 8.0f)
                            pathpool.lineTo(5.08f, 8.0f)
                            pathpool.curveToRelative(0.96f, -1.66f, 2.49f, -2.93f, 4.33f, -3.56f)
                            pathpool.curveTo(8.81f, 5.55f, 8.35f, 6.75f, 8.03f, 8.0f)
                            pathpool.close()
                            pathpool.moveTo(12.0f, 19.96f)
                            pathpool.curveToRelative(-0.83f, -1.2f, -1.48f, -2.53f, -1.91f, -3.96f)
                            pathpool.horizontalLineToRelative(3.82f)
                            pathpool.curveToRelative(-0.43f, 1.43f, -1.08f, 2.76f, -1.91f, 3.96f)
                            pathpool.close()
                            pathpool.moveTo(14.34f, 14.0f)
                            pathpool.lineTo(9.66f, 14.0f)
                            pathpool.curveToRelative(-0.09f, -0.66f, -0.16f, -1.32f, -0.16f, -2.0f)
                            pathpool.reflectiveCurveToRelative(0.07f, -1.35f, 0.16f, -2.0f)
                            pathpool.horizontalLineToRelative(4.68f)
                            pathpool.curveToRelative(0.09f, 0.65f, 0.16f, 1.32f, 0.16f, 2.0f)
                            pathpool.reflectiveCurveToRelative(-0.07f, 1.34f, -0.16f, 2.0f)
                            pathpool.close()
                            pathpool.moveTo(14.59f, 19.56f)
                            pathpool.curveToRelative(0.6f, -1.11f, 1.06f, -2.31f, 1.38f, -3.56f)
                            pathpool.horizontalLineToRelative(2.95f)
                            pathpool.curveToRelative(-0.96f, 1.65f, -2.49f, 2.93f, -4.33f, 3.56f)
                            pathpool.close()
                            pathpool.moveTo(16.36f, 14.0f)
                            pathpool.curveToRelative(0.08f, -0.66f, 0.14f, -1.32f, 0.14f, -2.0f)
                            pathpool.reflectiveCurveToRelative(-0.06f, -1.34f, -0.14f, -2.0f)
                            pathpool.horizontalLineToRelative(3.38f)
                            pathpool.curveToRelative(0.16f, 0.64f, 0.26f, 1.31f, 0.26f, 2.0f)
                            pathpool.reflectiveCurveToRelative(-0.1f, 1.36f, -0.26f, 2.0f)
                            pathpool.horizontalLineToRelative(-3.38f)
                            pathpool.close()
                            started.addPath(pathpool.nodes, fill = fill)
                            imageModifier = started.build()
                            s0.BottomSheetAndIcons.languageIcon = imageModifier
                        }
                        imageModifier
                    } else throw NoWhenBranchMatchedException()
                val companionModifier = Modifier
                // The 12dp end padding separates the icon from the text column that follows it in
                // the row.
                val innerModifier = companionModifier.padding(end = 12.0f.dp)
                IconCall.icon(imageVector, null, innerModifier, 0L, builder, 432, 8)
                // The inner column stacks its children from the top, aligned to the start. It is
                // emitted with the same node sequence and reuses the outer row's node factory and
                // setters, with a bare Modifier.
                val innerColumnMeasurePolicy =
                    v.ColumnMeasurePolicies.columnMeasurePolicy(Arrangement.Top,
                        Alignment.Start,
                        builder,
                        0)
                val innerKey = builder.compositeKeyHashCode.hashCode()
                val innerLocalMap = builder.currentCompositionLocalMap
                val resolvedRefreshedModifier = builder.materialize(companionModifier)
                builder.startReusableNode()
                if (builder.inserting) {
                    builder.createNode(nodeFactory)
                } else builder.useNode()
                Updater<ComposeUiNode>(builder).set(innerColumnMeasurePolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(builder).set(innerLocalMap, setLocalMap)
                if (builder.inserting || builder.rememberedValue() != innerKey) {
                    builder.updateRememberedValue(innerKey); builder.apply(innerKey, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(builder).set(resolvedRefreshedModifier, setModifier)
                // The title comes from the holder's titleRes in the titleMedium style. The
                // description comes from descriptionRes in bodySmall, colored onSurfaceVariant
                // from LocalColorScheme.
                val title = a.StringResourceAndColumn.stringResource(builder, icon.titleRes)
                val typography = LocalTypography
                TextCall.text(title,
                    null,
                    0L,
                    0L,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    (builder.consume(typography) as Typography).titleMedium,
                    builder, 0, 0, 131070)
                val description = a.StringResourceAndColumn.stringResource(builder, icon.descriptionRes)
                val descriptionStyle = (builder.consume(typography) as Typography).bodySmall
                TextCall.text(description,
                    null,
                    (builder.consume(LocalColorScheme) as ColorScheme).onSurfaceVariant.value.toLong(),
                    0L,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    descriptionStyle,
                    builder, 0, 0, 131066)
                // The first endNode closes the inner column and the second closes the outer row.
                // They must balance the two startReusableNode calls in this order, or later
                // siblings attach to the wrong parent.
                builder.endNode()
                builder.endNode()
            } else builder.skipToGroupEnd()
            unit
        }
        else -> {
            // Any kind other than 0 to 9 shows a DatePicker bound to the captured state with the
            // mode toggle hidden. The display mode therefore stays whatever the state holds.
            val pickerState = captured as DatePickerState
            val sideEffectProvider = p1 as ComposeColumnScope
            val composer = p2 as Composer
            val randomBytesProvider = p3 as Int
            // Same skip rule as the other composable kinds: masked bits of exactly 16 let the
            // picker's composition be skipped.
            if (composer.shouldExecute((randomBytesProvider and 0x11) != 16, randomBytesProvider and 1)) {
                composed(composer, 0) { DatePicker(pickerState, showModeToggle = false) }
            } else composer.skipToGroupEnd()
            unit
        }
    }
    }
}
