/*
 * Gives Java code the remembered spline-based decay spec that fling animations use, passing zero
 * as the changed flags.
 */
package m;

import androidx.compose.animation.SplineBasedFloatDecayAnimationSpec_androidKt;
import androidx.compose.animation.core.DecayAnimationSpec;
import androidx.compose.runtime.Composer;

/** rememberSplineBasedDecay for lowered callers. */
public final class SplineDecayBridge {
    private SplineDecayBridge() {
    }

    public static DecayAnimationSpec rememberSplineBasedDecay(Composer composer) {
        return SplineBasedFloatDecayAnimationSpec_androidKt.rememberSplineBasedDecay(composer, 0);
    }
}
