/*
 * A static entry point to AnimatedVisibility that derives the defaults mask from which optional
 * arguments are null.
 */
package androidx.compose.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

/** AnimatedVisibility for lowered callers; a null modifier or label takes its default. */
public final class AnimatedVisibilityCalls {
    public static void animatedVisibility(boolean visible, Modifier modifier, EnterTransition enter, ExitTransition exit, String label, Function3 content, Composer composer, int changed) {
        // 2 marks the modifier and 16 the label as defaulted, so both null gives 18 and neither
        // gives 0.
        AnimatedVisibilityKt.AnimatedVisibility(visible, modifier, enter, exit, label, content, composer, changed,
                (modifier == null ? 2 : 0) | (label == null ? 16 : 0));
    }
}
