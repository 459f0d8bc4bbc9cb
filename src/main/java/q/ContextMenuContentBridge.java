/*
 * Renders a context menu scope's content with the given colours by calling its module-internal
 * function under its published JVM name.
 */
package q;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.runtime.Composer;

/** ContextMenuScope.Content (internal to foundation) for lowered callers. */
public final class ContextMenuContentBridge {
    private ContextMenuContentBridge() {
    }

    public static void content(ContextMenuScope scope, ContextMenuColors colors, Composer composer, int changed) {
        scope.Content$foundation_release(colors, composer, changed);
    }
}
