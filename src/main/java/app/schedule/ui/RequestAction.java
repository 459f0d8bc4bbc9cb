/*
 * Asks for the exact-alarm permission after a haptic tap. It passes
 * ScheduleDialogsKt.requestExactAlarmPermission the activity, a result launcher and a
 * ViewModelActionLambda over the view model. The kind only picks that lambda's kind: 0 gives it
 * kind 2, and any other value gives it kind 0.
 */
package app.schedule.ui;

import android.app.Activity;

import app.settings.sync.ScheduleViewModel;

public final class RequestAction implements kotlin.jvm.functions.Function0 {
    public final Activity activity;
    public final androidx.activity.compose.ManagedActivityResultLauncher launcher;
    /**
     * Despite its name, this holds the HapticFeedback used for the tap.
     */
    public final androidx.compose.ui.hapticfeedback.HapticFeedback callback;
    public final int kind;
    public final ScheduleViewModel viewModel;

    public RequestAction(androidx.compose.ui.hapticfeedback.HapticFeedback haptic, ScheduleViewModel scheduleViewModel, Activity activity, androidx.activity.compose.ManagedActivityResultLauncher launcher, int kind) {
        this.kind = kind;
        this.callback = haptic;
        this.viewModel = scheduleViewModel;
        this.activity = activity;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                app.ui2.ComposeBridgesKt.performHapticFeedback(this.callback, 6);
                // A new lambda is built on each invoke rather than reused between taps.
                ViewModelActionLambda viewModelAction = new ViewModelActionLambda(this.viewModel, 2);
                ScheduleDialogsKt.requestExactAlarmPermission(this.activity, this.launcher, viewModelAction);
                break;
            default:
                app.ui2.ComposeBridgesKt.performHapticFeedback(this.callback, 6);
                ViewModelActionLambda viewModelAction2 = new ViewModelActionLambda(this.viewModel, 0);
                ScheduleDialogsKt.requestExactAlarmPermission(this.activity, this.launcher, viewModelAction2);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
