package app.schedule.ui;

import app.db.Timetable;

/**
 * Does nothing while the flag is set or the editor is forced; otherwise it stores the timetable
 * and marks it done.
 */
public final class ConditionalSetAction implements r7.a_2 {
    public final boolean enabled;
    public final y1.a_2 callback;
    public final Timetable timetable;
    public final y0.a1_2 flag;
    public final y0.a1_2 result;
    public final y0.a1_2 done;

    public ConditionalSetAction(boolean forceEditor, y1.a_2 navigator, Timetable selectedTimetable, y0.a1_2 createFromTemplate, y0.a1_2 openEditorTimetable, y0.a1_2 applyToDefaultTimetable) {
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
            return d7.b0_2.a;
        }
        // Run the callback before updating state, matching the other actions in this package.
        this.callback.a(6);
        y0.a1_2 mutableState = this.result;
        Timetable store = this.timetable;
        mutableState.setValue(store);
        // The timetable is stored before done is set, so anything watching done already sees it.
        this.done.setValue(Boolean.TRUE);
        return d7.b0_2.a;
    }
}
