/*
 * Forwards pointer input to a ScheduleConfig. Kind 0 treats the argument as a Point and passes its
 * packed position to onPress. Any other kind treats it as a PointerChange, passes its movement to
 * onDrag and then consumes the change.
 */
package app.ui;

import coroutines.core.Unit;

import functions.Callback;

import geometry.Point;

import pointer.PointerChange;
import pointer.PointerMath;

public final class TimelineTapAction implements Callback {
    public final int kind;
    public final ScheduleConfig owner;

    public TimelineTapAction(ScheduleConfig scheduleConfig, int kind) {
        this.kind = kind;
        this.owner = scheduleConfig;
    }

    @Override
    public Object invoke(Object object) {
        int currentKind = kind;
        if (currentKind != 0) {
            PointerChange change = (PointerChange) object;
            long delta = PointerMath.delta(change, false);
            this.owner.onDrag(delta);
            change.consume();
        } else {
            long packed = ((Point) object).packed;
            this.owner.onPress(packed);
        }
        return Unit.INSTANCE;
    }
}
