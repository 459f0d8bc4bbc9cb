/*
 * A mutable static slot for one vector, shared by all readers and null until assigned.
 */
package s0;

import androidx.compose.ui.graphics.vector.ImageVector;

/** The cached Rounded.Settings vector (built on first use by the main screen). */
public final class SettingsIconCache {
    private SettingsIconCache() {
    }

    public static ImageVector settingsIcon;
}
