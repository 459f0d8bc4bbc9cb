/*
 * Holds many small composable and measuring bodies behind one Function3, with slotIndex choosing
 * which body runs on each invoke. For most slots the caller passes a RowScope or ColumnScope, the
 * Composer and the change flags. For slots 10 and 11 the caller passes a MeasureScope, a
 * Measurable and Constraints instead. Most composable slots work the same way: they turn the
 * change flags into a skip decision, then either emit content or call skipToGroupEnd. Slots 0 and
 * 1 build their chevron vectors the first time they are needed and keep them in static fields for
 * later calls. Slots 12, 19 and 20 emit layout nodes directly through the composer, and each
 * startReusableNode is paired with an endNode.
 */
package app.screens

import app.about.AboutComposables
import app.about.MemberCard

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Info
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset

import com.star.schedule.R

import app.ui2.IconCall
import app.ui2.ListItemCall
import app.ui2.TextCall

/**
 * Composable lambda bodies shared by several screens; [slotIndex] selects which body runs.
 */
class ComposableSlot(@JvmField val slotIndex: Int) :
    Function3<Any?, Any?, Any?, Any?> {
    /**
     * The meaning of p1, p2 and p3 depends on slotIndex, so a caller must pass the types the
     * chosen branch casts to. A mismatched argument fails with ClassCastException before anything
     * is emitted. Slots 10 and 11 return the MeasureResult from layout, and every other path
     * returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // This empty map is passed as the alignment-line map to both layout calls, so neither
        // measuring slot reports alignment lines to its parent.
        val noAlignmentLines = emptyMap<androidx.compose.ui.layout.AlignmentLine, Int>()
        val baseModifier = Modifier
        val unit = Unit
        // Indices are matched exactly. Any value not listed, including negatives and anything
        // above 28, falls through to the else branch and shows the confirm label.
        when (slotIndex) {
            0 -> {
                val toggleScope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // Worked example: changed = 16 gives 16 and 0x11 = 16, so this is false and
                // forceFlag is 0. That lets shouldExecute allow a skip. changed = 0 gives 0, which
                // is not 16, so this is true. changed = 17 gives 17, so this is true and forceFlag
                // is 1.
                val notSkipping = (changed and 0x11) != 16
                val forceFlag = changed and 1
                val composerImpl = composer
                // When this returns false, the else branch calls skipToGroupEnd, so the icon
                // emitted by an earlier composition stays in place without the body running again.
                if (composerImpl.shouldExecute(notSkipping, forceFlag)) {
                    // Build the icon once and cache it
                    var chevronLeft = s0.LazyRowAndIcons.chevronLeftIcon
                    // Only the first call reaches the builder. Later calls find the vector already
                    // stored in the field and reuse it, because the build has no inputs that could
                    // change between compositions.
                    if (chevronLeft == null) {
                        // The 24dp default size matches the 24 by 24 viewport, so one path unit is
                        // one dp. With autoMirror false, the chevron keeps its drawn direction in
                        // right-to-left layouts.
                        val builder = ImageVector.Builder("Rounded.ChevronLeft", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f, autoMirror = false)
                        val fillType = DefaultFillType
                        // The path is filled with solid black. No separate fill type is passed to
                        // addPath below.
                        val fill = SolidColor(Color.Black)
                        val path = PathBuilder()
                        // The path starts at an absolute point and then mixes absolute and
                        // relative commands. Each relative command is an offset from where the
                        // previous segment ended, so editing one point shifts every relative
                        // segment after it until the next absolute command.
                        path.moveTo(14.71f, 6.71f)
                        path.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
                        path.lineTo(8.71f, 11.3f)
                        path.curveToRelative(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f)
                        path.lineToRelative(4.59f, 4.59f)
                        path.curveToRelative(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f)
                        path.curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
                        path.lineTo(10.83f, 12.0f)
                        path.lineToRelative(3.88f, -3.88f)
                        path.curveToRelative(0.39f, -0.39f, 0.38f, -1.03f, 0.0f, -1.41f)
                        // close joins the last point back to the start, so the outline forms one
                        // filled shape.
                        path.close()
                        builder.addPath(path.nodes, fill = fill)
                        chevronLeft = builder.build()
                        // Storing the built vector here is what lets the null check above skip the
                        // builder on every later composition.
                        s0.LazyRowAndIcons.chevronLeftIcon = chevronLeft
                    }
                    // The icon receives the previous-week resource text as its description. The
                    // remaining arguments are null or zero apart from the two trailing integers.
                    IconCall.icon(chevronLeft, a.StringResourceAndColumn.stringResource(composerImpl, R.string.content_desc_previous_week), null, 0L, composerImpl, 0, 12)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            // Mirrors slot 0 with the opposite chevron and the next-week description. It keeps its
            // vector in a separate static field, so the two icons never overwrite each other's
            // cache.
            1 -> {
                val toggleScope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val notSkipping = (changed and 0x11) != 16
                val forceFlag = changed and 1
                val composerImpl = composer
                if (composerImpl.shouldExecute(notSkipping, forceFlag)) {
                    // Build the icon once and cache it
                    var chevronRight = s0.BottomSheetAndIcons.chevronRightIcon
                    // As in slot 0, the vector is built once and then read back from the field on
                    // later calls.
                    if (chevronRight == null) {
                        val builder = ImageVector.Builder("Rounded.ChevronRight", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f, autoMirror = false)
                        val fillType = DefaultFillType
                        val fill = SolidColor(Color.Black)
                        val path = PathBuilder()
                        // Relative segments here also depend on the point before them, so this
                        // starting point anchors the whole right-pointing outline.
                        path.moveTo(9.29f, 6.71f)
                        path.curveToRelative(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f)
                        path.lineTo(13.17f, 12.0f)
                        path.lineToRelative(-3.88f, 3.88f)
                        path.curveToRelative(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f)
                        path.curveToRelative(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f)
                        path.lineToRelative(4.59f, -4.59f)
                        path.curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
                        path.lineTo(10.7f, 6.7f)
                        path.curveToRelative(-0.38f, -0.38f, -1.02f, -0.38f, -1.41f, 0.01f)
                        path.close()
                        builder.addPath(path.nodes, fill = fill)
                        chevronRight = builder.build()
                        // After this store, later compositions read the stored vector and skip the
                        // path-building block.
                        s0.BottomSheetAndIcons.chevronRightIcon = chevronRight
                    }
                    // Same call shape as slot 0, with the next-week description string.
                    IconCall.icon(chevronRight, a.StringResourceAndColumn.stringResource(composerImpl, R.string.content_desc_next_week), null, 0L, composerImpl, 0, 12)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            // Slots 2 to 6 each emit one text label and nothing else. Only the looked-up string
            // and the composer are meaningful arguments, and the rest are null or zero.
            2 -> {
                val buttonScope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val notSkipping = (changed and 0x11) != 16
                val forceFlag = changed and 1
                val composerImpl = composer
                if (composerImpl.shouldExecute(notSkipping, forceFlag)) {
                    // The trailing 262142 is passed unchanged by every plain label slot in this
                    // class. Changing it changes which text arguments the callee treats as given.
                    TextCall.text(a.StringResourceAndColumn.stringResource(composerImpl, R.string.update_dialog_btn_download), null, 0L, 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composerImpl, 0, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            3 -> {
                val buttonScope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val notSkipping = (changed and 0x11) != 16
                val forceFlag = changed and 1
                val composerImpl = composer
                if (composerImpl.shouldExecute(notSkipping, forceFlag)) {
                    // Emits the retry label. It uses the same call shape as slot 2, with only the
                    // resource id changed.
                    TextCall.text(a.StringResourceAndColumn.stringResource(composerImpl, R.string.update_dialog_btn_retry), null, 0L, 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composerImpl, 0, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            4 -> {
                val buttonScope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val notSkipping = (changed and 0x11) != 16
                val forceFlag = changed and 1
                val composerImpl = composer
                if (composerImpl.shouldExecute(notSkipping, forceFlag)) {
                    // Emits the close label for the update dialog's button row.
                    TextCall.text(a.StringResourceAndColumn.stringResource(composerImpl, R.string.update_dialog_btn_close), null, 0L, 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composerImpl, 0, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            5 -> {
                val buttonScope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val notSkipping = (changed and 0x11) != 16
                val forceFlag = changed and 1
                val composerImpl = composer
                if (composerImpl.shouldExecute(notSkipping, forceFlag)) {
                    // Emits the later label. Slot 18 shows this same resource, so changing one
                    // does not change the other.
                    TextCall.text(a.StringResourceAndColumn.stringResource(composerImpl, R.string.update_dialog_btn_later), null, 0L, 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composerImpl, 0, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            6 -> {
                val buttonScope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val notSkipping = (changed and 0x11) != 16
                val forceFlag = changed and 1
                val composerImpl = composer
                if (composerImpl.shouldExecute(notSkipping, forceFlag)) {
                    // Emits the download button's sample text.
                    TextCall.text(a.StringResourceAndColumn.stringResource(composerImpl, R.string.download_button_sample), null, 0L, 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composerImpl, 0, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            // Slot 7 emits nothing of its own. Its only work is to skip the group when
            // shouldExecute returns false.
            7 -> {
                val rowScope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val notSkipping = (changed and 0x11) != 16
                val forceFlag = changed and 1
                val composerImpl = composer
                if (!composerImpl.shouldExecute(notSkipping, forceFlag)) {
                    composerImpl.skipToGroupEnd()
                }
            }
            8 -> {
                val rowScope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val notSkipping = (changed and 0x11) != 16
                val forceFlag = changed and 1
                val composerImpl = composer
                if (composerImpl.shouldExecute(notSkipping, forceFlag)) {
                    // Emits the AM label. Slot 9 is identical except that it shows the PM
                    // resource.
                    TextCall.text(a.StringResourceAndColumn.stringResource(composerImpl, R.string.m3c_time_picker_am), null, 0L, 0L, null, 0L, null, 0L, 0, false,
                        0, 0, null, composerImpl, 0, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            9 -> {
                val rowScope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val notSkipping = (changed and 0x11) != 16
                val forceFlag = changed and 1
                val composerImpl = composer
                if (composerImpl.shouldExecute(notSkipping, forceFlag)) {
                    // Emits the PM label in the same way slot 8 emits AM.
                    TextCall.text(a.StringResourceAndColumn.stringResource(composerImpl, R.string.m3c_time_picker_pm), null, 0L, 0L, null, 0L, null, 0L, 0, false,
                        0, 0, null, composerImpl, 0, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            // Measures a single child with extra horizontal room on both sides, then reports a
            // narrower size to the parent.
            10 -> {
                val measureScope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                // roundToPx converts the dp width using the scope's density. For example, 1.5dp at
                // density 2 gives 3 pixels.
                val gap = with(measureScope) { v0.PeriodToggleOutline.horizontalWidth.roundToPx() }
                val constraintsValue = constraints
                // Worked example: a gap of 3 gives doubleGap = 6.
                val doubleGap = gap * 2
                // offset(doubleGap, 0) adds doubleGap to both the minimum and maximum width. With
                // a parent maximum of 100 and doubleGap 6, the child may measure up to 106 wide.
                val lastRowWidth = measurable.measure(constraintsValue.offset(doubleGap, 0))
                // Only the width is adjusted in this slot, so the child's measured height is
                // passed through as is.
                val height = lastRowWidth.height
                // The reported width shrinks by doubleGap so the parent still sees a size within
                // its own constraints. v0.PeriodTogglePlacement receives the gap and the mode 1 to decide where to
                // place the wider child.
                return measureScope.layout(lastRowWidth.width - doubleGap, height, noAlignmentLines, v0.PeriodTogglePlacement(gap, 1, lastRowWidth))
            }
            // Vertical counterpart of slot 10. It widens the height constraints by twice the gap
            // and leaves the width unchanged.
            11 -> {
                val measureScope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                // Uses verticalWidth rather than horizontalWidth, so the two outlines can use
                // different gap sizes.
                val gap = with(measureScope) { v0.PeriodToggleOutline.verticalWidth.roundToPx() }
                val constraintsValue = constraints
                val doubleGap = gap * 2
                // offset(0, doubleGap) widens only the height range. For example, with a gap of 2
                // and a parent maximum height of 50, the child may measure up to 54 tall.
                val lastRowWidth = measurable.measure(constraintsValue.offset(0, doubleGap))
                // Subtracting doubleGap brings that 54 back to 50, so the reported height fits the
                // parent's constraints.
                val height = lastRowWidth.height - doubleGap
                // Passes 0 instead of slot 10's 1, together with the same gap and the measured
                // child.
                return measureScope.layout(lastRowWidth.width, height, noAlignmentLines, v0.PeriodTogglePlacement(gap, 0, lastRowWidth))
            }
            // Emits a column node whose content comes from AboutComposables.expandedContent. The
            // column has 16dp padding on the start, end and bottom edges, and none on top.
            12 -> {
                // The content lambda is read at the start of each call, so the column always shows
                // whatever AboutComposables.expandedContent holds at that time.
                val expandedContent = AboutComposables.expandedContent
                val visibilityScope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                // The flags are cast but never checked, so this slot has no skip path and runs its
                // whole body every time it is invoked.
                p3 as Int
                val spacing = 16f
                val paddedModifier = Modifier.padding(start = spacing.dp, end = spacing.dp, bottom = spacing.dp)
                // Children stack from the top and align to the start edge.
                val columnPolicy = v.ColumnMeasurePolicies.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val composerImpl = composer
                // The composite key hash is captured before the node starts. Later it is compared
                // with the remembered value to decide whether to write it again.
                val compositeKey = composerImpl.compositeKeyHashCode.hashCode()
                val localMap = composerImpl.currentCompositionLocalMap
                // Turning the padding modifier into a modifier for this node happens before the
                // node is started, using the same composer.
                val materialized = k1.ModifierMaterializer.materializeModifier(paddedModifier, composer)
                val nodeFactory = i2.ComposeUiNodeCompanion.nodeConstructor
                // startReusableNode must come before createNode or useNode, and the matching
                // endNode at the bottom closes it. Without that pairing, later nodes would be
                // attached to the wrong parent.
                composerImpl.startReusableNode()
                // A new node is created only while the composer is inserting. Otherwise the node
                // from the previous composition is reused.
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                // The measure policy and composition locals are written only when they differ from
                // what the node already holds.
                y0.ComposeRuntimeCalls.setIfChanged(columnPolicy, i2.ComposeUiNodeCompanion.setMeasurePolicy, composerImpl)
                y0.ComposeRuntimeCalls.setIfChanged(localMap, i2.ComposeUiNodeCompanion.setResolvedCompositionLocals, composerImpl)
                val setCompositeKey = i2.ComposeUiNodeCompanion.setCompositeKeyHash
                // The key is written on first insertion, or when the remembered value no longer
                // matches the current hash.
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKey) {
                    a1.CompositeKeyHashWrite.rememberAndSet(compositeKey, composerImpl, compositeKey, setCompositeKey)
                }
                y0.ComposeRuntimeCalls.setIfChanged(materialized, i2.ComposeUiNodeCompanion.setModifier, composerImpl)
                // The content runs inside the open node, so whatever it emits becomes children of
                // this column.
                expandedContent.invoke(v.ColumnContentScope.scope, composerImpl, 6)
                composerImpl.endNode()
            }
            // Slots 13 and 14 emit single labels for the update dialog's outcome buttons.
            13 -> {
                val buttonScope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val notSkipping = (changed and 0x11) != 16
                val forceFlag = changed and 1
                val composerImpl = composer
                if (composerImpl.shouldExecute(notSkipping, forceFlag)) {
                    // Emits the acknowledgement label shown when no update is found.
                    TextCall.text(a.StringResourceAndColumn.stringResource(composerImpl, R.string.update_no_update_ok), null, 0L, 0L, null, 0L, null, 0L, 0, false,
                        0, 0, null, composerImpl, 0, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            14 -> {
                val buttonScope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val notSkipping = (changed and 0x11) != 16
                val forceFlag = changed and 1
                val composerImpl = composer
                if (composerImpl.shouldExecute(notSkipping, forceFlag)) {
                    // Emits the acknowledgement label shown after a failed update.
                    TextCall.text(a.StringResourceAndColumn.stringResource(composerImpl, R.string.update_failed_ok), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0,
                        0, null, composerImpl, 0, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            // Slots 15 to 18 repeat the labels of slots 2 to 5, one resource each, as separate
            // entries.
            15 -> {
                val buttonScope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val notSkipping = (changed and 0x11) != 16
                val forceFlag = changed and 1
                val composerImpl = composer
                if (composerImpl.shouldExecute(notSkipping, forceFlag)) {
                    TextCall.text(a.StringResourceAndColumn.stringResource(composerImpl, R.string.update_dialog_btn_download), null, 0L, 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composerImpl, 0, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            16 -> {
                val buttonScope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val notSkipping = (changed and 0x11) != 16
                val forceFlag = changed and 1
                val composerImpl = composer
                if (composerImpl.shouldExecute(notSkipping, forceFlag)) {
                    TextCall.text(a.StringResourceAndColumn.stringResource(composerImpl, R.string.update_dialog_btn_retry), null, 0L, 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composerImpl, 0, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            17 -> {
                val buttonScope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val notSkipping = (changed and 0x11) != 16
                val forceFlag = changed and 1
                val composerImpl = composer
                if (composerImpl.shouldExecute(notSkipping, forceFlag)) {
                    TextCall.text(a.StringResourceAndColumn.stringResource(composerImpl, R.string.update_dialog_btn_close), null, 0L, 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composerImpl, 0, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            18 -> {
                val buttonScope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val notSkipping = (changed and 0x11) != 16
                val forceFlag = changed and 1
                val composerImpl = composer
                if (composerImpl.shouldExecute(notSkipping, forceFlag)) {
                    TextCall.text(a.StringResourceAndColumn.stringResource(composerImpl, R.string.update_dialog_btn_later), null, 0L, 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composerImpl, 0, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            // Builds a padded column with three children: a title row holding an icon, a spacer
            // and a bold title, then a spacer, then a body text. The two endNode calls close the
            // row first and the column last.
            19 -> {
                val cardScope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val notSkipping = (changed and 0x11) != 16
                val forceFlag = changed and 1
                val composerImpl = composer
                if (composerImpl.shouldExecute(notSkipping, forceFlag)) {
                    // Outer column
                    val paddedModifier = baseModifier.padding(16f.dp)
                    val columnPolicy = v.ColumnMeasurePolicies.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composerImpl, 0)
                    val compositeKey = composerImpl.compositeKeyHashCode.hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = k1.ModifierMaterializer.materializeModifier(paddedModifier, composerImpl)
                    // The same node factory is reused below for the title row, since both nodes
                    // are created through the same companion.
                    val nodeFactory = i2.ComposeUiNodeCompanion.nodeConstructor
                    // This opens the outer column, which stays open until the last endNode in this
                    // branch.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = i2.ComposeUiNodeCompanion.setMeasurePolicy
                    y0.ComposeRuntimeCalls.setIfChanged(columnPolicy, setMeasurePolicy, composerImpl)
                    val setLocalMap = i2.ComposeUiNodeCompanion.setResolvedCompositionLocals
                    y0.ComposeRuntimeCalls.setIfChanged(localMap, setLocalMap, composerImpl)
                    val setCompositeKey = i2.ComposeUiNodeCompanion.setCompositeKeyHash
                    // As in slot 12, the key is rewritten only when the node is new or the
                    // remembered hash differs.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKey) {
                        a1.CompositeKeyHashWrite.rememberAndSet(compositeKey, composerImpl, compositeKey, setCompositeKey)
                    }
                    val setModifier = i2.ComposeUiNodeCompanion.setModifier
                    y0.ComposeRuntimeCalls.setIfChanged(materialized, setModifier, composerImpl)
                    // Title row: icon, spacer, title
                    val centerVertically = Alignment.CenterVertically
                    // The row centers its children vertically, so the icon and the title text line
                    // up on a shared center line.
                    val rowPolicy = v.RowMeasurePolicies.rowMeasurePolicy(Arrangement.Start, centerVertically, composerImpl, 48)
                    val rowCompositeKey = composerImpl.compositeKeyHashCode.hashCode()
                    val rowLocalMap = composerImpl.currentCompositionLocalMap
                    val rowMaterialized = k1.ModifierMaterializer.materializeModifier(baseModifier, composerImpl)
                    // This second startReusableNode opens the row inside the still-open column, so
                    // the row becomes the column's first child.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    y0.ComposeRuntimeCalls.setIfChanged(rowPolicy, setMeasurePolicy, composerImpl)
                    y0.ComposeRuntimeCalls.setIfChanged(rowLocalMap, setLocalMap, composerImpl)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != rowCompositeKey) {
                        a1.CompositeKeyHashWrite.rememberAndSet(rowCompositeKey, composerImpl, rowCompositeKey, setCompositeKey)
                    }
                    y0.ComposeRuntimeCalls.setIfChanged(rowMaterialized, setModifier, composerImpl)
                    val icon = Icons.Rounded.Info
                    val localColorScheme = app.ui2.ColorSchemeLocal.LocalColorScheme
                    // The icon tint comes from the color scheme's primary color, read through the
                    // composition local. Its packed value is converted to Long for the icon call.
                    IconCall.icon(icon, null, null, (composerImpl.consume(localColorScheme) as ColorScheme).primary.value.toLong(), composerImpl, 48, 4)
                    val spacing = 8f
                    // The 8dp width spacer separates the icon from the title horizontally.
                    v.SpacerCalls.spacer(baseModifier.width(spacing.dp), composerImpl)
                    val title = a.StringResourceAndColumn.stringResource(composerImpl, R.string.about_intro_title)
                    val localTypography = app.ui2.TypographyLocal.LocalTypography
                    // The title uses titleMedium from the typography composition local.
                    val titleStyle = (composerImpl.consume(localTypography) as Typography).titleMedium
                    // The mask 131006 leaves the font weight argument, FontWeight.Bold, as an explicit
                    // argument, unlike the other text calls.
                    TextCall.text(title, null, 0L, 0L, FontWeight.Bold, 0L, null, 0L, 0, false, 0, 0, titleStyle, composerImpl, 1572864, 0, 131006)
                    // This closes the row, so the spacer and body text that follow are added to
                    // the column instead.
                    composerImpl.endNode()
                    // Here the 8-unit spacer takes a height instead of the width used inside
                    // the row, so it spaces the column rather than the row.
                    v.SpacerCalls.spacer(baseModifier.height(spacing.dp), composerImpl)
                    val content = a.StringResourceAndColumn.stringResource(composerImpl, R.string.about_intro_content)
                    val contentStyle = (composerImpl.consume(localTypography) as Typography).bodyMedium
                    // The body text uses bodyMedium and the onSurfaceVariant color. Both are read
                    // from composition locals at composition time.
                    TextCall.text(content, null, (composerImpl.consume(localColorScheme) as ColorScheme).onSurfaceVariant.value.toLong(), 0L, null, 0L, null, 0L, 0, false, 0, 0, contentStyle, composerImpl, 0, 0,
                        131066)
                    // This closes the outer column opened at the start of the branch.
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            // Emits a column whose children are spaced 12dp apart, containing two member cards.
            20 -> {
                val cardScope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val notSkipping = (changed and 0x11) != 16
                val forceFlag = changed and 1
                val composerImpl = composer
                if (composerImpl.shouldExecute(notSkipping, forceFlag)) {
                    // spacedBy(12dp) puts a fixed 12dp gap between adjacent children only, with
                    // none before the first or after the last.
                    val columnPolicy = v.ColumnMeasurePolicies.columnMeasurePolicy(Arrangement.spacedBy(12f.dp), Alignment.Start, composerImpl, 6)
                    val compositeKey = composerImpl.compositeKeyHashCode.hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = k1.ModifierMaterializer.materializeModifier(baseModifier, composerImpl)
                    val nodeFactory = i2.ComposeUiNodeCompanion.nodeConstructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    y0.ComposeRuntimeCalls.setIfChanged(columnPolicy, i2.ComposeUiNodeCompanion.setMeasurePolicy, composerImpl)
                    y0.ComposeRuntimeCalls.setIfChanged(localMap, i2.ComposeUiNodeCompanion.setResolvedCompositionLocals, composerImpl)
                    val setCompositeKey = i2.ComposeUiNodeCompanion.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKey) {
                        a1.CompositeKeyHashWrite.rememberAndSet(compositeKey, composerImpl, compositeKey, setCompositeKey)
                    }
                    y0.ComposeRuntimeCalls.setIfChanged(materialized, i2.ComposeUiNodeCompanion.setModifier, composerImpl)
                    // Each card gets a literal first argument and a position string looked up from
                    // resources. Cards appear in call order, so the developer card comes before
                    // the author card.
                    MemberCard("100000001", a.StringResourceAndColumn.stringResource(composerImpl, R.string.about_team_position_developer), composerImpl, 6)
                    MemberCard("100000002", a.StringResourceAndColumn.stringResource(composerImpl, R.string.about_team_position_author), composerImpl, 6)
                    // This closes the column opened above, after both cards have been added as its
                    // children.
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            // Slots 21 to 23 each show one list item built from a headline, a supporting part and
            // a leading part held on AboutComposables. The other content arguments are null.
            21 -> {
                val cardScope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val notSkipping = (changed and 0x11) != 16
                val forceFlag = changed and 1
                val composerImpl = composer
                if (composerImpl.shouldExecute(notSkipping, forceFlag)) {
                    // Reads AboutComposables' first-card headline, supporting and leading values.
                    // The other two slots differ only in which three values they pass.
                    ListItemCall.listItem(AboutComposables.firstCardHeadline, null, AboutComposables.firstCardSupporting,
                        AboutComposables.firstCardLeading, null, null, 0.0f, 0.0f, composerImpl, 27654, 486)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            22 -> {
                val cardScope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val notSkipping = (changed and 0x11) != 16
                val forceFlag = changed and 1
                val composerImpl = composer
                if (composerImpl.shouldExecute(notSkipping, forceFlag)) {
                    // Uses AboutComposables' second-card headline, supporting and leading values.
                    ListItemCall.listItem(AboutComposables.secondCardHeadline, null, AboutComposables.secondCardSupporting,
                        AboutComposables.secondCardLeading, null, null, 0.0f, 0.0f, composerImpl, 27654, 486)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            23 -> {
                val cardScope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val notSkipping = (changed and 0x11) != 16
                val forceFlag = changed and 1
                val composerImpl = composer
                if (composerImpl.shouldExecute(notSkipping, forceFlag)) {
                    // Uses AboutComposables' third-card headline, supporting and leading values.
                    ListItemCall.listItem(AboutComposables.thirdCardHeadline, null, AboutComposables.thirdCardSupporting,
                        AboutComposables.thirdCardLeading, null, null, 0.0f, 0.0f, composerImpl, 27654, 486)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            // Slots 24 to 28 and the else branch each emit a single button label. Slots 25 and 28
            // show the same cancel resource.
            24 -> {
                val buttonScope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val notSkipping = (changed and 0x11) != 16
                val forceFlag = changed and 1
                val composerImpl = composer
                if (composerImpl.shouldExecute(notSkipping, forceFlag)) {
                    // Emits the close label for the sponsor section.
                    TextCall.text(a.StringResourceAndColumn.stringResource(composerImpl, R.string.about_sponsor_close), null, 0L, 0L, null, 0L, null, 0L, 0, false,
                        0, 0, null, composerImpl, 0, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            25 -> {
                val buttonScope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val notSkipping = (changed and 0x11) != 16
                val forceFlag = changed and 1
                val composerImpl = composer
                if (composerImpl.shouldExecute(notSkipping, forceFlag)) {
                    TextCall.text(a.StringResourceAndColumn.stringResource(composerImpl, R.string.action_cancel), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composerImpl, 0, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            26 -> {
                val buttonScope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val notSkipping = (changed and 0x11) != 16
                val forceFlag = changed and 1
                val composerImpl = composer
                if (composerImpl.shouldExecute(notSkipping, forceFlag)) {
                    // Emits the delete label.
                    TextCall.text(a.StringResourceAndColumn.stringResource(composerImpl, R.string.action_delete), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composerImpl, 0, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            27 -> {
                val buttonScope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val notSkipping = (changed and 0x11) != 16
                val forceFlag = changed and 1
                val composerImpl = composer
                if (composerImpl.shouldExecute(notSkipping, forceFlag)) {
                    // Emits the save label.
                    TextCall.text(a.StringResourceAndColumn.stringResource(composerImpl, R.string.action_save), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composerImpl, 0, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            28 -> {
                val buttonScope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val notSkipping = (changed and 0x11) != 16
                val forceFlag = changed and 1
                val composerImpl = composer
                if (composerImpl.shouldExecute(notSkipping, forceFlag)) {
                    TextCall.text(a.StringResourceAndColumn.stringResource(composerImpl, R.string.action_cancel), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composerImpl, 0, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            else -> {
                // Any unmatched index lands here and shows the confirm label, with the same skip
                // handling as the other label slots.
                val buttonScope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val notSkipping = (changed and 0x11) != 16
                val forceFlag = changed and 1
                val composerImpl = composer
                if (composerImpl.shouldExecute(notSkipping, forceFlag)) {
                    TextCall.text(a.StringResourceAndColumn.stringResource(composerImpl, R.string.action_confirm), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composerImpl, 0, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
        }
        // Layout slots return earlier with their MeasureResult. Every composable slot reaches this
        // line and returns Unit.
        return unit
    }
}
