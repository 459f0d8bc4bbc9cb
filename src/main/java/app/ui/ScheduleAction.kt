/*
 * Runs one of three pointer-input coroutines, chosen by caseId, that all drive the same
 * SelectionManager. Case 0 runs a gesture task in a nested scope, case 1 handles each gesture with
 * a selection handler, and any other value runs a drag gesture whose start, drag, stop and cancel
 * callbacks all call back into the manager.
 */
package app.ui

import app.adapters.CallbackAdapter
import app.callbacks.ForwardingCallback
import app.callbacks.ManagerCallback
import app.gestures.DragGestureBlock
import app.gestures.awaitEachGesture
import app.input.PointerInputScope
import app.predicates.ConstantPredicate
import app.tasks.GestureTask
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class ScheduleAction(
    val pointerInputScope: PointerInputScope,
    val manager: SelectionManager,
    val caseId: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseId) {
            // coroutineScope does not return until every child the task launches has finished.
            0 -> coroutineScope(GestureTask(pointerInputScope, manager, 1))
            1 -> pointerInputScope.awaitEachGesture(SelectionGestureHandler(manager, 0))
            else -> {
                // Drag gesture whose callbacks all act on the manager.
                val dragStart = DragStartCallback(manager, 0)
                val dragStop = DragStopCallback(manager, 0)
                // Stop and cancel use the same callback class with different case ids.
                val dragCancel = DragStopCallback(manager, 1)
                val drag = ManagerCallback(2, manager)
                val startAdapter = ForwardingCallback(5, dragStart)
                val stopAdapter = CallbackAdapter(2, dragStop)
                val awaitTouchSlop = ConstantPredicate(4)
                // This ref is handed to the gesture block, which is the only code that reads or
                // updates it.
                val overSlop = Ref.LongRef()
                pointerInputScope.awaitEachGesture(
                    DragGestureBlock(awaitTouchSlop, overSlop, null, startAdapter, drag, dragCancel, stopAdapter)
                )
            }
        }
    }
}
