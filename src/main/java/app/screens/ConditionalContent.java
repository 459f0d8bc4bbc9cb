package app.screens;

import app.norvalio.UpdateAvailable;
import app.norvalio.UpdateState;
import app.schedule.ui.ScheduleDialogsKt;
import g1.f_2;
import r7.a_2;
import app.ui2.t0_2;
import y0.o_2;
import y0.s_2;

/**
 * Shows a close button only for an available update; other states open and close an empty group.
 */
public final class ConditionalContent implements r7.e_2 {
    public final int mode;
    public final UpdateState state;
    public final a_2 content;
    public ConditionalContent(UpdateState state, a_2 content, int mode) {
        this.mode = mode;
        this.state = state;
        this.content = content;
    }
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.mode) {
            case 0:
                o_2 scope = (o_2) arg1;
                int val = ((Integer) arg2).intValue();
                s_2 composer2 = (s_2) scope;
                int cmp = val & 3;
                if (composer2.N(val & 1, cmp != 2)) {
                    UpdateState state = this.state;
                    if (state instanceof UpdateAvailable) {
                        // Both branches open a group with a distinct key so p(false) always has a
                        // group to close.
                        composer2.X(1332854205);
                        f_2 lambda = MainScreens.lambdaCloseIcon;
                        t0_2.m(this.content, null, false, null, null, null, lambda, composer2, 805306368, 510);
                    } else {
                        composer2.X(1307952091);
                    }
                    composer2.p(false);
                } else {
                    composer2.Q();
                }
                break;
            default:
                o_2 composerScope = (o_2) arg1;
                int val2 = ((Integer) arg2).intValue();
                s_2 composerRef = (s_2) composerScope;
                int cmp2 = val2 & 3;
                if (composerRef.N(val2 & 1, cmp2 != 2)) {
                    UpdateState state2 = this.state;
                    if (state2 instanceof UpdateAvailable) {
                        // Mode other than 0 repeats the same logic with another icon and keys.
                        composerRef.X(-569551394);
                        f_2 lambda2 = ScheduleDialogsKt.slotCapD;
                        t0_2.m(this.content, null, false, null, null, null, lambda2, composerRef, 805306368, 510);
                    } else {
                        composerRef.X(-596556548);
                    }
                    composerRef.p(false);
                } else {
                    composerRef.Q();
                }
                break;
        }
        return d7.b0_2.a;
    }
}
