package app.schedule.ui;

import android.app.Activity;
import android.content.Context;

import app.compose.ActivityLauncher;
import app.compose.SuspendTask;
import app.db.LessonTimeTemplate;
import app.db.ScheduleRepository;
import app.db.Timetable;
import app.settings.sync.ScheduleViewModel;
import dialogs.ConfirmAction;

/**
 * Composable content whose meaning depends on kind. The five Object fields are cast back in
 * invoke, and each constructor stores its arguments in a different order to suit the kind it
 * builds.
 */
public final class ScheduleDialogContent implements r7.e_2 {
    public final int kind;
    public final Object fourth;
    public final Object fifth;
    public final Object first;
    public final Object second;
    public final Object third;
    public final y0.a1_2 state;


    /**
     * kind is taken from i. With 1, fourth must be a String; with any other value it must be a
     * LessonTimeTemplate, or invoke will fail its cast.
     */
    public ScheduleDialogContent(c8.b0_2 coroutineScope, ScheduleRepository repository, Timetable timetable, Object o, Context context, y0.a1_2 mutableState, int i) {
        this.kind = i;
        this.first = coroutineScope;
        this.second = repository;
        this.third = timetable;
        this.fourth = o;
        this.fifth = context;
        this.state = mutableState;
    }

    /**
     * This constructor always builds kind 0. Here fifth holds a state whose Boolean value is read
     * as the checked flag.
     */
    public ScheduleDialogContent(y1.a_2 Navigator, y0.a1_2 mutableState, Activity activity, ActivityLauncher launcher, ScheduleViewModel preferencesViewModel, y0.a1_2 mutableState2) {
        this.kind = 0;
        this.first = Navigator;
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
                y1.a_2 Navigator = (y1.a_2) this.first;
                Activity activity = (Activity) this.second;
                ActivityLauncher launcher = (ActivityLauncher) this.third;
                ScheduleViewModel preferencesViewModel = (ScheduleViewModel) this.fourth;
                y0.q2_2 checkedState = (y0.q2_2) this.fifth;
                y0.o_2 ComposeScope = (y0.o_2) obj;
                int intValue2 = ((Integer) obj2).intValue();
                // When the low two bits equal 2, the content may be skipped. N is then given
                // false, and Q() reuses the previous output.
                if ((intValue2 & 3) != 2) {
                    z = true;
                } else {
                    z = false;
                }
                y0.s_2 composer = (y0.s_2) ComposeScope;
                if (composer.N(intValue2 & 1, z)) {

                    boolean booleanValue = ((Boolean) checkedState.getValue()).booleanValue();
                    y0.a1_2 mutableState = this.state;
                    // The control is passed a flag that is true only while mutableState holds a
                    // non-null value.
                    boolean z2 = mutableState.getValue() != null;
                    // The toggle handler is rebuilt whenever any captured object or the state
                    // holder changes. Otherwise an old handler would act on stale references.
                    boolean z3 = composer.h(Navigator) | composer.f(mutableState) | composer.h(activity) | composer.h(launcher) | composer.h(preferencesViewModel);
                    Object remembered = composer.K();
                    if (z3 || remembered == y0.n_2.a) {
                        SuspendTask suspendTask = new SuspendTask(Navigator, preferencesViewModel, mutableState, activity, launcher);
                        composer.i0(suspendTask);
                        remembered = suspendTask;
                    }
                    androidx.compose.material3.b_2.a(booleanValue, (r7.c_2) remembered, null, z2, null, composer, 0, 108);

                } else {
                    composer.Q();
                }
                return d7.b0_2.a;
            case 1:
                c8.b0_2 coroutineScope = (c8.b0_2) this.first;
                ScheduleRepository repository = (ScheduleRepository) this.second;
                Timetable timetable = (Timetable) this.third;
                String string = (String) this.fourth;
                Context context = (Context) this.fifth;
                y0.o_2 composeScope = (y0.o_2) obj;
                int i = ((Integer) obj2).intValue();
                if ((i & 3) != 2) {
                    z = true;
                } else {
                    z = false;
                }
                y0.s_2 composer2 = (y0.s_2) composeScope;
                if (!composer2.N(i & 1, z)) {
                    composer2.Q();
                } else {
                    // timetable and string are compared with f, not h. The confirm action is
                    // rebuilt only when one of these inputs changes.
                    boolean changed = composer2.h(coroutineScope) | composer2.h(repository) | composer2.f(timetable) | composer2.f(string) | composer2.h(context);
                    Object action = composer2.K();
                    if (changed || action == y0.n_2.a) {
                        ConfirmAction confirmAction = new ConfirmAction(coroutineScope, context, repository, timetable, string, this.state);
                        composer2.i0(confirmAction);
                        action = confirmAction;
                    }
                    u0.t0_2.m((r7.a_2) action, null, false, null, null, null, ScheduleDialogsKt.confirmButtonContent, composer2, 805306368, 510);
                }
                return d7.b0_2.a;
            default:
                c8.b0_2 coroutineScope2 = (c8.b0_2) this.first;
                ScheduleRepository repository2 = (ScheduleRepository) this.second;
                Timetable timetable2 = (Timetable) this.third;
                LessonTimeTemplate template = (LessonTimeTemplate) this.fourth;
                Context context2 = (Context) this.fifth;
                y0.o_2 ComposeScope2 = (y0.o_2) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if ((intValue3 & 3) != 2) {
                    z = true;
                } else {
                    z = false;
                }
                y0.s_2 composer3 = (y0.s_2) ComposeScope2;
                if (!composer3.N(intValue3 & 1, z)) {
                    composer3.Q();
                } else {
                    Object remembered3 = composer3.K();
                    // The template confirm action is kept the same way. Its trailing 3 selects how
                    // ConfirmAction behaves.
                    if ((composer3.h(coroutineScope2) | composer3.h(repository2) | composer3.f(timetable2) | composer3.f(template) | composer3.h(context2)) || remembered3 == y0.n_2.a) {
                        y0.a1_2 mutableState3 = this.state;
                        ConfirmAction templateAction = new ConfirmAction(coroutineScope2, context2, repository2, timetable2, template, mutableState3, 3);
                        composer3.i0(templateAction);
                        remembered3 = templateAction;
                    }
                    u0.t0_2.m((r7.a_2) remembered3, null, false, null, null, null, ScheduleDialogsKt.templateConfirmButtonContent, composer3, 805306368, 510);
                }
                return d7.b0_2.a;
        }
    }
}
