package app.schedule.ui;

import com.star.schedule.ui.layouts.AboutActivity;

import app.common.IndexedLambda;
import app.theme.DynamicColorTheme;

/**
 * Kind 0 wraps the screen in the app theme and nests a kind 1 instance as its content, so kind 1
 * always runs inside that theme.
 */
public final class AboutScreen implements r7.e_2 {
    public final int kind;
    public final AboutActivity activity;

    public AboutScreen(AboutActivity aboutActivity, int kind) {
        this.kind = kind;
        this.activity = aboutActivity;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int kind = this.kind;
        d7.b0_2 unit = d7.b0_2.a;
        AboutActivity activity = this.activity;
        y0.o_2 composeScope = (y0.o_2) p0;
        int changed = (Integer) p1;
        switch (kind) {
            case 0: {
                boolean shouldCompose = (changed & 3) != 2;
                y0.s_2 composer = (y0.s_2) composeScope;
                if (composer.N(changed & 1, shouldCompose)) {
                    DynamicColorTheme.AppTheme(false, false, g1.g_2.d(-805079481, new AboutScreen(activity, 1), composer), composer, 384);
                } else {
                    composer.Q();
                }
                return unit;
            }
            default: {
                boolean shouldCompose = (changed & 3) != 2;
                y0.s_2 composer = (y0.s_2) composeScope;
                if (composer.N(changed & 1, shouldCompose)) {
                    // The click lambda is cached in the composition and rebuilt only when the
                    // activity instance changes or nothing has been stored yet.
                    boolean activityChanged = composer.h(activity);
                    Object remembered = composer.K();
                    if (activityChanged || remembered == y0.n_2.a) {
                        remembered = new IndexedLambda(19, activity);
                        composer.i0(remembered);
                    }
                    AboutScreenKt.AboutScreen((r7.a_2) remembered, composer, 0);
                } else {
                    composer.Q();
                }
                return unit;
            }
        }
    }
}
