/*
 * Builds the web activity's UI in three modes. Mode 0 wraps a remembered mode-1 instance in
 * DynamicColorTheme.Content. Mode 1 calls MainScreens.WebScreen with the activity and a remembered
 * PortalPageImport callback. Any other mode draws an icon button whose action is a remembered
 * FinishActivityLambda, labelled by MainScreens.sharedLambda28. Each mode runs its body only when
 * shouldExecute allows it, and otherwise calls skipToGroupEnd.
 */
package app.screens;

import app.theme.DynamicColorTheme;
import com.star.schedule.WebActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import n8.FinishActivityLambda;
import app.widget2.PortalPageImport;
import app.ui2.Material3Calls;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WebScreenContent implements Function2 {
    public final int mode;
    public final WebActivity activity;
    public WebScreenContent(WebActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Read once so that both remember checks below compare against the same empty marker.
        Object emptyVal = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        WebActivity activity = this.activity;
        Composer scope = (Composer) arg1;
        int flags = ((Integer) arg2).intValue();
        switch (this.mode) {
            case 0:
                Composer composer = scope;
                int val = WebActivity.NO_FLAGS, cmp = flags & 3;
                if (composer.shouldExecute(cmp != 2, flags & 1)) {
                    // The fixed key keeps the inner mode-1 content stable across recompositions of
                    // the themed wrapper.
                    ComposableLambda lambda = g1.ComposableLambdaRemember.rememberComposableLambda(-196704833, new WebScreenContent(activity, 1), composer);
                    DynamicColorTheme.Content(false, false, lambda, composer, 384);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                Composer composer2 = scope;
                int val2 = WebActivity.NO_FLAGS, cmp2 = flags & 3;
                if (composer2.shouldExecute(cmp2 != 2, flags & 1)) {
                    Object existing = composer2.rememberedValue();
                    // No changed check is made here, so the callback is created on the first
                    // composition at this slot and reused afterwards.
                    if (existing == emptyVal) {
                        PortalPageImport callback = new PortalPageImport(6, activity);
                        composer2.updateRememberedValue(callback);
                        existing = callback;
                    }
                    // The remembered value is cast to Function1 and passed with flags 432.
                    MainScreens.WebScreen(activity, (Function1) existing, composer2, 432);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer3 = scope;
                int cmp3 = flags & 3;
                boolean cond2 = cmp3 != 2;
                if (composer3.shouldExecute(cond2, flags & 1)) {
                    // changedInstance compares by identity. A different activity object rebuilds
                    // the FinishActivityLambda; otherwise the remembered one is reused.
                    boolean changed = composer3.changedInstance(activity);
                    Object existing2 = composer3.rememberedValue();
                    if (changed || existing2 == emptyVal) {
                        FinishActivityLambda callback2 = new FinishActivityLambda(4, activity);
                        composer3.updateRememberedValue(callback2);
                        existing2 = callback2;
                    }
                    Function0 action = (Function0) existing2;
                    // The action is remembered before the call, so the button does not get a new
                    // lambda on every recomposition; 1572864 and 62 are passed as given.
                    Material3Calls.iconButton(action, null, false, null, null, MainScreens.sharedLambda28, composer3, 1572864, 62);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
        }
    }
}
