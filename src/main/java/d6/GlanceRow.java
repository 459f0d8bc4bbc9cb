/*
 * Static entry that passes a modifier, row content, composer and change flags unchanged to
 * glanceRow in ComposeBridgesKt.
 */
package d6;

import androidx.compose.runtime.Composer;
import androidx.glance.GlanceModifier;
import app.ui2.ComposeBridgesKt;
import kotlin.jvm.functions.Function3;

/** Glance Row with its default alignments, for lowered callers. */
public final class GlanceRow {
    public static void row(GlanceModifier modifier, Function3 content, Composer composer, int changed) {
        ComposeBridgesKt.glanceRow(modifier, content, composer, changed);
    }
}
