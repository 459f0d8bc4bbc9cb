/*
 * Key handler for a scrolling toolbar that moves focus or starts a scroll, depending on the key
 * and the layout direction. A down key first tries focus direction 6. On success it moves on in
 * direction 4, or 3 in reverse layout. On failure, if no animation is running, it launches a
 * ScrollFocusTask. The horizontal keys swap roles when reverseLayout is set. The handler returns
 * false only when the animator is idle and the key matches none of the handled keys.
 */
package app.ui2;

import android.view.KeyEvent;
import animation.Animator;
import coroutines.CoroutineBuilders;
import coroutines.CoroutineScope;
import focus.FocusController;
import focus.FocusManager;
import input.KeyInput;
import kotlin.jvm.functions.Function1;
import scrolling.ScrollingState;

public final class KeyHandlerLambda
implements Function1 {
    public final CoroutineScope coroutineScope;
    public final FocusManager focusStateHolder;
    public final ScrollingState interactionState;
    public final boolean reverseLayout;

    public KeyHandlerLambda(FocusManager focusManager, boolean reverseLayout, ScrollingState scrollingState, CoroutineScope coroutineScope) {
        this.focusStateHolder = focusManager;
        this.reverseLayout = reverseLayout;
        this.interactionState = scrollingState;
        this.coroutineScope = coroutineScope;
    }

    @Override
    public final Object invoke(Object arg) {
        KeyEvent keyEvent = ((KeyInput)arg).nativeEvent;
        ScrollingState state = this.interactionState;
        Animator animator = state.animator;
        int leftDirection = 3;
        if (Toolbars.isDownKey(keyEvent)) {
            FocusController focusController = (FocusController)this.focusStateHolder;
            if (focusController.moveFocus(6)) {
                // In reverse layout the follow-up move uses direction 3, otherwise 4.
                int direction = this.reverseLayout ? leftDirection : 4;
                focusController.moveFocus(direction);
            } else if (!animator.isRunning()) {
                // The task is launched only while the animator is idle, so presses during an
                // animation do not stack scroll tasks.
                CoroutineBuilders.launch(this.coroutineScope, null, null, new ScrollFocusTask(state, 1, this.focusStateHolder, 1, null), 3);
            }
            // A down key is always consumed, whether focus moved or not.
            return Boolean.TRUE;
        }
        // While the animator runs, every key other than down falls through to the final true and
        // is consumed without effect.
        if (!animator.isRunning()) {
            // The forward key is right, or left in reverse layout. It launches the same
            // scroll-and-focus task as the down key.
            boolean matches = this.reverseLayout ? Toolbars.isLeftKey(keyEvent) : Toolbars.isRightKey(keyEvent);
            if (matches) {
                CoroutineBuilders.launch(this.coroutineScope, null, null, new ScrollFocusTask(state, 1, this.focusStateHolder, 1, null), 3);
                return Boolean.TRUE;
            }
            // The opposite horizontal key only moves focus in direction 2.
            matches = this.reverseLayout ? Toolbars.isRightKey(keyEvent) : Toolbars.isLeftKey(keyEvent);
            if (matches) {
                ((FocusController)this.focusStateHolder).moveFocus(2);
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }
}
