/*
 * Forwards a Java Icon call to the icon bridge. The caller's mask becomes the bridge's default
 * mask, and 0 replaces changed.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

/** material3 Icon(ImageVector) as the app calls it. */
public final class IconCall {
    private IconCall() {
    }

    public static void icon(ImageVector imageVector, String contentDescription, Modifier modifier, long tint, Composer composer,
            int changed, int mask) {
        // Bit 2 of mask keeps the default modifier and bit 3 the LocalContentColor tint.
        ComposeBridgesKt.icon(imageVector, contentDescription, modifier, tint, mask, composer, 0);
    }
}
