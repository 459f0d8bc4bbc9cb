package app.schedule.ui;

import androidx.lifecycle.ViewModelKt;
import app.settings.sync.PreferenceSyncCoroutine;
import app.settings.sync.ScheduleViewModel;

/**
 * The boolean argument is forwarded into PreferenceSyncCoroutine. The id picks variant 1 for id 0,
 * and variant 0 for any other id.
 */
public final class BooleanToggleLambda implements r7.Function1 {
    public final int $r8$classId;
    public final ScheduleViewModel f$0;

    public BooleanToggleLambda(ScheduleViewModel scheduleViewModel, int classId) {
        this.$r8$classId = classId;
        this.f$0 = scheduleViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is unboxed before the switch, so a null or non-Boolean argument throws
        // before any coroutine is launched.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        switch (this.$r8$classId) {
            case 0:
                ScheduleViewModel scheduleViewModel = this.f$0;
                c8.e0_2.x(ViewModelKt.getViewModelScope(scheduleViewModel), null, null, new PreferenceSyncCoroutine(scheduleViewModel, booleanValue, null, 1), 3);
                return coroutines.core.Unit.INSTANCE;
            default:
                ScheduleViewModel scheduleViewModel2 = this.f$0;
                c8.e0_2.x(ViewModelKt.getViewModelScope(scheduleViewModel2), null, null, new PreferenceSyncCoroutine(scheduleViewModel2, booleanValue, null, 0), 3);
                return coroutines.core.Unit.INSTANCE;
        }
    }
}
