/*
 * Zero-argument actions that start a coroutine in the view model's scope. $r8$classId picks
 * between two variants of TestReminderScheduler and a TimetableSettingCoroutine that needs the
 * currently selected timetable id. invoke returns Unit right after launching and does not wait for
 * the coroutine, and the launched work belongs to the view model's scope.
 */
package app.schedule.ui;

import androidx.lifecycle.ViewModelKt;
import app.settings.sync.ScheduleViewModel;
import app.settings.sync.TestReminderScheduler;
import app.settings.sync.TimetableSettingCoroutine;

public final class ViewModelActionLambda implements kotlin.jvm.functions.Function0 {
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
                // Variant 0 of TestReminderScheduler. A new scheduler is created when the launched
                // body runs and is driven with that coroutine's continuation.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(scheduleViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new TestReminderScheduler(0, scheduleViewModel).run(continuation));
                return kotlin.Unit.INSTANCE;
            case 1:
                ScheduleViewModel scheduleViewModel2 = this.f$0;
                // The current timetable is read at the moment of the call. When it holds null, no
                // coroutine is launched and the action still returns Unit.
                Long timetableId = (Long) scheduleViewModel2.currentTimetable.getValue();
                if (timetableId != null) {
                    // The Long read above is captured by the lambda, so a later change to
                    // currentTimetable does not affect this launch.
                    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(scheduleViewModel2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new TimetableSettingCoroutine(0, scheduleViewModel2, timetableId.longValue()).run(continuation));
                }
                return kotlin.Unit.INSTANCE;
            default:
                ScheduleViewModel scheduleViewModel3 = this.f$0;
                // Any id other than 0 or 1 lands here and runs variant 1 of TestReminderScheduler.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(scheduleViewModel3), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new TestReminderScheduler(1, scheduleViewModel3).run(continuation));
                return kotlin.Unit.INSTANCE;
        }
    }
}
