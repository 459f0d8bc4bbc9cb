package app.screens;

import app.theme.DynamicColorTheme;
import com.star.schedule.WebActivity;
import n8.f_2;
import app.widget2.z0_2;
import app.ui2.t0_2;
import y0.n_2;
import y0.o_2;
import y0.s_2;
import y0.u0_2;

/**
 * Mode 0 wraps mode 1 in the theme; mode 1 shows the web page; other modes draw a retry button.
 */
public final class WebScreenContent implements r7.e_2 {
    public final int mode;
    public final WebActivity activity;
    public WebScreenContent(WebActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        u0_2 emptyVal = n_2.a;
        d7.b0_2 unit = d7.b0_2.a;
        WebActivity activity = this.activity;
        o_2 scope = (o_2) arg1;
        int flags = ((Integer) arg2).intValue();
        switch (this.mode) {
            case 0:
                s_2 composer = (s_2) scope;
                int val = WebActivity.NO_FLAGS, cmp = flags & 3;
                if (composer.N(flags & 1, cmp != 2)) {
                    g1.f_2 lambda = g1.g_2.d(-196704833, new WebScreenContent(activity, 1), composer);
                    DynamicColorTheme.Content(false, false, lambda, composer, 384);
                } else {
                    composer.Q();
                }
                return unit;
            case 1:
                s_2 composer2 = (s_2) scope;
                int val2 = WebActivity.NO_FLAGS, cmp2 = flags & 3;
                if (composer2.N(flags & 1, cmp2 != 2)) {
                    // The callback is created once and stored in the composer slot; later passes
                    // reuse the stored object while the slot is not the empty marker.
                    Object existing = composer2.K();
                    if (existing == emptyVal) {
                        z0_2 callback = new z0_2(6);
                        composer2.i0(callback);
                        existing = callback;
                    }
                    MainScreens.WebPage(activity, (r7.c_2) existing, composer2, 432);
                } else {
                    composer2.Q();
                }
                return unit;
            default:
                s_2 composer3 = (s_2) scope;
                int cmp3 = flags & 3;
                boolean cond2 = cmp3 != 2;
                if (composer3.N(flags & 1, cond2)) {
                    // The stored action is rebuilt when the activity has changed, so it never
                    // holds a stale activity.
                    boolean changed = composer3.h(activity);
                    Object existing2 = composer3.K();
                    if (changed || existing2 == emptyVal) {
                        f_2 callback2 = new f_2(4, activity);
                        composer3.i0(callback2);
                        existing2 = callback2;
                    }
                    r7.a_2 action = (r7.a_2) existing2;
                    t0_2.g(action, null, false, null, null, MainScreens.lambdaRetryAction, composer3, 1572864, 62);
                } else {
                    composer3.Q();
                }
                return unit;
        }
    }
}
