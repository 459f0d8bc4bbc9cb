/*
 * A pointer input handler whose behaviour is fixed by the kind chosen at construction. Both
 * branches are given the same drawerState reference and SheetState, so the drag and tap paths work
 * on one shared holder.
 */
package app.draw

import gestures.DragGestureBlock
import gestures.PointerGestures
import gestures.TapGestures
import app.widget2.IndexedInvoker
import holders.SerialHolder
import input.PointerScope
import kotlin.jvm.internal.Ref
import lambdas.WidgetScope
import taps.TapHandler

// Pointer input block: kind 0 handles drag gestures, any other kind handles taps.
class GestureCoroutine(
    private val drawerState: Ref.ObjectRef<Any?>,
    private val scope: SheetState,
    private val kind: Int
) : suspend (PointerScope) -> Unit {
    override suspend fun invoke(pointerScope: PointerScope) {
        when(kind){
            0 -> {
                // The drag block is built anew on each invocation, from an IndexedInvoker(11), a
                // WidgetScope over the shared state, two SerialHolder(3) values and a null final
                // argument.
                PointerGestures.forEachGesture(
                    pointerScope,
                    DragGestureBlock(
                        IndexedInvoker(11),
                        WidgetScope(drawerState, scope),
                        SerialHolder(3),
                        SerialHolder(3),
                        null
                    )
                )
            }
            else -> {
                // Tap detection gets null as its second argument and a TapHandler bound to the
                // same shared state as the drag branch.
                TapGestures.detectTaps(pointerScope, null, TapHandler(drawerState, scope))

            }
        }
    }
}
