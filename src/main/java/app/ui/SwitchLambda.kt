/*
 * Implements one callback object that picks its behaviour from an integer kind and treats its four
 * captured values as the types that branch expects. The branches cover several jobs: opening a
 * text input session while focused, and resizing and positioning a color wheel selector. Others
 * step a repeating transition per frame, feed animation values into a drag handler, and publish a
 * toggle's accessibility action. The last two sum measured item sizes and store a measurement
 * snapshot. Captures must match the kind, or the casts throw ClassCastException.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import java.time.LocalDate
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin
import com.star.schedule.R
import app.activity.ConditionLambda
import app.activity.DisposeLambda
import app.activity.ResultLauncher
import app.animation.AnimationRun
import app.animation.Animations
import app.animation.RepeatingTransition
import app.animation.TransitionChild
import app.color.ColorValue
import app.colorpicker.ColorPickerController
import app.colorpicker.WheelPositionLambda
import app.compose.ComposableBlock
import app.convert.Conversions
import app.coroutines.CoroutineBuilders
import app.coroutines.TaskScope
import app.db.DayNote
import app.db.Timetable
import app.dispatch.CoroutineTask
import app.geometry.Extent
import app.geometry.Point
import app.gesture.Axis
import app.gesture.DragHandler
import app.gesture.DragScope
import app.gesture.FloatChecks
import app.layout.ListLayout
import app.layoutnode.MeasureConstraints
import app.material.ActionLambda
import app.measure.ItemProvider
import app.measure.ItemScope
import app.measure.MeasureCache
import app.measure.MeasuredItem
import app.schedule.nav.Navigator
import app.schedule.task.ListOf
import app.schedule.ui.ExportFormat
import app.schedule.ui.LazyScheduleItem
import app.screens.ListItemGetter
import app.semantics.CustomAction
import app.semantics.SemanticsKeys
import app.semantics.SemanticsReceiver
import app.settings.sync.ScheduleViewModel
import app.state.MutableValue
import app.state.ScopeSnapshot
import app.state.ValueHolder
import app.textinput.EditValue
import app.textinput.ImeConfig
import app.textinput.InputService
import app.textinput.InputSession
import app.ui2.ListBuilderScope
import app.unit.IntExtent

/**
 * The four captures are untyped, and each kind casts them again in its own branch. A kind without
 * its own branch, including any value above 5 other than 12, runs the else branch.
 */
class SwitchLambda(
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: Any?,
    val fourthCapture: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Fixes kind to 12 and stores sizes, counter, items and layout in the capture order that
     * branch reads them.
     */
    constructor(
        sizes: ArrayList<Int>?,
        counter: Ref.IntRef,
        items: List<*>,
        reserved: Int,
        layout: ListLayout,
    ) : this(sizes, counter, items, layout, 12)

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p: Any?): Any? {
        // Kind 0 returns an InputDisposeResult and the else branch returns a DisposeLambda; every
        // other branch returns Unit.
        return when (kind) {
            0 -> {
                val state = firstCapture as TextInputState
                val service = secondCapture as InputService
                val value = thirdCapture as EditValue
                val imeConfig = fourthCapture as ImeConfig
                // Without focus no session is started, yet an InputDisposeResult is still
                // returned.
                if (state.hasFocus()) {
                    val processor = state.processor
                    val onValueChange = state.onValueChange
                    val onImeAction = state.onImeAction
                    // The edit command lambda gets this reference rather than the session, because
                    // the session is only built after startInput; the reference is filled once the
                    // session exists.
                    val sessionRef = Ref.ObjectRef<InputSession>()
                    val onEditCommand = EditCommandLambda(processor, onValueChange, sessionRef, 2)
                    val platform = service.platform
                    platform.startInput(value, imeConfig, onEditCommand, onImeAction)
                    val session = InputSession(service, platform)
                    // The same session is recorded on both the service and the state, so both
                    // point at the one just started.
                    service.currentSession.set(session)
                    sessionRef.element = session
                    state.session = session
                }
                InputDisposeResult()
            }

            1 -> {
                val onSizeChanged = firstCapture as (Any?) -> Any?
                val controller = secondCapture as ColorPickerController
                val setup = thirdCapture as (Any?) -> Any?
                val initialized = fourthCapture as MutableValue
                val size = p as IntExtent
                val packedSize = size.packed
                // Only react once both width and height are non-zero
                if ((packedSize shr 32).toInt() != 0 && (packedSize and 0xffffffffL).toInt() != 0) {
                    onSizeChanged(size)
                    val newSize = Conversions.toSize(size.packed)
                    val selector = controller.selectorOffset
                    // Rescales only on a real size change. For example, a selector at (50, 20) in
                    // a 100 by 80 wheel moves to (100, 40) when the wheel becomes 200 by 160.
                    if (!Extent.equal(newSize, controller.size)) {
                        // Rescale the selector position to the new size
                        val current = (selector.value as Point).packed
                        val x = Point.x(current)
                        val scaledX = Extent.width(newSize) * x / Extent.width(controller.size)
                        val y = Point.y(current)
                        val scaled = ListOf.offset(scaledX, Extent.height(newSize) * y / Extent.height(controller.size))
                        selector.value = Point(scaled)
                        controller.size = newSize
                    }
                    // Runs setup only once per initialized flag, and after the new size is stored,
                    // so setup sees the current size.
                    if (!(initialized.value as Boolean)) {
                        setup(controller)
                        initialized.value = true
                    }
                }
                Unit
            }

            2 -> {
                val color = firstCapture as ColorValue?
                val controller = secondCapture as ColorPickerController
                val center = thirdCapture as MutableValue
                val radius = fourthCapture as MutableValue
                val position: Long
                if (color != null) {
                    // Worked case: hue 90 and saturation 0.5 with center (100, 100) give distance
                    // 50 and angle -pi/2, so the offset is (0, -50) and the position is (100, 50).
                    val hueSaturation = Conversions.toHueSaturation(color.packed)
                    val hue = (hueSaturation.first as Number).toFloat()
                    val saturation = (hueSaturation.second as Number).toFloat()
                    val centerOffset = (center.value as Point).packed
                    // The smaller center coordinate acts as the wheel radius, and saturation
                    // scales it from 0 at the center to the full radius.
                    val distance = min(Point.x(centerOffset), Point.y(centerOffset)) * saturation
                    // Degrees to radians, counter-clockwise
                    val angle = -(hue * 0.017453292f).toDouble()
                    position = Point.plus(
                        ListOf.offset(cos(angle).toFloat() * distance, sin(angle).toFloat() * distance),
                        centerOffset
                    )
                } else {
                    // With no color the selector is placed at the center.
                    position = (center.value as Point).packed
                }
                // The mapper is installed before selectAt runs, and updateCount rises by one after
                // each placement.
                controller.positionMapper = WheelPositionLambda(center, radius, 0)
                controller.selectAt(position, false)
                val counter = controller.updateCount
                counter.intValue = counter.intValue + 1
                Unit
            }

            3 -> {
                val frameTimeOverride = firstCapture as MutableValue
                val transition = secondCapture as RepeatingTransition
                val durationScale = thirdCapture as Ref.FloatRef
                val scope = fourthCapture as TaskScope
                val frameTime = p as Long
                val overrideState = frameTimeOverride.value as ValueHolder?
                val playTime = if (overrideState != null) (overrideState.value as Number).toLong() else frameTime
                val animations = transition.animations
                // Long.MIN_VALUE marks a transition that has not started. A new start, or any
                // change in the duration scale, restarts the clock and flags every child to
                // capture a fresh start offset.
                if (transition.startTime == Long.MIN_VALUE || durationScale.element != Animations.durationScale(scope.context())) {
                    transition.startTime = frameTime
                    val content = animations.content
                    val size = animations.size
                    for (index in 0 until size) {
                        (content[index] as TransitionChild).needsReset = true
                    }
                    durationScale.element = Animations.durationScale(scope.context())
                }
                val scale = durationScale.element
                // A zero scale would divide by zero below, so this case sets values directly and
                // leaves each child flagged for reset.
                if (scale == 0.0f) {
                    // Animations are disabled: jump straight to the target values
                    val content = animations.content
                    val size = animations.size
                    for (index in 0 until size) {
                        val child = content[index] as TransitionChild
                        child.valueState.value = child.animation.targetValue
                        child.needsReset = true
                    }
                } else {
                    // Play time is divided by the scale. For example, 1000 elapsed at scale 2
                    // gives 500, and at scale 0.5 gives 2000.
                    val elapsedTime = ((playTime - transition.startTime) / scale).toLong()
                    val content = animations.content
                    val size = animations.size
                    var allFinished = true
                    for (index in 0 until size) {
                        val child = content[index] as TransitionChild
                        if (!child.finished) {
                            child.owner.refreshNeeded.value = false
                            // A child that was reset starts its own clock here, so its play time
                            // begins at 0 on this frame.
                            if (child.needsReset) {
                                child.needsReset = false
                                child.startOffset = elapsedTime
                            }
                            // Finished children are skipped, so their values stay at the last
                            // value computed.
                            val childPlayTime = elapsedTime - child.startOffset
                            child.valueState.value = child.animation.valueAt(childPlayTime)
                            child.finished = child.animation.isFinishedAt(childPlayTime)
                        }
                        // One unfinished child is enough to keep isRunning true.
                        if (!child.finished) {
                            allFinished = false
                        }
                    }
                    transition.isRunning.value = !allFinished
                }
                Unit
            }

            4 -> {
                val consumed = firstCapture as Ref.FloatRef
                val handler = secondCapture as DragHandler
                val dragScope = thirdCapture as DragScope
                val shouldStop = fourthCapture as ConditionLambda
                val run = p as AnimationRun
                // Only the part not yet consumed is dispatched. For example, an animation value of
                // 30 with 20 already consumed gives a delta of 10.
                val delta = (run.valueState.value as Number).toFloat() - consumed.element
                if (!FloatChecks.isNearZero(delta)) {
                    // Stop when the handler did not consume the whole delta
                    if (!FloatChecks.isNearZero(delta - handler.dispatch(dragScope, delta))) {
                        run.cancel()
                        return Unit
                    }
                    consumed.element += delta
                }
                // The stop condition sees the running total, and it is checked even when the delta
                // was near zero.
                if (shouldStop.invoke(consumed.element) as Boolean) {
                    run.cancel()
                }
                Unit
            }

            5 -> {
                val offLabel = firstCapture as String
                val onLabel = secondCapture as String
                val toggled = thirdCapture as MutableValue
                val onAction = fourthCapture as (Any?) -> Any?
                val receiver = p as SemanticsReceiver
                // Only one custom action is published at a time: the on label with the kind 3
                // wrapper when toggled, otherwise the off label with the kind 2 wrapper. Both wrap
                // the same onAction.
                val isToggled = toggled.value as Boolean
                val offAction = ActionLambda(onAction, 2)
                val onActionLambda = ActionLambda(onAction, 3)
                val actions = ListOf.of(
                    if (isToggled) CustomAction(onLabel, onActionLambda) else CustomAction(offLabel, offAction)
                )
                // Setting the key replaces the receiver's custom action list rather than adding to
                // it.
                SemanticsKeys.customActions.set(receiver, actions)
                Unit
            }

            12 -> {
                val sizes = firstCapture as MutableList<Int>?
                val counter = secondCapture as Ref.IntRef
                val items = thirdCapture as List<*>
                val layout = fourthCapture as ListLayout
                val item = p as MeasuredItem

                // Null placeables count as zero. Each placeable adds its size along the list axis
                // to total; for example, vertical heights of 40 and 24 append 64.
                val count = item.placeables?.count() ?: 0
                var total = 0
                for (index in 0 until count) {
                    val packed = item.placeables?.sizeAt(index) ?: 0L
                    // Height for vertical lists, width otherwise
                    val size = if (layout.orientation == Axis.Vertical) {
                        packed and 0xFFFFFFFFL
                    } else {
                        packed shr 32
                    }
                    total += size.toInt()
                }

                // When sizes is null the total is dropped, but the counter below still advances.
                sizes?.add(total)

                // The counter rises by one per measured item and stops once it reaches items.size,
                // so it stays at that value on later calls.
                if (counter.element != items.size) {
                    counter.element++
                }
                Unit
            }

            else -> {
                val cache = firstCapture as MeasureCache
                val provider = secondCapture as ItemProvider
                val constraints = thirdCapture as MeasureConstraints
                val itemScope = fourthCapture as ItemScope
                // Each call replaces the cache's snapshot with one built from the current
                // provider, constraints and item scope, then returns a kind 11 DisposeLambda bound
                // to the cache.
                cache.snapshot = ScopeSnapshot(provider, constraints, itemScope)
                DisposeLambda(11, cache)
            }
        }
    }
}
