/*
 * Gives Java callers toggle-button colours built from just a container and a content colour,
 * passed as longs to the ComposeBridgesKt bridge along with the composer and a zero int.
 */
package app.ui2;

import androidx.compose.material3.ToggleButtonColors;
import androidx.compose.runtime.Composer;

/** ToggleButtonDefaults as the app calls it. */
public final class ToggleButtonDefaultsCalls {
    private ToggleButtonDefaultsCalls() {
    }

    /** toggleButtonColors(containerColor, contentColor); R8 dropped the other colours and the ints. */
    public static ToggleButtonColors toggleButtonColors(long containerColor, long contentColor, Composer composer) {
        return ComposeBridgesKt.toggleButtonColors(containerColor, contentColor, composer, 0);
    }
}
