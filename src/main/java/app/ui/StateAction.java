/*
 * Function0 that acts on one MutableState, with kind picking the action. Kind 0 returns the
 * Boolean value, and kinds 1 to 3 and 8 return the LayoutCoordinates value. The other kinds write
 * a fixed value (TRUE, FALSE, null, an empty list or DownloadIdle), flip the Boolean (kind 7), or
 * hand off to ScheduleDialogsKt.setSwitchValue (kind 28). The caller must pair each kind with a
 * state of the matching type, because the reads cast without checking. TRUE is written by 5, 15,
 * 19, 24 to 27 and the default; FALSE by 6, 9, 12, 18 and 20; null by 11, 13, 14, 16, 17 and 21 to
 * 23.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;
import kotlin.KotlinNothingValueException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import app.schedule.ui.ScheduleDialogsKt;
import app.update.DownloadIdle;
import kotlin.jvm.functions.Function0;
import util.Logger;

public final class StateAction implements Function0 {

    public final int kind;
    public final MutableState state;

    public StateAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                Boolean b = (Boolean) state.getValue();
                // Unboxing makes a null value throw NullPointerException here rather than return
                // null.
                b.booleanValue();
                return (Boolean) b;
            case 1:
                // Kinds 1, 2 and 3 require a non-null LayoutCoordinates, logging and throwing when it is
                // absent; kind 8 returns it even when null.
                LayoutCoordinates viewport0 = (LayoutCoordinates) state.getValue();
                if (viewport0 != null) {
                    return viewport0;
                }
                // The message is logged before the throw, so a missing value shows up in the log
                // and the caller gets an exception, never null.
                Logger.error("Required value was null.");
                throw new KotlinNothingValueException();
            case 2:
                LayoutCoordinates viewport = (LayoutCoordinates) state.getValue();
                if (viewport != null) {
                    return viewport;
                }
                Logger.error("Required value was null.");
                throw new KotlinNothingValueException();
            case 3:
                LayoutCoordinates viewport2 = (LayoutCoordinates) state.getValue();
                if (viewport2 != null) {
                    return viewport2;
                }
                Logger.error("Required value was null.");
                throw new KotlinNothingValueException();
            case 4:
                // The update dialog's Retry: the download state goes back to idle.
                state.setValue(DownloadIdle.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 6:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 7:
                MutableState mutableState = this.state;
                // Reads the value and writes its negation, e.g. false becomes true; a null value
                // throws NullPointerException on unboxing.
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 8:
                return (LayoutCoordinates) state.getValue();
            case 9:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 10:
                // CollectionsKt.emptyList gives Kotlin's shared read-only empty list, so the state
                // then holds a list that can't be added to.
                state.setValue(CollectionsKt.emptyList());
                return Unit.INSTANCE;
            case 11:
                state.setValue(null);
                return Unit.INSTANCE;
            case 12:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 13:
                state.setValue(null);
                return Unit.INSTANCE;
            case 14:
                state.setValue(null);
                return Unit.INSTANCE;
            case 15:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 16:
                state.setValue(null);
                return Unit.INSTANCE;
            case 17:
                state.setValue(null);
                return Unit.INSTANCE;
            case 18:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 19:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 20:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 21:
                state.setValue(null);
                return Unit.INSTANCE;
            case 22:
                state.setValue(null);
                return Unit.INSTANCE;
            case 23:
                state.setValue(null);
                return Unit.INSTANCE;
            case 24:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 25:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 26:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 27:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 28:
                // Unlike the other writers, this kind goes through setSwitchValue instead of
                // setting the state directly.
                ScheduleDialogsKt.setSwitchValue(state, true);
                return Unit.INSTANCE;
            default:
                // Any kind above 28 or below 0 writes TRUE.
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
