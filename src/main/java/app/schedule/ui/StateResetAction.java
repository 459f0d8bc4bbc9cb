/*
 * Packs many small state actions into one Function0 chosen by kind. Kinds 0 to 11 write to the
 * state and return Unit: 0 sets true; 1 to 4 and 9 set false; 5, 10 and 11 go through
 * ScheduleDialogsKt.setSwitchValue with false; and 6 to 8 clear it to null. Kinds 12 and up read a
 * function out of the state and return what is built from it.
 */
package app.schedule.ui;

public final class StateResetAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final androidx.compose.runtime.MutableState state;

    public StateResetAction(androidx.compose.runtime.MutableState mutableState, int kind) {
        this.kind = kind;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 2:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 3:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 4:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 5:
                ScheduleDialogsKt.setSwitchValue(this.state, false);
                return kotlin.Unit.INSTANCE;
            case 6:
                this.state.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 7:
                this.state.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 8:
                this.state.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 9:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 10:
                ScheduleDialogsKt.setSwitchValue(this.state, false);
                return kotlin.Unit.INSTANCE;
            case 11:
                ScheduleDialogsKt.setSwitchValue(this.state, false);
                return kotlin.Unit.INSTANCE;
            // From here on the state must hold a function, not a flag: a Function1 for kinds 12
            // and 13 and a Function0 for the rest, or the cast throws ClassCastException.
            case 12:
                return new androidx.compose.foundation.lazy.LazyListIntervalContent((kotlin.jvm.functions.Function1) this.state.getValue());
            case 13:
                return new androidx.compose.foundation.lazy.grid.LazyGridIntervalContent((kotlin.jvm.functions.Function1) this.state.getValue());
            default:
                // The stored Function0 is called on each invoke, so every call returns whatever
                // provider it yields at that moment.
                return (androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider) ((kotlin.jvm.functions.Function0) this.state.getValue()).invoke();
        }
    }
}
