package app.schedule.ui;

/**
 * Kind 0 sets true, kinds 1 to 4 and 9 set false, and kinds 6 to 8 clear the value to null.
 */
public final class StateResetAction implements r7.a_2 {
    public final int kind;
    public final y0.a1_2 state;

    public StateResetAction(y0.a1_2 mutableState, int kind) {
        this.kind = kind;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue(Boolean.TRUE);
                return d7.b0_2.a;
            case 1:
                this.state.setValue(Boolean.FALSE);
                return d7.b0_2.a;
            case 2:
                this.state.setValue(Boolean.FALSE);
                return d7.b0_2.a;
            case 3:
                this.state.setValue(Boolean.FALSE);
                return d7.b0_2.a;
            case 4:
                this.state.setValue(Boolean.FALSE);
                return d7.b0_2.a;
            case 5:
                ScheduleDialogsKt.setToggleValue(this.state, false);
                return d7.b0_2.a;
            case 6:
                this.state.setValue(null);
                return d7.b0_2.a;
            case 7:
                this.state.setValue(null);
                return d7.b0_2.a;
            case 8:
                this.state.setValue(null);
                return d7.b0_2.a;
            case 9:
                this.state.setValue(Boolean.FALSE);
                return d7.b0_2.a;
            case 10:
                ScheduleDialogsKt.setSwitchValue(this.state, false);
                return d7.b0_2.a;
            case 11:
                ScheduleDialogsKt.setToggleValue(this.state, false);
                return d7.b0_2.a;
            case 12:
                // Kinds 12 and above return a new object built from the stored function instead of
                // the unit value; the stored value must have the cast type or this throws.
                return new x.h_2((r7.c_2) this.state.getValue());
            case 13:
                return new y.g_2((r7.c_2) this.state.getValue());
            default:
                return (z.v_2) ((r7.a_2) this.state.getValue()).invoke();
        }
    }
}
