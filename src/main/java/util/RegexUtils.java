/*
 * Forwards to Compose text's ellipsis padding helpers. For the given line index and paint, it
 * returns the blank width that an ellipsized layout line leaves at its start or at its end.
 */
package util;

import android.graphics.Paint;
import android.text.Layout;
import androidx.compose.ui.text.android.style.IndentationFixSpan_androidKt;

/**
 * The blank space an ellipsis leaves on either side of a layout line (Compose text's helpers).
 */
public final class RegexUtils {

    public static float lineStartPadding(Layout layout, int line, Paint paint) {
        return IndentationFixSpan_androidKt.getEllipsizedLeftPadding(layout, line, paint);
    }

    public static float lineEndPadding(Layout layout, int line, Paint paint) {
        return IndentationFixSpan_androidKt.getEllipsizedRightPadding(layout, line, paint);
    }
}
