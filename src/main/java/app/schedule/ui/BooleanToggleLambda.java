/*
 * Turns a boolean callback into a coroutine launch. invoke unboxes the argument, wraps it with the
 * captured ScheduleViewModel in a FlagSettingCoroutine, and starts that coroutine in the view
 * model's scope through sync. invoke returns Unit at once, and the setting is applied later by the
 * coroutine.
 */
package app.schedule.ui;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.ViewModelKt;
import app.settings.sync.FlagSettingCoroutine;
import app.settings.sync.ScheduleViewModel;

/**
 * The boolean argument is forwarded into FlagSettingCoroutine. The id picks variant 1 for id 0,
 * and variant 0 for any other id.
 */
public final class BooleanToggleLambda implements Function1 {
    public final int $r8$classId;
    public final ScheduleViewModel f$0;

    public BooleanToggleLambda(ScheduleViewModel scheduleViewModel, int classId) {
        this.$r8$classId = classId;
        this.f$0 = scheduleViewModel;
    }

    /** The launch block: runs the setting's suspend body. */
    private static Function2<Object, Object, Object> sync(FlagSettingCoroutine coroutine) {
        return (scope, continuation) -> coroutine.run((Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument throws NullPointerException here, and a non-Boolean throws
        // ClassCastException, before anything is launched.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        switch (this.$r8$classId) {
            case 0:
                ScheduleViewModel scheduleViewModel = this.f$0;
                // EmptyCoroutineContext adds nothing to the scope's own context, and
                // CoroutineStart.DEFAULT schedules the body right away, so the toggle value
                // reaches the coroutine on the scope's dispatcher.
                BuildersKt.launch(ViewModelKt.getViewModelScope(scheduleViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, sync(new FlagSettingCoroutine(1, scheduleViewModel, booleanValue)));
                return Unit.INSTANCE;
            default:
                ScheduleViewModel scheduleViewModel2 = this.f$0;
                BuildersKt.launch(ViewModelKt.getViewModelScope(scheduleViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, sync(new FlagSettingCoroutine(0, scheduleViewModel2, booleanValue)));
                return Unit.INSTANCE;
        }
    }
}
