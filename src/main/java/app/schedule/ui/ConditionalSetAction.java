package app.schedule.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import app.ui2.ComposeBridgesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.db.Timetable;

/**
 * Does nothing while the flag is set or the editor is forced; otherwise it stores the timetable
 * and marks it done.
 */
public final class ConditionalSetAction implements Function0 {
    public final boolean enabled;
    public final HapticFeedback callback;
    public final Timetable timetable;
    public final MutableState flag;
    public final MutableState result;
    public final MutableState done;

    public ConditionalSetAction(boolean forceEditor, HapticFeedback navigator, Timetable selectedTimetable, MutableState createFromTemplate, MutableState openEditorTimetable, MutableState applyToDefaultTimetable) {
        this.enabled = forceEditor;
        this.callback = navigator;
        this.timetable = selectedTimetable;
        this.flag = createFromTemplate;
        this.result = openEditorTimetable;
        this.done = applyToDefaultTimetable;
    }

    @Override
    public final Object invoke() {
        if (((Boolean) this.flag.getValue()).booleanValue() || this.enabled) {
            return Unit.INSTANCE;
        }
        // Run the callback before updating state, matching the other actions in this package.
        ComposeBridgesKt.performHapticFeedback(this.callback, 6);
        MutableState mutableState = this.result;
        Timetable store = this.timetable;
        mutableState.setValue(store);
        // The timetable is stored before done is set, so anything watching done already sees it.
        this.done.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
