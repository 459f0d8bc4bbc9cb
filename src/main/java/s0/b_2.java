package s0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.glance.GlanceModifier;
import androidx.glance.text.TextKt;
import androidx.glance.text.TextStyle;

/** Glance Text for lowered callers, and the cached Rounded.GridOn (c) and Rounded.TableChart (e) vectors. */
public final class b_2 {
    public static ImageVector c;
    public static ImageVector e;

    public static void a(String text, GlanceModifier modifier, TextStyle style, int maxLines, Composer composer, int changed, int defaults) {
        TextKt.Text(text, modifier, style, maxLines, composer, changed, defaults);
    }
}
