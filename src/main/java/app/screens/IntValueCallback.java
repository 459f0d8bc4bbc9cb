package app.screens;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Every index takes the same path: the boxed Integer is unboxed and passed to setIntValue on the target,
 * which must be a MutableIntState.
 */
public final class IntValueCallback implements Function1 {
    public final int index;
    public final MutableIntState target;
    public IntValueCallback(MutableIntState target, int index) {
        this.index = index;
        this.target = target;
    }
    @Override
    public final Object invoke(Object arg) {
        int index = this.index;
        // A null or non-Integer argument throws here before any branch runs.
        int val = (Integer) arg;
        switch (index) {
            case 0:
                ((MutableIntState) this.target).setIntValue(val);
                break;
            case 1:
                ((MutableIntState) this.target).setIntValue(val);
                break;
            default:
                ((MutableIntState) this.target).setIntValue(val);
                break;
        }
        return Unit.INSTANCE;
    }
}
