/*
 * Handles a Boolean selection callback by playing haptic feedback of type 6 on the stored
 * HapticFeedback. It then writes the stored index into the MutableIntState. The Boolean's value is
 * not read, so the selected position becomes the index either way, and both modes behave the same.
 */
package app.screens;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

import app.ui2.ComposeBridgesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FlagDispatcher implements Function1 {
    public final int mode;
    public final HapticFeedback navigator;
    public final int index;
    public final MutableIntState handler;
    public FlagDispatcher(HapticFeedback navigator, int index, MutableIntState handler, int mode) {
        this.mode = mode;
        this.navigator = navigator;
        this.index = index;
        this.handler = handler;
    }
    @Override
    public final Object invoke(Object selection) {
        ((Boolean) selection).getClass();
        // The argument is checked only by the Boolean cast above; a non-Boolean argument throws
        // ClassCastException before any feedback plays.
        int m = this.mode;
        switch (m) {
            case 0:
                // Feedback runs before the state write. For index 3, the handler reads 3 once this
                // call returns.
                ComposeBridgesKt.performHapticFeedback(this.navigator, 6);
                ((MutableIntState) this.handler).setIntValue(this.index);
                break;
            default:
                ComposeBridgesKt.performHapticFeedback(this.navigator, 6);
                ((MutableIntState) this.handler).setIntValue(this.index);
                break;
        }
        return Unit.INSTANCE;
    }
}
