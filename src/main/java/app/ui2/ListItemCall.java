/*
 * Forwards a Java ListItem call to the listItem bridge in ComposeBridgesKt, passing the content
 * slots, colours and elevations through in order.
 */
package app.ui2;

import androidx.compose.material3.ListItemColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

/** ListItem; R8 dropped overlineContent. `mask` is the real ListItem's default mask. */
public final class ListItemCall {
    private ListItemCall() {
    }

    public static void listItem(Function2 headlineContent, Modifier modifier, Function2 supportingContent, Function2 leadingContent,
            Function2 trailingContent, ListItemColors colors, float tonalElevation, float shadowElevation, Composer composer,
            int changed, int mask) {
        // mask goes in as the bridge's default mask ahead of the Composer, and 0 takes the place
        // of changed.
        ComposeBridgesKt.listItem(headlineContent, modifier, supportingContent, leadingContent, trailingContent, colors,
                tonalElevation, shadowElevation, mask, composer, 0);
    }
}
