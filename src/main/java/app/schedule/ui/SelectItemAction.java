/*
 * Click handler for a timetable item that plays haptic feedback and then records the choice. Kind
 * 0 launches TimetableSettingCoroutine(1, view model, timetable id) on the view model's scope,
 * while kind 1 writes the timetable into a MutableState.
 */
package app.schedule.ui;

import app.db.Timetable;
import app.settings.sync.ScheduleViewModel;
import app.settings.sync.TimetableSettingCoroutine;

public final class SelectItemAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final androidx.compose.ui.hapticfeedback.HapticFeedback haptic;
    public final Timetable timetable;
    /**
     * Holds the view model for kind 0 and the MutableState for kind 1; invoke casts it according
     * to kind.
     */
    public final Object selection;

    public SelectItemAction(androidx.compose.ui.hapticfeedback.HapticFeedback haptic, Timetable timetable, androidx.compose.runtime.MutableState selection) {
        this.kind = 1;
        this.haptic = haptic;
        this.timetable = timetable;
        this.selection = selection;
    }

    public SelectItemAction(androidx.compose.ui.hapticfeedback.HapticFeedback haptic, ScheduleViewModel preferencesViewModel, Timetable timetable) {
        this.kind = 0;
        this.haptic = haptic;
        this.selection = preferencesViewModel;
        this.timetable = timetable;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Both kinds perform haptic feedback (type 6) before the selection is recorded.
                app.ui2.ComposeBridgesKt.performHapticFeedback(this.haptic, 6);
                ScheduleViewModel preferencesViewModel = (ScheduleViewModel) this.selection;
                // The id is copied out before the launch, so the coroutine uses the id as it was
                // at the moment of the click.
                long timetableId = this.timetable.id;
                // Launching on viewModelScope ties the work to the view model, so it is cancelled
                // when that view model is cleared, not when the composable leaves.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(preferencesViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new TimetableSettingCoroutine(1, preferencesViewModel, timetableId).run(continuation));
                return kotlin.Unit.INSTANCE;
            default:
                app.ui2.ComposeBridgesKt.performHapticFeedback(this.haptic, 6);
                ((androidx.compose.runtime.MutableState) this.selection).setValue(this.timetable);
                return kotlin.Unit.INSTANCE;
        }

    }
}
