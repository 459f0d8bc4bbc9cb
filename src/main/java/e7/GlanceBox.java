/*
 * Static pass-through to Glance's Box, so Java code can call the composable with its own composer,
 * changed flags and defaults mask.
 */
package e7;

import androidx.compose.runtime.Composer;
import androidx.glance.GlanceModifier;
import androidx.glance.layout.Alignment;
import androidx.glance.layout.BoxKt;
import kotlin.jvm.functions.Function2;

/** Glance Box for lowered callers. */
public final class GlanceBox {
    public static void box(GlanceModifier modifier, Alignment contentAlignment, Function2 content, Composer composer, int changed, int defaults) {
        BoxKt.Box(modifier, contentAlignment, content, composer, changed, defaults);
    }
}
