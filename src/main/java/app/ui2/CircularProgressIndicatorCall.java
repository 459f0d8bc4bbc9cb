/*
 * A static Java entry point to the indeterminate circular progress indicator.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** material3 CircularProgressIndicator (indeterminate) as the app calls it. */
public final class CircularProgressIndicatorCall {
    private CircularProgressIndicatorCall() {
    }

    /** R8 dropped the default mask, always 58 (color, trackColor, strokeCap and gapSize keep their defaults). */
    public static void circularProgressIndicator(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, float gapSize,
            Composer composer, int changed) {
        // The caller's changed flags are replaced by 0, and the fixed mask 58 is always passed,
        // whatever arguments arrive.
        ComposeBridgesKt.circularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap, gapSize, 58, composer, 0);
    }
}
