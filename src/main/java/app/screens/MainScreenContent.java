package app.screens;

import app.theme.DynamicColorTheme;
import com.star.schedule.MainActivity;
import y0.o_2;
import y0.s_2;

/**
 * Mode 0 draws the theme wrapper; any other mode draws the main screen for the activity.
 */
public final class MainScreenContent implements r7.e_2 {
    public final int mode;
    public final MainActivity activity;
    public MainScreenContent(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int mode = this.mode;
        d7.b0_2 unit = d7.b0_2.a;
        MainActivity activity = this.activity;
        o_2 scope = (o_2) arg1;
        int flags = ((Integer) arg2).intValue();
        switch (mode) {
            case 0:
                s_2 composer = (s_2) scope;
                // Bits of flags: bit 0 goes to N together with whether the low two bits differ
                // from 2; when N is false the composer skips via Q.
                int val = MainActivity.NO_FLAGS, cmp = flags & 3;
                if (composer.N(flags & 1, cmp != 2)) {
                    // Mode 0 wraps a mode-1 instance of this class as themed content, so the same
                    // class serves both the outer theme layer and the inner screen.
                    g1.f_2 lambda = g1.g_2.d(-408740193, new MainScreenContent(activity, 1), composer);
                    DynamicColorTheme.Content(false, false, lambda, composer, 384);
                } else {
                    composer.Q();
                }
                return unit;
            default:
                s_2 composer2 = (s_2) scope;
                int val2 = MainActivity.NO_FLAGS, cmp2 = flags & 3;
                if (composer2.N(flags & 1, cmp2 != 2)) {
                    MainScreens.MainScreen(activity, composer2, 0);
                } else {
                    composer2.Q();
                }
                return unit;
        }
    }
}
