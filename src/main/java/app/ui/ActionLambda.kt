/*
 * Implements a single-argument function whose behaviour is chosen by caseId, using the two
 * captured values first and second plus the call argument p1. Each branch casts these to the types
 * it expects, so a caseId paired with the wrong values fails with a ClassCastException. Some
 * branches run a side effect and return Unit. Others build and return an object, such as a
 * DisposeAction, a DatePickerStateImpl or an inserted row id. The branches cover text input,
 * transition registration, drawing, drag and scroll deltas, database writes, semantics and
 * graphics layers.
 */
package app.ui

import app.actions.InvokeAction
import app.animation.Animatable
import app.animation.DeferredAnimation
import app.animation.EmptyDisposable
import app.animation.InfiniteTransition
import app.animation.Transition
import app.animation.TransitionAnimation
import app.animation.TransitionAnimationState
import app.animation.TransitionJob
import app.data.Lesson
import app.data.LessonTimeDao
import app.data.LessonTimeTemplate
import app.data.ScheduleEntry
import app.drag.DeltaHandler
import app.drag.DeltaTracker
import app.drawing.ContentDrawScope
import app.geometry.Offset
import app.gestures.BringIntoViewQueue
import app.gestures.BringIntoViewRequest
import app.gestures.DragDelta
import app.gestures.DragTarget
import app.gestures.DraggableNode
import app.gestures.Orientation
import app.gestures.PendingDeltaHolder
import app.gestures.ScrollDispatcher
import app.gestures.ScrollingLogic
import app.graphics.Brush
import app.graphics.GenericOutline
import app.graphics.GraphicsLayerScope
import app.graphics.Path
import app.graphics.Shape
import app.graphics.TransformOrigin
import app.haptics.HapticFeedback
import app.hit.HitTarget
import app.insets.UnionInsets
import app.insets.WindowInsets
import app.interaction.Interaction
import app.interaction.MutableInteractionSource
import app.material.AnchoredDraggableImpl
import app.material.DatePickerStateImpl
import app.material.SelectableDates
import app.material.SheetController
import app.material.SliderDragState
import app.material.SwipeController
import app.material.SwipeEdge
import app.material.sheetScaleX
import app.material.sheetScaleY
import app.modifiers.FloatSink
import app.modifiers.InsetsConsumer
import app.overlay.ClosableHost
import app.runtime.MutableFloatState
import app.runtime.MutableState
import app.runtime.State
import app.semantics.AccessibilityAction
import app.semantics.SemanticsActions
import app.semantics.SemanticsPropertyReceiver
import app.semantics.contentDescription
import app.semantics.traversalIndex
import app.sqlite.SQLiteConnection
import app.text.TextFieldValue
import app.unit.Dp
import app.util.assignHit
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch

/**
 * first and second are stored untyped and only cast inside the branch that caseId selects, so the
 * same class can serve every branch below.
 */
@Suppress("UNCHECKED_CAST")
class ActionLambda(
    val caseId: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {

    /**
     * Builds the case 2 function, with the ref as first and the hit target as second.
     */
    constructor(ref: Ref.ObjectRef<*>, target: HitTarget) : this(2, ref, target)

    override operator fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0 -> {
                val current = first as TextFieldValue
                val onValueChange = second as (TextFieldValue) -> Unit
                val value = p1 as TextFieldValue
                // onValueChange runs only when the new value differs from the current one, so
                // passing back an equal value does nothing.
                if (current != value) onValueChange(value)
                Unit
            }
            // Returns a disposable built from the state and the interaction source, without
            // registering anything first.
            1 -> DisposeAction(0, first as MutableState<*>, second as MutableInteractionSource)
            2 -> {
                assignHit(first as Ref.ObjectRef<Any?>, second as HitTarget, (p1 as Offset).toPosition())
                Unit
            }
            3 -> {
                val transition = first as InfiniteTransition
                val animation = second as TransitionAnimationState
                // The animation is added and the refresh flag raised before the disposable is
                // returned, so the transition sees the new child before anyone can dispose it.
                transition.animations.add(animation)
                transition.refreshChildNeeded.value = true
                DisposeAction(3, transition, animation)
            }
            4 -> {
                val scope = first as CoroutineScope
                val transition = second as Transition
                // Under kotlinx UNDISPATCHED start, the job runs in the caller's thread until its
                // first suspension. The returned EmptyDisposable holds nothing to undo.
                scope.launch(start = CoroutineStart.UNDISPATCHED, block = TransitionJob(transition))
                EmptyDisposable()
            }
            5 -> {
                val transition = first as Transition
                val animation = second as TransitionAnimation
                // Registers the animation on the transition and returns a disposable for the same
                // pair.
                transition.animations.add(animation)
                DisposeAction(6, transition, animation)
            }
            6 -> {
                val transition = first as Transition
                val child = second as Transition
                // Adds the child transition to the parent's list of child transitions.
                transition.transitions.add(child)
                DisposeAction(4, transition, child)
            }
            7 -> DisposeAction(5, first as Transition, second as DeferredAnimation)
            8 -> {
                val onClose = first as () -> Any?
                val shouldClose = second as (() -> Any?)?
                val host = p1 as ClosableHost
                // onClose always runs. The host is then closed when shouldClose is null or returns
                // true, and left open when it returns false.
                onClose()
                if (if (shouldClose != null) (shouldClose() as Boolean) else true) host.close()
                Unit
            }
            9 -> {
                val scope = p1 as ContentDrawScope
                // Content is drawn first so the path is painted over it.
                scope.drawContent()
                scope.drawPath(first as Path, second as Brush)
                Unit
            }
            10 -> {
                val scope = p1 as ContentDrawScope
                scope.drawContent()
                // Same as the previous case, but the path comes from the outline.
                scope.drawPath((first as GenericOutline).path, second as Brush)
                Unit
            }
            11 -> {
                (first as MutableInteractionSource).tryEmit(second as Interaction)
                Unit
            }
            12 -> {
                val haptics = first as HapticFeedback
                val state = second as MutableState<Boolean>
                // The haptic effect fires before the flag is set to true.
                haptics.performHapticFeedback(6)
                state.value = true
                Unit
            }
            13 -> {
                (first as BringIntoViewQueue).requests.remove(second as BringIntoViewRequest)
                Unit
            }
            14 -> {
                val target = first as DragTarget
                val node = second as DraggableNode
                val delta = (p1 as DragDelta).offset
                // A reversed node negates the delta. For example, a delta of (3, -8) on a reversed
                // vertical node becomes (-3, 8), and amount is 8.
                val directed = if (node.reverseDirection) delta * -1.0f else delta * 1.0f
                val amount = if (node.orientation == Orientation.Vertical) directed.y else directed.x
                // target.kind picks the receiver: 0 calls the handler's onDelta, 1 feeds a slider
                // state, and any other kind converts the amount and passes it to a FloatSink.
                when (target.kind) {
                    0 -> ((target.handler as DeltaHandler).onDelta as (Float) -> Any?).invoke(amount)
                    1 -> (target.handler as SliderDragState).dispatchRawDelta(amount)
                    else -> {
                        val tracker = target.handler as DeltaTracker
                        FloatSink.accept(tracker.target as FloatSink, tracker.convert(amount))
                    }
                }
                Unit
            }
            15 -> {
                val dispatcher = first as ScrollDispatcher
                val logic = second as ScrollingLogic
                val delta = (p1 as DragDelta).offset
                // Keep only the component along the scrolling axis.
                dispatcher.dispatchScroll(
                    1,
                    if (logic.orientation == Orientation.Horizontal) delta.copy(y = 0.0f) else delta.copy(x = 0.0f)
                )
                Unit
            }
            16 -> {
                val holder = first as PendingDeltaHolder
                val onDelta = second as (Float) -> Any?
                val pending = holder.pending
                // The holder is reset to zero before the callback, so the same accumulated amount
                // is not delivered twice.
                holder.pending = 0.0f
                onDelta(pending)
                Unit
            }
            17 -> {
                val done = first as AtomicBoolean
                val channel = second as SendChannel<Unit>
                // compareAndSet lets only the first call send. Every later call finds the flag
                // already true and does nothing.
                if (done.compareAndSet(false, true)) {
                    channel.trySend(Unit)
                }
                Unit
            }
            18 -> {
                val dao = first as LessonTimeDao
                val items = second as ArrayList<*>
                val connection = p1 as SQLiteConnection
                val adapter = dao.templateItemAdapter
                // The id is bound through nullif, so an id of 0 is stored as NULL. The use block
                // closes the statement even if a step throws, and INSERT OR ABORT stops the
                // statement on a constraint conflict.
                connection.prepare("INSERT OR ABORT INTO `lesson_time_template_item` (`id`,`templateId`,`period`,`startTime`,`endTime`) VALUES (nullif(?, 0),?,?,?,?)").use { statement ->
                    for (item in items) {
                        // Null entries are skipped. Each bound row is stepped once and then reset,
                        // so the same prepared statement can be reused for the next item.
                        if (item != null) {
                            adapter.bind(statement, item)
                            statement.step()
                            statement.reset()
                        }
                    }
                }
                Unit
            }
            19 -> {
                (first as LessonTimeDao).templateAdapter.insert(p1 as SQLiteConnection, second as LessonTimeTemplate)
                Unit
            }
            20 -> {
                (first as LessonTimeDao).lessonAdapter.insert(p1 as SQLiteConnection, second as Lesson)
                Unit
            }
            // The continuation is passed straight through, and whatever queryByName returns
            // becomes this call's result.
            21 -> LessonTimeDao.queryByName(first as LessonTimeDao, second as String, p1 as Continuation<Any?>)
            // Returns the id produced by the insert instead of Unit.
            22 -> (first as LessonTimeDao).scheduleAdapter.insertAndReturnId(p1 as SQLiteConnection, second as ScheduleEntry)
            23 -> {
                val text = first as String?
                val detail = second as String?
                (p1 as SemanticsPropertyReceiver).contentDescription = "$text, $detail"
                Unit
            }
            24 -> {
                val selectableDates = first as SelectableDates
                val locale = second as Locale
                val values = p1 as List<*>
                // The list must hold, in order, two nullable Longs, the start and end of a year
                // range as Ints, and one more Int. For example, entries 2 and 3 equal to 1900 and
                // 2100 give the range 1900..2100.
                DatePickerStateImpl(
                    values[0] as Long?,
                    values[1] as Long?,
                    IntRange(values[2] as Int, values[3] as Int),
                    values[4] as Int,
                    selectableDates,
                    locale,
                )
            }
            25 -> {
                val controller = first as SwipeController
                val flipped = second as Ref.BooleanRef
                val delta = p1 as Float
                val edges = listOf(SwipeEdge(2), SwipeEdge(3))
                val draggable = controller.draggableState
                val amount = if (edges.contains(SwipeEdge(0)) && flipped.element) -delta else delta
                val impl = draggable as AnchoredDraggableImpl
                // The new offset is the current offset minus the amount. For example, an offset of
                // 50 and a delta of 10 dispatch 40.
                impl.dispatchOffset(impl.offsetState.floatValue - amount)
                Unit
            }
            26 -> {
                val shape = first as Shape
                val elevation = second as State<*>
                val scope = p1 as GraphicsLayerScope
                val value = (elevation.value as Dp).value
                // Elevation in Dp is scaled by the layer density. For example, 4 dp at density 2.5
                // gives a shadow elevation of 10.
                scope.shadowElevation = scope.graphicsDensity.density * value
                scope.shape = shape
                scope.clip = true
                Unit
            }
            27 -> {
                val label = first as String
                val onClick = second as () -> Any?
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.traversalIndex = 1.0f
                receiver.contentDescription = label
                // The click action invokes onClick through InvokeAction. traversalIndex 1.0 orders
                // this node relative to siblings with other indices.
                receiver[SemanticsActions.OnClick] = AccessibilityAction(null, InvokeAction(3, onClick))
                Unit
            }
            28 -> {
                val controller = first as SheetController
                val progress = second as Animatable
                val scope = p1 as GraphicsLayerScope
                val offset = (controller.sheetState.anchoredOffset as MutableFloatState).floatValue
                val height = scope.size.height
                // The scaling is skipped while the offset or height is NaN, or while the height is
                // zero, because the origin formula below divides by the height.
                if (!offset.isNaN() && !height.isNaN() && height != 0.0f) {
                    val fraction = (progress.value as Number).toFloat()
                    scope.scaleX = sheetScaleX(scope, fraction)
                    scope.scaleY = sheetScaleY(scope, fraction)
                    // The vertical origin is (offset + height) / height. For example, an offset of
                    // 100 and a height of 400 give 1.25.
                    scope.transformOrigin = TransformOrigin(0.5f, (offset + height) / height)
                }
                Unit
            }
            else -> {
                val consumer = first as InsetsConsumer
                val insets = second as WindowInsets
                val other = p1 as WindowInsets
                // Every caseId not matched above, including negatives, lands here. It stores the
                // union of both insets as the consumed insets.
                consumer.consumedInsets.value = UnionInsets(insets, other)
                Unit
            }
        }
    }
}
