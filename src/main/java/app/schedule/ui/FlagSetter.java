package app.schedule.ui;

/**
 * Every kind runs the same two steps, so the kind value never changes behaviour here; callers
 * still pass 0 to 3 and anything else falls to the default branch.
 */
public final class FlagSetter implements r7.a_2 {
    public final int kind;
    public final y0.a1_2 state;
    public final y1.a_2 action;

    public FlagSetter(y1.a_2 navigator, y0.a1_2 mutableState, int kind) {
        this.kind = kind;
        this.action = navigator;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The action is invoked before the state flips to true, so anything it triggers
                // sees the old flag value.
                this.action.a(6);
                this.state.setValue(Boolean.TRUE);
                break;
            case 1:
                this.action.a(6);
                this.state.setValue(Boolean.TRUE);
                break;
            case 2:
                this.action.a(6);
                this.state.setValue(Boolean.TRUE);
                break;
            default:
                this.action.a(6);
                this.state.setValue(Boolean.TRUE);
                break;
        }
        return d7.b0_2.a;
    }
}
