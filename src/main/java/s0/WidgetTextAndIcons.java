/*
 * Passes text, modifier, style and maxLines straight to Glance's Text with the caller's composer,
 * changed flags and defaults mask, and keeps two static vector slots that stay null until
 * assigned.
 */
package s0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.glance.GlanceModifier;
import androidx.glance.text.TextKt;
import androidx.glance.text.TextStyle;

/** Glance Text for lowered callers, and the cached Rounded.GridOn and Rounded.TableChart vectors. */
public final class WidgetTextAndIcons {
    public static ImageVector gridOnIcon;
    public static ImageVector tableChartIcon;

    public static void text(String text, GlanceModifier modifier, TextStyle style, int maxLines, Composer composer, int changed, int defaults) {
        TextKt.Text(text, modifier, style, maxLines, composer, changed, defaults);
    }
}
