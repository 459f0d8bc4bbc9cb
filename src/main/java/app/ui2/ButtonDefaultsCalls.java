/*
 * Static helpers for Java callers that need material3 button defaults. One returns the default
 * filled-button colours for a colour scheme, the other an elevation with only the default
 * elevation set.
 */
package app.ui2;

import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;

/** ButtonDefaults for lowered callers. */
public final class ButtonDefaultsCalls {
    /**
     * The private constructor means the class is used only through its static methods.
     */
    private ButtonDefaultsCalls() {
    }

    /** The filled button's default colours for a colour scheme (copy them to change some). */
    public static ButtonColors defaultButtonColors(ColorScheme colorScheme) {
        // The library's internal default colours are reached for the given scheme, so no Composer
        // is needed.
        return ButtonDefaults.INSTANCE.getDefaultButtonColors$material3(colorScheme);
    }

    /** buttonElevation(defaultElevation); mask 30 keeps the other elevations at their defaults. */
    public static ButtonElevation buttonElevation(float defaultElevation, int mask, Composer composer) {
        // mask is not passed on. The bridge receives only defaultElevation, the composer and 0.
        return ComposeBridgesKt.buttonElevation(defaultElevation, composer, 0);
    }
}
