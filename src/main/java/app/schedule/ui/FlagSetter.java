/*
 * Raises a boolean flag after a haptic tap: every kind performs haptic feedback type 6 and then
 * sets the state to true. All four branches of invoke do the same thing, so the kind value does
 * not change the result.
 */
package app.schedule.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import app.ui2.ComposeBridgesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlagSetter implements Function0 {
    public final int kind;
    public final MutableState state;
    public final HapticFeedback action;

    public FlagSetter(HapticFeedback haptic, MutableState mutableState, int kind) {
        this.kind = kind;
        this.action = haptic;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ComposeBridgesKt.performHapticFeedback(this.action, 6);
                // Invoking again while the flag is already true leaves it true but still plays the
                // feedback.
                this.state.setValue(Boolean.TRUE);
                break;
            case 1:
                ComposeBridgesKt.performHapticFeedback(this.action, 6);
                this.state.setValue(Boolean.TRUE);
                break;
            case 2:
                ComposeBridgesKt.performHapticFeedback(this.action, 6);
                this.state.setValue(Boolean.TRUE);
                break;
            default:
                ComposeBridgesKt.performHapticFeedback(this.action, 6);
                this.state.setValue(Boolean.TRUE);
                break;
        }
        return Unit.INSTANCE;
    }
}
