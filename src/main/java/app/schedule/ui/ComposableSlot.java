package app.schedule.ui;

import app.ui2.la;
import app.ui2.ma;

import y0.r2_2;

/**
 * Each kind renders a different slot: 0 a back icon button, 1 the about screen, 2 the top bar, 3 a
 * confirm button, and any other value a dismiss button.
 */
public final class ComposableSlot implements r7.e_2 {
    public final int kind;
    public final r7.a_2 content;

    // The first argument is ignored; this constructor always creates kind 1.
    public ComposableSlot(int ignored, r7.a_2 action) {
        this.kind = 1;
        this.content = action;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int kind = this.kind;
        r7.a_2 action = this.content;
        d7.b0_2 unit = d7.b0_2.a;
        switch (kind) {
            case 0: {
                y0.o_2 composeScope = (y0.o_2) p0;
                int changed = (Integer) p1;
                boolean shouldCompose = (changed & 3) != 2;
                y0.s_2 composer = (y0.s_2) composeScope;
                if (composer.N(changed & 1, shouldCompose)) {
                    g1.f_2 icon = ScheduleDialogsKt.backIconContent;
                    u0.t0_2.g(this.content, null, false, null, null, icon, composer, 1572864, 62);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 1: {
                y0.o_2 composeScope = (y0.o_2) p0;
                ((Integer) p1).intValue();
                // This slot does no skip check and always recomposes AboutScreen with a forced
                // change flag.
                AboutScreenKt.AboutScreen(action, composeScope, y0.b_2.A(1));
                return unit;
            }
            case 2: {
                y0.o_2 composeScope = (y0.o_2) p0;
                int changed = (Integer) p1;
                boolean shouldCompose = (changed & 3) != 2;
                y0.s_2 composer = (y0.s_2) composeScope;
                if (composer.N(changed & 1, shouldCompose)) {
                    g1.f_2 title = ScheduleDialogsKt.topBarTitleContent;
                    // The back icon uses a nested kind 0 slot, so tapping it runs the same action.
                    g1.f_2 navigationIcon = g1.g_2.d(565441887, new ComposableSlot(action, 0, (byte) 0), composer);
                    v.a1_2 defaultInsets = ma.a;
                    r2_2 colorSchemeLocal = u0.r0.a;
                    long schemeColor = ((u0.q0) composer.j(colorSchemeLocal)).p;
                    // Every slot except the container starts out unspecified, so it always takes
                    // the default value.
                    long unspecified = r1.r_2.l;
                    la defaults = ma.a((u0.q0) composer.j(colorSchemeLocal));
                    // 16L is the unspecified color; fall back to the defaults for those slots.
                    long containerColor = schemeColor == 16L ? defaults.a : schemeColor;
                    long scrolledColor = unspecified != 16L ? unspecified : defaults.b;
                    long navigationColor = unspecified != 16L ? unspecified : defaults.c;
                    long titleColor = unspecified != 16L ? unspecified : defaults.d;
                    long actionColor = unspecified != 16L ? unspecified : defaults.e;
                    long subtitleColor = unspecified == 16L ? defaults.f : unspecified;
                    // The last two numbers are change and default masks for the call; they must
                    // match the arguments that are left null or zero.
                    u0.p_2.b(title, null, navigationIcon, null, 0.0F, null, new la(containerColor, scrolledColor, navigationColor, titleColor, actionColor, subtitleColor), null, composer, 390, 442);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 3: {
                y0.o_2 composeScope = (y0.o_2) p0;
                int changed = (Integer) p1;
                boolean shouldCompose = (changed & 3) != 2;
                y0.s_2 composer = (y0.s_2) composeScope;
                if (composer.N(changed & 1, shouldCompose)) {
                    g1.f_2 label = ScheduleDialogsKt.confirmButtonContent;
                    // The label is passed as a fixed composable, so the confirm and dismiss
                    // buttons differ only in their label and action.
                    u0.t0_2.m(this.content, null, false, null, null, null, label, composer, 805306368, 510);
                } else {
                    composer.Q();
                }
                return unit;
            }
            default: {
                y0.o_2 composeScope = (y0.o_2) p0;
                int changed = (Integer) p1;
                boolean shouldCompose = (changed & 3) != 2;
                y0.s_2 composer = (y0.s_2) composeScope;
                if (composer.N(changed & 1, shouldCompose)) {
                    g1.f_2 label = ScheduleDialogsKt.dismissButtonContent;
                    u0.t0_2.m(this.content, null, false, null, null, null, label, composer, 805306368, 510);
                } else {
                    composer.Q();
                }
                return unit;
            }
        }
    }

    /**
     * The byte parameter only tells this overload apart from the other constructor; the given kind
     * is kept.
     */
    public ComposableSlot(r7.a_2 action, int kind, byte marker) {
        this.kind = kind;
        this.content = action;
    }
}
