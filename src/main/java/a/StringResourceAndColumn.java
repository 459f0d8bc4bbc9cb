/*
 * Static helpers that forward to Compose's stringResource, with or without format arguments, and
 * to the app's glanceColumn bridge, always passing 0 as the changed flags of the string lookups.
 */
package a;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.glance.GlanceModifier;
import app.ui2.ComposeBridgesKt;
import kotlin.jvm.functions.Function3;

/** stringResource and the Glance Column (its alignments left at their defaults), for lowered callers. */
public final class StringResourceAndColumn {
    public static String stringResource(Composer composer, int id) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static String stringResourceWithArgs(int id, Object[] args, Composer composer) {
        return StringResources_androidKt.stringResource(id, args, composer, 0);
    }

    public static void glanceColumn(GlanceModifier modifier, int verticalAlignment, int horizontalAlignment, Function3 content, Composer composer, int changed, int defaults) {
        // Only the bits of changed that 0b1110 keeps reach the bridge, e.g. 0b10111 becomes
        // 0b0110; verticalAlignment, horizontalAlignment and defaults are not forwarded.
        ComposeBridgesKt.glanceColumn(modifier, content, composer, changed & 0b1110);
    }
}
