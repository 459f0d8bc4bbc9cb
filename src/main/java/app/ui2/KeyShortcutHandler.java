/*
 * Key handler for a selectable item. Select-key events become press interactions and the confirm
 * callback, and arrow keys become focus moves. A type-2 select key launches a PressTask with mode
 * 2. A type-1 select key calls onConfirm, launches a PressTask with mode 3 and consumes the event.
 * Type-2 arrow keys move focus in direction 1 for down or right, and 2 for up or left. Everything
 * else returns false, so the event keeps propagating.
 */
package app.ui2;

import android.view.KeyEvent;
import coroutines.CoroutineBuilders;
import coroutines.CoroutineScope;
import focus.FocusController;
import focus.FocusManager;
import input.Key;
import input.KeyEvents;
import input.KeyInput;
import interaction.InteractionEmitter;
import interaction.PressTask;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import runtime.MutableState;

public final class KeyShortcutHandler
implements Function1 {
    public final CoroutineScope scope;
    public final Function0 onConfirm;
    public final FocusManager focusState;
    public final InteractionEmitter controller;
    public final MutableState handlerState;

    public KeyShortcutHandler(CoroutineScope coroutineScope, Function0 onConfirm, FocusManager focusManager, InteractionEmitter controller, MutableState mutableState) {
        this.scope = coroutineScope;
        this.onConfirm = onConfirm;
        this.focusState = focusManager;
        this.controller = controller;
        this.handlerState = mutableState;
    }

    @Override
    public final Object invoke(Object arg) {
        KeyEvent keyEvent = ((KeyInput)arg).nativeEvent;
        int type = KeyEvents.type(keyEvent);
        // This branch does not return. A type-2 select key goes on through the checks below and
        // ends with false unless it also matches an arrow key.
        if (type == 2 && SelectableItems.isSelectKey(keyEvent)) {
            CoroutineBuilders.launch(this.scope, null, null, new PressTask(this.controller, this.handlerState, null, 2), 3);
        }
        if (KeyEvents.type(keyEvent) == 1 && SelectableItems.isSelectKey(keyEvent)) {
            // onConfirm runs synchronously, before the second press task is even launched.
            this.onConfirm.invoke();
            CoroutineBuilders.launch(this.scope, null, null, new PressTask(this.controller, this.handlerState, null, 3), 3);
            return Boolean.TRUE;
        }
        // The arrow checks react only to events of type 2, so other event types of the same keys
        // are not consumed.
        if (KeyEvents.type(keyEvent) == 2) {
            // Down and right share focus direction 1.
            boolean nextKey = Key.matches(KeyEvents.key(keyEvent.getKeyCode()), Key.DIRECTION_DOWN);
            if (nextKey || Key.matches(KeyEvents.key(keyEvent.getKeyCode()), Key.DIRECTION_RIGHT)) {
                ((FocusController)this.focusState).moveFocus(1);
                return Boolean.TRUE;
            }
            // Up and left share focus direction 2.
            if (Key.matches(KeyEvents.key(keyEvent.getKeyCode()), Key.DIRECTION_UP) || Key.matches(KeyEvents.key(keyEvent.getKeyCode()), Key.DIRECTION_LEFT)) {
                ((FocusController)this.focusState).moveFocus(2);
                return Boolean.TRUE;
            }
        }
        return Boolean.FALSE;
    }
}
