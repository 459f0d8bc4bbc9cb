package app.schedule.ui;

import android.content.Context;

import app.db.ScheduleRepository;
import app.db.Timetable;
import app.tasks2.SuspendTask;

import java.util.List;

public final class LazyItemContent2 implements r7.g_2 {
    public final List items;
    public final y1.a_2 navigator;
    public final y0.a1_2 visible;
    public final Context context;
    public final c8.b0_2 scope;
    public final ScheduleRepository uiState;
    public final y0.a1_2 selectedId;
    public final y0.a1_2 showDialog;
    public final y0.a1_2 errorState;

    public LazyItemContent2(List items, y1.a_2 navigator, y0.a1_2 visible, Context context, c8.b0_2 coroutineScope, ScheduleRepository r, y0.a1_2 stateVal, y0.a1_2 dialog, y0.a1_2 error) {
        this.items = items;
        this.navigator = navigator;
        this.visible = visible;
        this.context = context;
        this.scope = coroutineScope;
        this.uiState = r;
        this.selectedId = stateVal;
        this.showDialog = dialog;
        this.errorState = error;

    }

    @Override
    public final Object a(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.foundation.lazy.a_2 itemScope = (androidx.compose.foundation.lazy.a_2) obj;
        int intValue = ((Number) obj2).intValue();
        y0.o_2 ComposeScope = (y0.o_2) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // Bits 1 and 2 of the flag word describe itemScope. When neither bit is set, the composer
        // is asked: 4 means it changed, 2 means it did not.
        int i = intValue2 & 6;
        int i2 = intValue2;
        if (i == 0) {
            i2 = intValue2 | (((y0.s_2) ComposeScope).f(itemScope) ? 4 : 2);
        }
        int i3 = i2;
        // Bits 16 and 32 do the same job for the item index. 32 means the index changed and 16
        // means it did not.
        if ((i2 & 48) == 0) {
            i3 = i2 | (((y0.s_2) ComposeScope).d(intValue) ? 32 : 16);
        }
        y0.s_2 composer = (y0.s_2) ComposeScope;
        // Masking with 147 and comparing to 146 means every tracked input is unchanged, so N may
        // let the body be skipped. Q() then keeps the earlier output.
        if (!composer.N((i3 & 1), (i3 & 147) != 146)) {
            composer.Q();
            return d7.b0_2.a;
        }
        // A bad index throws here. items and the index supplied by the lazy list have to stay in
        // step.
        Timetable timetable = (Timetable) this.items.get(intValue);
        composer.X(390777642);
        long daysId = timetable.a;
        // The animatables and the flag below are remembered per timetable id.
        boolean idChanged = composer.e(daysId);
        Object remembered = composer.K();
        y0.u0_2 emptyMarker = y0.n_2.a;
        // A new daysId, or an empty slot, makes a fresh value here. Without this, a recycled slot
        // would keep the previous timetable's animation and flag.
        if (idChanged || remembered == emptyMarker) {
            remembered = n.d_2.a(0.0f);
            composer.i0(remembered);
        }
        n.c_2 animatableAtZero = (n.c_2) remembered;
        boolean idChanged2 = composer.e(daysId);
        Object remembered2 = composer.K();
        if (idChanged2 || remembered2 == emptyMarker) {
            remembered2 = n.d_2.a(32.0f);
            composer.i0(remembered2);
        }
        n.c_2 animatableAt32 = (n.c_2) remembered2;
        boolean idChanged3 = composer.e(daysId);
        Object remembered3 = composer.K();
        if (idChanged3 || remembered3 == emptyMarker) {
            remembered3 = y0.b_2.s(Boolean.FALSE);
            composer.i0(remembered3);
        }
        y0.a1_2 loadingLocationState = (y0.a1_2) remembered3;
        Long swipeFn = daysId;
        // The task is rebuilt when the index changed or either animatable is a different instance.
        // It is then started keyed on the timetable id.
        boolean changed = ((i3 & 0x70 ^ 0x30) > 32 && composer.d(intValue) || (i3 & 0x30) == 32) | composer.h(animatableAtZero) | composer.h(animatableAt32);
        Object remembered4 = composer.K();
        if (changed || remembered4 == emptyMarker) {
            remembered4 = new SuspendTask(intValue, animatableAtZero, animatableAt32, null);
            composer.i0(remembered4);
        }
        y0.b_2.f(swipeFn, (r7.e_2) remembered4, composer);
        boolean d = ScheduleDialogsKt.getBooleanValue(loadingLocationState);
        m.p0 enter = m.p0.b;
        m.q0 exit = m.k0_2.c(n.d_2.o(260, 0, null, 6), 2).a(m.k0_2.f(n.d_2.o(260, 0, null, 6), 14));
        AnimatedCardContent cardContent = new AnimatedCardContent(animatableAtZero, animatableAt32, this.navigator, timetable, this.visible, loadingLocationState, this.context, this.scope, this.uiState, this.selectedId, this.showDialog, this.errorState);
        // The card is shown only while the remembered flag is false. When the flag turns true, it
        // fades and shrinks out over 260 ms.
        androidx.compose.animation.b_2.b(!d, null, enter, exit, null, g1.g_2.d(1795913547, cardContent, composer), composer, 199680, 18);
        composer.p(false);
        return d7.b0_2.a;
    }
}
