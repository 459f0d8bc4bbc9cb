/*
 * Animates a colour, given as its packed long, toward targetValue and returns the animated State.
 */
package m;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import app.ui2.ComposeBridgesKt;

/** animateColorAsState for lowered callers (the colour as its packed long). */
public final class ColorAnimationBridge {
    private ColorAnimationBridge() {
    }

    public static State animateColorAsState(long targetValue, AnimationSpec animationSpec, Composer composer, int changed) {
        // The mask keeps only bits 1 to 6 of changed, so 0b10000011 becomes 0b10.
        return ComposeBridgesKt.animateColorAsState(targetValue, animationSpec, composer, changed & 0b1111110);
    }
}
