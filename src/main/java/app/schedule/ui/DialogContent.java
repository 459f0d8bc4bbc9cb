package app.schedule.ui;

import app.settings.sync.ScheduleViewModel;

/**
 * Shows a switch bound to showState; kind 0 and other kinds differ only in the toggle lambda index
 * they pass to the view model.
 */
public final class DialogContent implements r7.e_2 {
    public final int kind;
    public final ScheduleViewModel model;
    public final y0.q2_2 showState;

    public DialogContent(ScheduleViewModel scheduleViewModel, y0.q2_2 showState, int kind) {
        this.kind = kind;
        this.model = scheduleViewModel;
        this.showState = showState;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        y0.o_2 composeScope = (y0.o_2) p0;
        int changed = (Integer) p1;
        switch (this.kind) {
            case 0: {
                boolean shouldCompose = (changed & 3) != 2;
                y0.s_2 composer = (y0.s_2) composeScope;
                if (composer.N(changed & 1, shouldCompose)) {
                    // The value is read during composition, so the switch redraws whenever the
                    // state changes.
                    boolean booleanValue = (Boolean) this.showState.getValue();
                    ScheduleViewModel scheduleViewModel = this.model;
                    boolean modelChanged = composer.h(scheduleViewModel);
                    // The change callback is cached and rebuilt only when the view model instance
                    // changes or nothing is stored yet.
                    Object remembered = composer.K();
                    if (modelChanged || remembered == y0.n_2.a) {
                        remembered = new BooleanToggleLambda(scheduleViewModel, 0);
                        composer.i0(remembered);
                    }
                    // The flags 0 and 124 mark every argument after the callback as defaulted.
                    androidx.compose.material3.b_2.a(booleanValue, (r7.c_2) remembered, null, false, null, composer, 0, 124);
                } else {
                    composer.Q();
                }
                break;
            }
            default: {
                boolean shouldCompose = (changed & 3) != 2;
                y0.s_2 composer = (y0.s_2) composeScope;
                if (composer.N(changed & 1, shouldCompose)) {
                    boolean booleanValue2 = (Boolean) this.showState.getValue();
                    ScheduleViewModel scheduleViewModel2 = this.model;
                    boolean modelChanged2 = composer.h(scheduleViewModel2);
                    Object remembered2 = composer.K();
                    if (modelChanged2 || remembered2 == y0.n_2.a) {
                        remembered2 = new BooleanToggleLambda(scheduleViewModel2, 1);
                        composer.i0(remembered2);
                    }
                    androidx.compose.material3.b_2.a(booleanValue2, (r7.c_2) remembered2, null, false, null, composer, 0, 124);
                } else {
                    composer.Q();
                }
                break;
            }
        }
        return d7.b0_2.a;
    }
}
