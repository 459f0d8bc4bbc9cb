/*
 * One process-wide vector slot, null until some code assigns it.
 */
package icons;

import androidx.compose.ui.graphics.vector.ImageVector;

/** The cached Rounded.ColorLens vector built by SupportScreenContent. */
public final class ColorLensCache {
    public static ImageVector cached;
}
