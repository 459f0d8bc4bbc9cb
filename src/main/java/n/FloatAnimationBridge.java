/*
 * Animates a float toward targetValue and returns the animated State, with the visibility
 * threshold fixed at 0.01 and no label or finished listener; callers still supply the changed
 * flags and defaults mask.
 */
package n;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

/** animateFloatAsState for lowered callers; R8 dropped visibilityThreshold, label and finishedListener (mask 28). */
public final class FloatAnimationBridge {
    private FloatAnimationBridge() {
    }

    public static State animateFloatAsState(float targetValue, AnimationSpec animationSpec, Composer composer, int changed, int mask) {
        return AnimateAsStateKt.animateFloatAsState(targetValue, animationSpec, 0.01f, null, null, composer, changed, mask);
    }
}
