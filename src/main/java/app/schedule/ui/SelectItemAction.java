package app.schedule.ui;

import app.db.Timetable;
import app.settings.sync.ScheduleViewModel;
import app.settings.sync.TimetableSettingCoroutine;

public final class SelectItemAction implements r7.a_2 {
    public final int kind;
    public final y1.a_2 navigator;
    public final Timetable timetable;
    public final Object selection;

    public SelectItemAction(y1.a_2 navigator, Timetable timetable, y0.a1_2 selection) {
        this.kind = 1;
        this.navigator = navigator;
        this.timetable = timetable;
        this.selection = selection;
    }

    public SelectItemAction(y1.a_2 navigator, ScheduleViewModel preferencesViewModel, Timetable timetable) {
        this.kind = 0;
        this.navigator = navigator;
        this.selection = preferencesViewModel;
        this.timetable = timetable;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Both kinds call navigator.a(6) before the selection is recorded.
                this.navigator.a(6);
                ScheduleViewModel preferencesViewModel = (ScheduleViewModel) this.selection;
                // kind 0 saves the timetable id through a coroutine in the view model's scope, so
                // the work is tied to that view model's lifetime.
                c8.e0_2.x(androidx.lifecycle.p0.g(preferencesViewModel), null, null, new TimetableSettingCoroutine(preferencesViewModel, this.timetable.a, null, 1), 3);
                return d7.b0_2.a;
            default:
                this.navigator.a(6);
                ((y0.a1_2) this.selection).setValue(this.timetable);
                return d7.b0_2.a;
        }

    }
}
