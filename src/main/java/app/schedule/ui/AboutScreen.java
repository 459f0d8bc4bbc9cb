/*
 * Renders the About page inside the app theme, as a composable Function2 that takes a Composer and
 * its changed flags. Kind 0 is the outer layer. It wraps DynamicColorTheme.Content around a
 * remembered lambda, which is a second AboutScreen of kind 1 for the same activity. Kind 1,
 * handled by the default branch, builds the page itself and gives AboutScreenKt.AboutScreen a
 * callback that finishes the activity.
 */
package app.schedule.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.star.schedule.ui.layouts.AboutActivity;

import app.theme.DynamicColorTheme;

public final class AboutScreen implements Function2 {
    /**
     * Chooses the branch in invoke: 0 gives the themed wrapper, and any other value gives the page
     * body.
     */
    public final int kind;
    public final AboutActivity activity;

    public AboutScreen(AboutActivity aboutActivity, int kind) {
        this.kind = kind;
        this.activity = aboutActivity;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        AboutActivity activity = this.activity;
        Composer composeScope = (Composer) p0;
        int changed = (Integer) p1;
        switch (kind) {
            case 0: {
                // When the low two bits of changed equal 2 and the composer allows skipping,
                // skipToGroupEnd keeps the previous output.
                boolean shouldCompose = (changed & 3) != 2;
                Composer composer = (Composer) composeScope;
                if (composer.shouldExecute(shouldCompose, changed & 1)) {
                    DynamicColorTheme.Content(false, false, ComposableLambdaKt.rememberComposableLambda(-805079481, true, new AboutScreen(activity, 1), composer, 54), composer, 384);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                boolean shouldCompose = (changed & 3) != 2;
                Composer composer = (Composer) composeScope;
                if (composer.shouldExecute(shouldCompose, changed & 1)) {
                    boolean activityChanged = composer.changedInstance(activity);
                    Object remembered = composer.rememberedValue();
                    // The finishing callback is rebuilt only when the activity instance has
                    // changed or nothing is remembered yet; otherwise recompositions reuse the
                    // same lambda.
                    if (activityChanged || remembered == Composer.Companion.getEmpty()) {
                        remembered = (Function0) () -> {
                            // Back closes the About page.
                            activity.finish();
                            return Unit.INSTANCE;
                        };
                        composer.updateRememberedValue(remembered);
                    }
                    AboutScreenKt.AboutScreen((Function0) remembered, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
