package app.screens;

import y0.f1_2;
import y0.z0_2;

/**
 * Runs the navigator step with 6 and passes the fixed index to the handler; both modes behave the
 * same.
 */
public final class FlagDispatcher implements r7.c_2 {
    public final int mode;
    public final y1.a_2 navigator;
    public final int index;
    public final z0_2 handler;
    public FlagDispatcher(y1.a_2 navigator, int index, z0_2 handler, int mode) {
        this.mode = mode;
        this.navigator = navigator;
        this.index = index;
        this.handler = handler;
    }
    @Override
    public final Object invoke(Object selection) {
        ((Boolean) selection).getClass();
        // The selection argument must be a non-null Boolean, else this throws; its value is
        // otherwise ignored.
        int m = this.mode;
        switch (m) {
            case 0:
                this.navigator.a(6);
                ((f1_2) this.handler).h(this.index);
                break;
            default:
                this.navigator.a(6);
                ((f1_2) this.handler).h(this.index);
                break;
        }
        return d7.b0_2.a;
    }
}
