package app.schedule.ui;

import androidx.compose.foundation.layout.FillElement;

import java.util.List;

import app.db.Timetable;
import app.settings.sync.ScheduleViewModel;
import app.ui.UiContentLambda;

public final class LazyScheduleItem implements r7.g_2 {
    public final List items;
    public final y1.a_2 navigator;
    public final ScheduleViewModel viewModel;
    public final y0.a1_2 selection;

    public LazyScheduleItem(List list, y1.a_2 navigator, ScheduleViewModel preferencesViewModel, y0.a1_2 selection) {
        this.items = list;
        this.navigator = navigator;
        this.viewModel = preferencesViewModel;
        this.selection = selection;
    }

    @Override
    public final Object a(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.foundation.lazy.a_2 itemScope = (androidx.compose.foundation.lazy.a_2) obj;
        int intValue = ((Number) obj2).intValue();
        y0.o_2 composeScope = (y0.o_2) obj3;
        int intValue2 = ((Number) obj4).intValue();
        int i = intValue2;
        // The change bits are filled in the same way as in LazyItemContent2: 4 or 2 for itemScope,
        // 32 or 16 for the index. 146 after masking with 147 means nothing changed.
        if ((intValue2 & 6) == 0) {
            i = intValue2 | (((y0.s_2) composeScope).f(itemScope) ? 4 : 2);
        }
        if ((i & 48) == 0) {
            i |= ((y0.s_2) composeScope).d(intValue) ? 32 : 16;
        }
        boolean z = true;
        if ((i & 147) == 146) {
            z = false;
        }
        y0.s_2 composer = (y0.s_2) composeScope;
        if (!composer.N((i & 1), z)) {
            composer.Q();
            return d7.b0_2.a;
        }
        // The index has to be inside items, or get throws.
        Timetable timetable = (Timetable) this.items.get(intValue);
        composer.X(-88593184);
        FillElement fillElement = androidx.compose.foundation.layout.d_2.a;
        long timetableId = timetable.a;
        y0.q2_2 state = this.selection;
        Long l = (Long) state.getValue();
        // The selected timetable gets a different container color.
        long color;
        // A null selection counts as no match, so every card then takes colour r. The card whose
        // id equals the selected id takes colour f.
        if (l == null || timetableId != l.longValue()) {
            // Each branch opens and closes its own group with its own key. The branches must stay
            // balanced, or the composer's slot table goes out of step.
            composer.X(-279926967);
            color = ((u0.q0) composer.j(u0.r0.a)).r;
            composer.p(false);
        } else {
            composer.X(-279930716);
            color = ((u0.q0) composer.j(u0.r0.a)).f;
            composer.p(false);
        }
        u0.f0_2 colors = u0.t0_2.o(color, 0L, composer, 0, 14);
        y1.a_2 navigator2 = this.navigator;
        // The click action is kept across recompositions and rebuilt only when the navigator, the
        // view model or this timetable changes.
        boolean changed = composer.h(navigator2) | composer.h(this.viewModel) | composer.f(timetable);
        Object rememberedValue = composer.K();
        if (changed || rememberedValue == y0.n_2.a) {
            rememberedValue = new SelectItemAction(navigator2, this.viewModel, timetable);
            composer.i0(rememberedValue);
        }
        u0.t0_2.d((r7.a_2) rememberedValue, fillElement, false, null, colors, null, g1.g_2.d(-1614635610, new UiContentLambda(3, timetable, state), composer), composer, 100663344, 236);
        composer.p(false);
        return d7.b0_2.a;
    }
}
