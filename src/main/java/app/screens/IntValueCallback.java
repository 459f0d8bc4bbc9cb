package app.screens;

import y0.f1_2;
import y0.z0_2;

/**
 * Every index takes the same path: the boxed Integer is unboxed and passed to h on the target,
 * which must be an f1_2.
 */
public final class IntValueCallback implements r7.c_2 {
    public final int index;
    public final z0_2 target;
    public IntValueCallback(z0_2 target, int index) {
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
                ((f1_2) this.target).h(val);
                break;
            case 1:
                ((f1_2) this.target).h(val);
                break;
            default:
                ((f1_2) this.target).h(val);
                break;
        }
        return d7.b0_2.a;
    }
}
