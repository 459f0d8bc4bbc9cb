package app.schedule.ui;

import app.db.ScheduleRepository;
import app.db.Timetable;
import app.template.TemplateActionCoroutine;

/**
 * Starts the template action at most once: setting the flag before launching blocks repeat taps
 * while it runs.
 */
public final class LaunchAction implements r7.a_2 {
    public final boolean enabled;
    public final y1.a_2 callback;
    public final c8.b0_2 scope;
    public final y0.a1_2 flag;
    public final n.c_2 tab;
    public final n.c_2 detail;
    public final ScheduleRepository config;
    public final Timetable store;

    public LaunchAction(boolean resolvedEnabled, y1.a_2 navigator, c8.b0_2 coroutineScope, y0.a1_2 mutableState, n.c_2 clickCallback, n.c_2 editorTimetable, ScheduleRepository copySource, Timetable store) {
        this.enabled = resolvedEnabled;
        this.callback = navigator;
        this.scope = coroutineScope;
        this.flag = mutableState;
        this.tab = clickCallback;
        this.detail = editorTimetable;
        this.config = copySource;
        this.store = store;
    }

    @Override
    public final Object invoke() {
        // Return early while a launch is already running or when disabled.
        if (((Boolean) this.flag.getValue()).booleanValue() || this.enabled) {
            return d7.b0_2.a;
        }
        this.callback.a(6);
        // Set the flag before launching so a second tap cannot start another coroutine.
        this.flag.setValue(Boolean.TRUE);
        TemplateActionCoroutine coroutine = new TemplateActionCoroutine(this.tab, this.detail, this.config, this.store, null, 5);
        c8.e0_2.x(this.scope, null, null, coroutine, 3);
        return d7.b0_2.a;
    }
}
