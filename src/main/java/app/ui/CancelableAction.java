/*
 * Action that calls onConfirm on the held ScheduleConfig when kind is 0, and onCancel for any
 * other kind including negatives, then returns Unit.
 */
package app.ui;

import coroutines.core.Unit;
import function.Action;

public final class CancelableAction implements Action {

    public final int kind;
    public final ScheduleConfig callback;

    public CancelableAction(ScheduleConfig callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        int i = kind;
        ScheduleConfig callback = this.callback;
        switch (i) {
            default:
                callback.onCancel();
                break;
            case 0:
                callback.onConfirm();
                break;
        }
        return Unit.INSTANCE;
    }
}
