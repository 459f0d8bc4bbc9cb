/*
 * Holds the composable pieces of the About page's top bar and two text-button slots, each a
 * Function2 over a Composer and its changed flags, chosen by kind. Kind 2 builds the top app bar
 * and nests a kind 0 instance with the same action as its navigation icon. Kind 0 draws an icon
 * button with the back icon that runs that action. Kind 1 re-invokes AboutScreenKt.AboutScreen
 * with the action. Kinds 3 and above draw a confirm or dismiss text button that runs it.
 */
package app.schedule.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.runtime.CompositionLocal;
import app.ui2.ComposeBridgesKt;
import app.ui2.TopAppBarCall;
import app.ui2.Material3Calls;

public final class ComposableSlot implements Function2 {
    /**
     * Selects the branch of invoke: 0 is the back icon button, 1 the About page, 2 the top bar, 3
     * the confirm button, and any other value the dismiss button.
     */
    public final int kind;
    /**
     * The click action that each branch runs or passes on; for the top bar it reaches the nested
     * icon button.
     */
    public final Function0 content;

    // The first argument is ignored; this constructor always creates kind 1.
    public ComposableSlot(int ignored, Function0 action) {
        this.kind = 1;
        this.content = action;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int kind = this.kind;
        Function0 action = this.content;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                Composer composeScope = (Composer) p0;
                int changed = (Integer) p1;
                // When the low two bits of changed equal 2 and skipping is allowed, skipToGroupEnd
                // keeps the earlier output; the other composing branches use the same test.
                boolean shouldCompose = (changed & 3) != 2;
                Composer composer = (Composer) composeScope;
                if (composer.shouldExecute(shouldCompose, changed & 1)) {
                    Function2 icon = AboutScreenKt.backIconContent;
                    Material3Calls.iconButton(this.content, null, false, null, null, icon, composer, 1572864, 62);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer composeScope = (Composer) p0;
                ((Integer) p1).intValue();
                // Kind 1 ignores the incoming flags and always passes updateChangedFlags(1) on to
                // AboutScreen.
                AboutScreenKt.AboutScreen(action, composeScope, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 2: {
                Composer composeScope = (Composer) p0;
                int changed = (Integer) p1;
                boolean shouldCompose = (changed & 3) != 2;
                Composer composer = (Composer) composeScope;
                if (composer.shouldExecute(shouldCompose, changed & 1)) {
                    Function2 title = AboutScreenKt.topBarTitleContent;
                    // The navigation icon is a remembered lambda over a kind 0 slot, so the back
                    // button runs the same action as this bar.
                    ComposableLambda navigationIcon = ComposableLambdaKt.rememberComposableLambda(565441887, true, new ComposableSlot(action, 0, (byte) 0), composer, 54);
                    WindowInsets defaultInsets = null; // TopAppBarDefaults.windowInsets; the call below keeps the default (mask 442)
                    CompositionLocal colorSchemeLocal = ColorSchemeKt.getLocalColorScheme();
                    // The container color starts from the surface of the current color scheme,
                    // read through LocalColorScheme at this point in the tree.
                    long schemeColor = ComposeBridgesKt.surface((ColorScheme) composer.consume(colorSchemeLocal));
                    long unspecified = ComposeBridgesKt.unspecifiedColor();
                    TopAppBarColors defaults = ComposeBridgesKt.defaultTopAppBarColors((ColorScheme) composer.consume(colorSchemeLocal), composer, 0);
                    // 16L is the unspecified color; fall back to the defaults for those slots.
                    long containerColor = schemeColor == 16L ? ComposeBridgesKt.topAppBarColor(defaults, 0) : schemeColor;
                    // The other five slots all test the same unspecifiedColor value. If it equals
                    // 16L, each takes its own defaults entry, numbered 1 to 5 in the order
                    // scrolled, navigation, title, action, subtitle. Otherwise all five share that
                    // one value.
                    long scrolledColor = unspecified != 16L ? unspecified : ComposeBridgesKt.topAppBarColor(defaults, 1);
                    long navigationColor = unspecified != 16L ? unspecified : ComposeBridgesKt.topAppBarColor(defaults, 2);
                    long titleColor = unspecified != 16L ? unspecified : ComposeBridgesKt.topAppBarColor(defaults, 3);
                    long actionColor = unspecified != 16L ? unspecified : ComposeBridgesKt.topAppBarColor(defaults, 4);
                    long subtitleColor = unspecified == 16L ? ComposeBridgesKt.topAppBarColor(defaults, 5) : unspecified;
                    TopAppBarCall.topAppBar(title, null, navigationIcon, null, 0.0F, null, ComposeBridgesKt.topAppBarColors(containerColor, scrolledColor, navigationColor, titleColor, actionColor, subtitleColor), null, composer, 390, 442);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                Composer composeScope = (Composer) p0;
                int changed = (Integer) p1;
                boolean shouldCompose = (changed & 3) != 2;
                Composer composer = (Composer) composeScope;
                if (composer.shouldExecute(shouldCompose, changed & 1)) {
                    Function3 label = ScheduleDialogsKt.getConfirmButtonContent();
                    // Kind 3 takes its label from ScheduleDialogsKt, while the dismiss branch
                    // below takes its label from AboutScreenKt.
                    Material3Calls.textButton(this.content, null, false, null, null, null, label, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composeScope = (Composer) p0;
                int changed = (Integer) p1;
                boolean shouldCompose = (changed & 3) != 2;
                Composer composer = (Composer) composeScope;
                if (composer.shouldExecute(shouldCompose, changed & 1)) {
                    Function3 label = AboutScreenKt.dismissButtonContent;
                    Material3Calls.textButton(this.content, null, false, null, null, null, label, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * Unlike the two-argument constructor, this one keeps the given kind; the byte argument is not
     * stored.
     */
    public ComposableSlot(Function0 action, int kind, byte marker) {
        this.kind = kind;
        this.content = action;
    }
}
