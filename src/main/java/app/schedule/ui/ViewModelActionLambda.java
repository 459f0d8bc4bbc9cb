package app.schedule.ui;

import androidx.lifecycle.ViewModelKt;
import app.settings.sync.ScheduleViewModel;
import app.settings.sync.TestReminderScheduler;
import app.settings.sync.TimetableSettingCoroutine;

/**
 * Each id launches a different coroutine on the view model's scope. The work is tied to that
 * scope, so it is cancelled along with the view model.
 */
public final class ViewModelActionLambda implements r7.Function0 {
    public final int $r8$classId;
    public final ScheduleViewModel f$0;

    public ViewModelActionLambda(ScheduleViewModel scheduleViewModel, int classId) {
        this.$r8$classId = classId;
        this.f$0 = scheduleViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                ScheduleViewModel scheduleViewModel = this.f$0;
                // TestReminderScheduler gets variant 0 here and variant 1 in the default branch.
                // The trailing int selects which behaviour runs.
                c8.e0_2.x(ViewModelKt.getViewModelScope(scheduleViewModel), null, null, new TestReminderScheduler(scheduleViewModel, null, 0), 3);
                return coroutines.core.Unit.INSTANCE;
            case 1:
                ScheduleViewModel scheduleViewModel2 = this.f$0;
                // If no timetable is selected, the current id is null. In that case nothing is
                // launched and the call quietly does nothing.
                Long timetableId = (Long) scheduleViewModel2.repository.currentTimetableId.getValue();
                if (timetableId != null) {
                    c8.e0_2.x(ViewModelKt.getViewModelScope(scheduleViewModel2), null, null, new TimetableSettingCoroutine(scheduleViewModel2, timetableId.longValue(), null, 0), 3);
                }
                return coroutines.core.Unit.INSTANCE;
            default:
                ScheduleViewModel scheduleViewModel3 = this.f$0;
                c8.e0_2.x(ViewModelKt.getViewModelScope(scheduleViewModel3), null, null, new TestReminderScheduler(scheduleViewModel3, null, 1), 3);
                return coroutines.core.Unit.INSTANCE;
        }
    }
}
