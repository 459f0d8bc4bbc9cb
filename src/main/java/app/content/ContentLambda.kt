/*
 * Implements one three-argument function type whose behaviour is chosen by kind: first and second
 * hold the values captured for that kind, and p1 to p3 are the call arguments. There are five
 * branches. They apply a resolved typeface span to text, feed accepted pointer changes into a drag
 * event channel, and provide a layout direction to nested content. The other two measure and place
 * content at a draggable offset, and emit a settings list item. Each branch casts its inputs, so
 * pairing a kind with the wrong arguments fails with a cast error.
 */
package app.content

import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.foundation.layout.LayoutWeightElement
import app.actions.SuspendFunction
import app.buffers.Channels
import app.buffers.TypefaceTracker
import app.collections.CollectionUtils
import app.composition.ComposableContent
import app.composition.ComposableLambdas
import app.coroutines.PointerChange
import app.errors.Preconditions
import app.geometry.PackedOffset
import app.gestures.DragDelta
import app.gestures.EventLoop
import app.gestures.PreferenceKeyFactory
import app.helpers.TrackerUtils
import app.keys.KeyUpdates
import app.layout.CardScope
import app.layout.Columns
import app.layout.ContentScope
import app.layout.Rows
import app.layout.Spacers
import app.layout.Spacing
import app.measure.MeasurableItem
import app.measure.Measurer
import app.modifiers.Alignments
import app.modifiers.EmptyModifier
import app.modifiers.Modifiers
import app.node.ComposeNodes
import app.paragraph.FontSource
import app.paragraph.ParagraphFonts
import app.placement.OffsetPlacement
import app.res.ListOf
import app.runtime.ComposeOps
import app.runtime.ComposerEmpty
import app.runtime.StateHolder
import app.runtime.UiComposer
import app.runtime.UiComposerImpl
import app.schedule.ui.CourseBlock
import app.schedule.ui.ScheduleSingletons
import app.screens.SettingsLambda
import app.settings.sync.ScheduleViewModel
import app.tasks.ScheduleUtils
import app.template.CompositionLocals
import app.tracking.MotionTracker
import app.ui2.AnchorIndex
import app.ui2.AppTypography
import app.ui2.ColorValue
import app.ui2.ContentLambdaTypography
import app.ui2.DraggableOffsetSource
import app.ui2.IconViews
import app.ui2.LabelContent
import app.ui2.ListItems
import app.ui2.OffsetState
import app.ui2.RColorTokens
import app.ui2.SheetKt
import app.ui2.TextViews
import app.units.Bounds
import app.units.Direction
import color.ColorUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import text.align.TextAlignment
import text.font.TypefaceResolver
import text.font.TypefaceResult
import text.font.TypefaceWeight
import text.span.TextStyleSpan
import text.style.SpanFontStyle
import text.style.TextStyle

/**
 * kind is fixed at construction and selects the branch in invoke. first and second must hold
 * exactly the types that branch casts them to.
 */
class ContentLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val spannable = first as Spannable
                val source = second as FontSource
                val spanStyle = p1 as SpanFontStyle
                val start = p2 as Int
                val end = p3 as Int
                val fontFamily = spanStyle.fontFamily
                val weight = spanStyle.fontWeight
                // A missing weight, style or synthesis falls back to NORMAL, 0 or 65535, so
                // resolve always receives non-null values for these three and only the family can
                // be null.
                val fontWeight = if (weight != null) weight else TypefaceWeight.NORMAL
                val style = spanStyle.fontStyle
                val styleValue = if (style != null) style.value else 0
                val synthesis = spanStyle.fontSynthesis
                val synthesisValue = if (synthesis != null) synthesis.value else 65535
                val paragraph = source.paragraph as ParagraphFonts
                val result = (paragraph.fontResolver as TypefaceResolver).resolve(fontFamily, fontWeight, styleValue, synthesisValue)
                // A TypefaceResult already carries its typeface. Any other result is wrapped in a
                // TypefaceTracker that links to the paragraph's previous tracker and is stored
                // back on the paragraph, so each such result adds one link to that chain before
                // its typeface is used.
                val typeface: Typeface =
                    if (result is TypefaceResult) {
                        result.value as Typeface
                    } else {
                        val previous = paragraph.typefaceTracker
                        val tracker = TypefaceTracker(result, previous)
                        paragraph.typefaceTracker = tracker
                        tracker.typeface as Typeface
                    }
                // The span covers the p2 to p3 range of the Spannable captured as first.
                spannable.setSpan(TextStyleSpan(1, typeface), start, end, 33)
            }

            1 -> {
                val node = first as PreferenceKeyFactory
                val tracker = second as MotionTracker
                val down = p1 as PointerChange
                val change = p2 as PointerChange
                val overSlop = p3 as PackedOffset
                // The accumulated delta is cleared on every call, even when the start predicate
                // rejects the down change.
                node.accumulatedDelta = 0L
                if (node.startPredicate.invoke(down) as Boolean) {
                    // The event loop and its channel are created once, on the first accepted change.
                    if (!node.started) {
                        if (node.events == null) {
                            node.events = Channels.create(Int.MAX_VALUE, 6, null)
                        }
                        node.started = true
                        node.coroutineScope.launch(block = EventLoop(node, null))
                    }
                    // Only changes accepted by the start predicate are recorded in the motion
                    // tracker and produce a queued delta.
                    TrackerUtils.addChange(tracker, down, 0L)
                    // The queued delta is the change position minus the packed over-slop offset,
                    // so the event loop receives movement net of that amount.
                    val delta = PackedOffset.minus(change.position, overSlop.packed)
                    node.events?.offer(DragDelta(delta))
                }
            }

            2 -> {
                val direction = first as Direction
                val content = second as ComposableContent
                val scope = p1 as ContentScope
                val composer = p2 as UiComposer
                val changed = p3 as Int
                // hasChanges is false only when bit 0 of changed is clear and bit 4 is set. For
                // example, changed 16 gives 16 and 17 equal to 16, so false, while 0, 1 or 17 all
                // give true.
                val hasChanges = (changed and 17) != 16
                val forceFlag = changed and 1
                val impl = composer as UiComposerImpl
                // When the composer decides to run, the content is composed with the captured
                // direction provided through the direction composition local. Otherwise the whole
                // group is skipped.
                if (impl.shouldExecute(forceFlag, hasChanges)) {
                    ComposeOps.provideLocal(CompositionLocals.localDirection.provides(direction), content, impl, 8)
                } else {
                    impl.skipToGroupEnd()
                }
            }

            3 -> {
                val isRtl = first as Ref.BooleanRef
                val offsetState = second as OffsetState
                val measurer = p1 as Measurer
                val measurable = p2 as MeasurableItem
                val constraints = p3 as Bounds
                // isRtl is a shared reference, so the direction found during measurement stays
                // visible to any other holder of the same reference.
                isRtl.element = measurer.layoutDirection == Direction.Rtl
                // The child is measured with the incoming constraints unchanged, and the layout
                // takes exactly the child's width and height.
                val placeable = measurable.measure(constraints.packed)
                val list = listOf(AnchorIndex(2), AnchorIndex(3))
                val offsetSource = offsetState.source
                val offset =
                    if (list.contains(AnchorIndex(0)) && isRtl.element) {
                        -(offsetSource as DraggableOffsetSource).offset.value()
                    } else {
                        (offsetSource as DraggableOffsetSource).offset.value()
                    }
                val width = placeable.width
                val height = placeable.height
                val placement = OffsetPlacement(offsetState, placeable, offset, 2)
                return measurer.layout(width, height, emptyMap(), placement)
            }

            4 -> {
                val state = first as StateHolder
                val label = second as String
                val scope = p1 as CardScope
                val composer = p2 as UiComposer
                val changed = p3 as Int
                val hasChanges = (changed and 17) != 16
                val forceFlag = changed and 1
                val impl = composer as UiComposerImpl
                if (impl.shouldExecute(forceFlag, hasChanges)) {
                    // The leading and trailing slots both wrap the same state in SettingsLambda
                    // and differ only in its kind argument, 6 or 7. The headline shows the
                    // captured label.
                    val leadingLambda = SettingsLambda(state, 6)
                    val leading = ComposableLambdas.create(1628338479, leadingLambda, impl)
                    val labelContent = LabelContent(label, 3)
                    val headline = ComposableLambdas.create(-687007502, labelContent, impl)
                    val trailingLambda = SettingsLambda(state, 7)
                    val trailing = ComposableLambdas.create(1404522035, trailingLambda, impl)
                    ListItems.item(leading, null, headline, trailing, null, null, 0.0f, 0.0f, impl, 27654, 486)
                } else {
                    impl.skipToGroupEnd()
                }
            }
        }
        // Every kind except 3 ends here, unknown kinds included. Kind 3 returns its layout result
        // directly.
        return Unit
    }
}
