/*
 * Forwards its arguments unchanged to glanceLazyColumn in ComposeBridgesKt, and holds a static
 * ImageVector slot.
 */
package c5;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.glance.GlanceModifier;
import app.ui2.ComposeBridgesKt;
import kotlin.jvm.functions.Function1;

/** Glance LazyColumn with its default alignment, for lowered callers, and the cached Filled.KeyboardArrowDown vector (keyboardArrowDownIcon). */
public final class GlanceLazyColumn {
    /**
     * Starts null; nothing in this class assigns it.
     */
    public static ImageVector keyboardArrowDownIcon;

    public static void lazyColumn(GlanceModifier modifier, Function1 content, Composer composer, int changed) {
        ComposeBridgesKt.glanceLazyColumn(modifier, content, composer, changed);
    }
}
