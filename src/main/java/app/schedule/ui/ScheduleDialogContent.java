/*
 * Supplies three composable bodies for the schedule dialogs, chosen by kind: kind 0 draws a
 * Switch, kind 1 draws a confirm button acting on a string, and any other kind draws a confirm
 * button that applies a lesson time template. Each body first checks the changed flags so the
 * composer may skip it. It then keeps its toggle or click handler in a remembered slot that is
 * rebuilt only when one of the captured inputs changes. The handlers, SuspendTaskApp for the
 * switch and ConfirmAction for the buttons, do the actual work; this class only wires the captured
 * values into them.
 */
package app.schedule.ui;

import android.app.Activity;
import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;
import app.compose.SuspendTaskApp;
import app.db.LessonTimeTemplate;
import app.db.ScheduleRepository;
import app.db.Timetable;
import app.settings.sync.ScheduleViewModel;
import dialogs.ConfirmAction;

public final class ScheduleDialogContent implements kotlin.jvm.functions.Function2 {
    /**
     * Selects the body; the meaning of the generic fields first to fifth and state changes with
     * it.
     */
    public final int kind;
    public final Object fourth;
    public final Object fifth;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object state;


    /**
     * Stores the kind given by the caller together with the button inputs. first is the coroutine
     * scope, second the repository, third the timetable, fourth the string or template, fifth the
     * context, and state the MutableState handed to ConfirmAction.
     */
    public ScheduleDialogContent(kotlinx.coroutines.CoroutineScope coroutineScope, ScheduleRepository repository, Timetable timetable, Object o, Context context, androidx.compose.runtime.MutableState mutableState, int i) {
        this.kind = i;
        this.first = coroutineScope;
        this.second = repository;
        this.third = timetable;
        this.fourth = o;
        this.fifth = context;
        this.state = mutableState;
    }

    /**
     * Always sets kind 0 and stores the switch inputs. state decides whether the switch is
     * enabled, while fifth holds the checked value.
     */
    public ScheduleDialogContent(androidx.compose.ui.hapticfeedback.HapticFeedback haptic, androidx.compose.runtime.State mutableState, Activity activity, ManagedActivityResultLauncher launcher, ScheduleViewModel preferencesViewModel, androidx.compose.runtime.State mutableState2) {
        this.kind = 0;
        this.first = haptic;
        this.state = mutableState;
        this.second = activity;
        this.third = launcher;
        this.fourth = preferencesViewModel;
        this.fifth = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean z;
        switch (this.kind) {
            case 0:
                androidx.compose.ui.hapticfeedback.HapticFeedback haptic = (androidx.compose.ui.hapticfeedback.HapticFeedback) this.first;
                Activity activity = (Activity) this.second;
                ManagedActivityResultLauncher launcher = (ManagedActivityResultLauncher) this.third;
                ScheduleViewModel preferencesViewModel = (ScheduleViewModel) this.fourth;
                androidx.compose.runtime.State checkedState = (androidx.compose.runtime.State) this.fifth;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                // When the low two bits equal 2, the content may be skipped. shouldExecute is
                // then given false, and skipToGroupEnd() reuses the previous output.
                if ((intValue2 & 3) != 2) {
                    z = true;
                } else {
                    z = false;
                }
                if (composer.shouldExecute(z, intValue2 & 1)) {

                    // The switch shows the value of the checked state and is enabled only while
                    // state holds a non-null value, so a null value leaves it visible but
                    // disabled.
                    boolean booleanValue = ((Boolean) checkedState.getValue()).booleanValue();
                    androidx.compose.runtime.State mutableState = (androidx.compose.runtime.State) this.state;
                    boolean z2 = mutableState.getValue() != null;
                    // changed() is given the State object itself, not its current value. The
                    // checks are joined with | rather than || so that every changed() call runs
                    // and each compared slot stays in step.
                    boolean z3 = composer.changedInstance(haptic) | composer.changed(mutableState) | composer.changedInstance(activity) | composer.changedInstance(launcher) | composer.changedInstance(preferencesViewModel);
                    Object remembered = composer.rememberedValue();
                    if (z3 || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        SuspendTaskApp suspendTask = new SuspendTaskApp(haptic, preferencesViewModel, mutableState, activity, launcher);
                        composer.updateRememberedValue(suspendTask);
                        remembered = suspendTask;
                    }
                    // The remembered SuspendTaskApp serves as onCheckedChange, so toggling goes
                    // through the handler built from the haptic feedback, view model, state,
                    // activity and result launcher.
                    androidx.compose.material3.SwitchKt.Switch(booleanValue, (kotlin.jvm.functions.Function1) remembered, null, null, z2, null, null, composer, 0, 108);

                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.first;
                ScheduleRepository repository = (ScheduleRepository) this.second;
                Timetable timetable = (Timetable) this.third;
                // In kind 1, fourth must be a String; in the default kind it must be a
                // LessonTimeTemplate. Both are stored by the first constructor.
                String string = (String) this.fourth;
                Context context = (Context) this.fifth;
                androidx.compose.runtime.Composer composeScope = (androidx.compose.runtime.Composer) obj;
                int i = ((Integer) obj2).intValue();
                if ((i & 3) != 2) {
                    z = true;
                } else {
                    z = false;
                }
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composeScope;
                if (!composer2.shouldExecute(z, i & 1)) {
                    composer2.skipToGroupEnd();
                } else {
                    // All five inputs feed one rebuild check, so a new timetable or string gives a
                    // ConfirmAction bound to the new values on the next composition instead of one
                    // bound to stale values.
                    boolean changed = composer2.changedInstance(coroutineScope) | composer2.changedInstance(repository) | composer2.changed(timetable) | composer2.changed(string) | composer2.changedInstance(context);
                    Object action = composer2.rememberedValue();
                    if (changed || action == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // This ConfirmAction call has no trailing int argument, unlike the
                        // template branch, which passes 3.
                        ConfirmAction confirmAction = new ConfirmAction(coroutineScope, context, repository, timetable, string, (androidx.compose.runtime.MutableState) this.state);
                        composer2.updateRememberedValue(confirmAction);
                        action = confirmAction;
                    }
                    // The label is fixed by getConfirmButtonContent; only the action varies with
                    // the captured inputs.
                    app.ui2.Material3Calls.textButton((kotlin.jvm.functions.Function0) action, null, false, null, null, null, ScheduleDialogsKt.getConfirmButtonContent(), composer2, 805306368, 510);
                }
                return kotlin.Unit.INSTANCE;
            default:
                kotlinx.coroutines.CoroutineScope coroutineScope2 = (kotlinx.coroutines.CoroutineScope) this.first;
                ScheduleRepository repository2 = (ScheduleRepository) this.second;
                Timetable timetable2 = (Timetable) this.third;
                LessonTimeTemplate template = (LessonTimeTemplate) this.fourth;
                Context context2 = (Context) this.fifth;
                androidx.compose.runtime.Composer ComposeScope2 = (androidx.compose.runtime.Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if ((intValue3 & 3) != 2) {
                    z = true;
                } else {
                    z = false;
                }
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) ComposeScope2;
                if (!composer3.shouldExecute(z, intValue3 & 1)) {
                    composer3.skipToGroupEnd();
                } else {
                    Object remembered3 = composer3.rememberedValue();
                    // Here the rebuild check is written inside the if, still with the
                    // non-short-circuit | so that every changed() call runs.
                    if ((composer3.changedInstance(coroutineScope2) | composer3.changedInstance(repository2) | composer3.changed(timetable2) | composer3.changed(template) | composer3.changedInstance(context2)) || remembered3 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        androidx.compose.runtime.MutableState mutableState3 = (androidx.compose.runtime.MutableState) this.state;
                        // The state is cast to MutableState only when a new action is built, and 3
                        // is passed as the final ConfirmAction argument.
                        ConfirmAction templateAction = new ConfirmAction(coroutineScope2, context2, repository2, timetable2, template, mutableState3, 3);
                        composer3.updateRememberedValue(templateAction);
                        remembered3 = templateAction;
                    }
                    // getTemplateConfirmButtonContent supplies this button's label.
                    app.ui2.Material3Calls.textButton((kotlin.jvm.functions.Function0) remembered3, null, false, null, null, null, ScheduleDialogsKt.getTemplateConfirmButtonContent(), composer3, 805306368, 510);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
