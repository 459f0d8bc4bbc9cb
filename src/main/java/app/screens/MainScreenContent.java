/*
 * Builds the main activity's UI in two layers. Mode 0 wraps a remembered mode-1 instance in
 * DynamicColorTheme.Content, and any non-zero mode calls MainScreens.MainScreen with the activity.
 * The same activity object is passed from the outer layer to the inner one.
 */
package app.screens;

import app.theme.DynamicColorTheme;
import com.star.schedule.MainActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MainScreenContent implements Function2 {
    public final int mode;
    public final MainActivity activity;
    public MainScreenContent(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        MainActivity activity = this.activity;
        Composer scope = (Composer) arg1;
        int flags = ((Integer) arg2).intValue();
        switch (mode) {
            case 0:
                Composer composer = scope;
                // Bits of flags: bit 0 goes to shouldExecute together with whether the low two bits
                // differ from 2; when it is false the composer skips to the group end.
                int val = MainActivity.NO_FLAGS, cmp = flags & 3;
                if (composer.shouldExecute(cmp != 2, flags & 1)) {
                    // rememberComposableLambda keys the inner content by this fixed integer, so it
                    // keeps a stable identity across recompositions even though a new
                    // MainScreenContent is built on each run.
                    ComposableLambda lambda = g1.ComposableLambdaRemember.rememberComposableLambda(-408740193, new MainScreenContent(activity, 1), composer);
                    // The inner lambda runs as the theme's content. The two false values and 384
                    // are passed as given.
                    DynamicColorTheme.Content(false, false, lambda, composer, 384);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer2 = scope;
                int val2 = MainActivity.NO_FLAGS, cmp2 = flags & 3;
                if (composer2.shouldExecute(cmp2 != 2, flags & 1)) {
                    // Passes 0 as the changed-flags argument to MainScreen.
                    MainScreens.MainScreen(activity, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
