package app.schedule.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import app.ui2.ComposeBridgesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.db.Timetable;

/**
 * The timetable card's export: does nothing while the card is being removed or its timetable
 * updated; otherwise it stores the timetable as the export target and opens the format dialog.
 */
public final class ConditionalSetAction implements Function0 {
    public final boolean updating;
    public final HapticFeedback haptic;
    public final Timetable timetable;
    public final MutableState removing;
    public final MutableState exportTarget;
    public final MutableState showFormatDialog;

    public ConditionalSetAction(boolean updating, HapticFeedback haptic, Timetable timetable, MutableState removing, MutableState exportTarget, MutableState showFormatDialog) {
        this.updating = updating;
        this.haptic = haptic;
        this.timetable = timetable;
        this.removing = removing;
        this.exportTarget = exportTarget;
        this.showFormatDialog = showFormatDialog;
    }

    @Override
    public final Object invoke() {
        if (((Boolean) this.removing.getValue()).booleanValue() || this.updating) {
            return Unit.INSTANCE;
        }
        // Run the haptic feedback before updating state, matching the other actions in this package.
        ComposeBridgesKt.performHapticFeedback(this.haptic, 6);
        MutableState mutableState = this.exportTarget;
        Timetable store = this.timetable;
        mutableState.setValue(store);
        // The timetable is stored before the dialog opens, so the dialog already sees it.
        this.showFormatDialog.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
