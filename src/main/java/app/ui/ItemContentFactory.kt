/*
 * Implements a single-argument function whose branch is chosen by caseId, reading its two captured
 * values from first and second. The key-handling branches return a Boolean that says whether the
 * event was consumed. Other branches create an observer handle numbered from a shared counter,
 * supply list item content by index, set graphics layer alpha and translation from two
 * animatables, or remove a pending continuation under its registry's lock.
 */
package app.ui

import android.view.InputDevice
import android.view.KeyEvent
import app.animation.Animatable
import app.focus.FocusManager
import app.graphics.GraphicsLayerScope
import app.input.KeyInput
import app.input.keyEventType
import app.lists.IndexedContent
import app.material.OverlayState
import app.material.isPrimaryKey
import app.material.isSecondaryKey
import app.observation.ObservedScope
import app.observation.ObserverHandle
import app.observation.ObserverIds
import app.runtime.ContinuationRegistry
import app.runtime.MutableState
import app.selection.SelectionController
import kotlinx.coroutines.CancellableContinuation

@Suppress("UNCHECKED_CAST")
class ItemContentFactory(
    val caseId: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {

    /**
     * The arguments are stored in swapped order: the state becomes first and the focus manager
     * becomes second, for case 1.
     */
    constructor(focusManager: FocusManager, state: TextFieldState) : this(1, state, focusManager)

    override operator fun invoke(n: Any?): Any? {
        return when (caseId) {
            0 -> {
                val event = (n as KeyInput).nativeEvent
                if ((first as TextFieldState).handleState == HandleState.Selection && event.keyCode == KeyEvent.KEYCODE_BACK) {
                    // Back only clears the selection, and is only consumed, for the event type
                    // that keyEventType reports as 1. Other Back events, and Back outside the
                    // selection state, return false.
                    if (keyEventType(event) == 1) {
                        (second as SelectionController).onSelectionChange(null)
                        true
                    } else {
                        false
                    }
                } else {
                    false
                }
            }
            1 -> {
                val event = (n as KeyInput).nativeEvent
                val focusManager = second as FocusManager
                val device = event.device
                var handled = false
                // Only D-pad key presses from a physical device move focus.
                if (device != null && device.supportsSource(InputDevice.SOURCE_DPAD) && !device.isVirtual &&
                    keyEventType(event) == 2 && event.source != InputDevice.SOURCE_KEYBOARD
                ) {
                    if (isKeyCode(KeyEvent.KEYCODE_DPAD_UP, event)) {
                        // The result is whatever moveFocus reports, so a move that fails leaves
                        // the key unconsumed.
                        handled = focusManager.moveFocus(5)
                    } else if (isKeyCode(KeyEvent.KEYCODE_DPAD_DOWN, event)) {
                        handled = focusManager.moveFocus(6)
                    } else if (isKeyCode(KeyEvent.KEYCODE_DPAD_LEFT, event)) {
                        handled = focusManager.moveFocus(3)
                    } else if (isKeyCode(KeyEvent.KEYCODE_DPAD_RIGHT, event)) {
                        handled = focusManager.moveFocus(4)
                    } else if (isKeyCode(KeyEvent.KEYCODE_DPAD_CENTER, event)) {
                        (first as TextFieldState).keyboardController?.show()
                        handled = true
                    }
                }
                handled
            }
            2 -> {
                val scope = n as ObservedScope
                // The id is read and incremented under the shared lock, so concurrent callers get
                // distinct ids. For example, with nextId at 7 this handle gets 7 and the next
                // caller gets 8.
                val id = synchronized(ObserverIds.lock) {
                    val current = ObserverIds.nextId
                    ObserverIds.nextId = current + 1
                    current
                }
                ObserverHandle(id, scope, first as (Any?) -> Any?, second as (Any?) -> Any?)
            }
            3 -> {
                val event = (n as KeyInput).nativeEvent
                // The primary key is checked first, so an event matching both runs only the first
                // callback.
                if (isPrimaryKey(event)) {
                    (first as () -> Any?)()
                    true
                } else if (isSecondaryKey(event)) {
                    (second as () -> Any?)()
                    true
                } else {
                    false
                }
            }
            4 -> {
                val state = second as MutableState<Boolean>
                if (!(first as OverlayState).isVisible) {
                    state.value = false
                }
                // Returns false in every case, so the event is never consumed. The visible flag is
                // only ever lowered here, never raised.
                false
            }
            5 -> {
                val index = (n as Number).toInt()
                (first as IndexedContent).invoke(index, (second as List<*>)[index])
            }
            6 -> {
                val scope = n as GraphicsLayerScope
                // Alpha comes from the first animatable and vertical translation from the second,
                // both read each time the layer block runs.
                scope.alpha = ((first as Animatable).value as Number).toFloat()
                scope.translationY = ((second as Animatable).value as Number).toFloat()
                Unit
            }
            7 -> {
                val index = (n as Number).toInt()
                (first as IndexedContent).invoke(index, (second as List<*>)[index])
            }
            else -> {
                val registry = first as ContinuationRegistry
                val lock = registry.lock
                val continuation = second as CancellableContinuation<*>
                // Removal happens under the registry lock. A continuation that is not in the list
                // leaves it unchanged.
                synchronized(lock) {
                    (registry.pending as ArrayList<Any?>).remove(continuation)
                }
                Unit
            }
        }
    }
}
