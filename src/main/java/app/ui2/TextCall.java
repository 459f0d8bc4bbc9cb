/*
 * Passes a Java Text call to the ComposeBridgesKt text bridge with its thirteen content parameters
 * in the same order. Colour, font size, letter spacing and line height travel as longs.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;

/** material3 Text(String) as the app calls it. */
public final class TextCall {
    private TextCall() {
    }

    /** mask: the real Text's default mask (bit i = its parameter i keeps the default). */
    public static void text(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight, long letterSpacing,
            TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyle style,
            Composer composer, int changed, int changed1, int mask) {
        // The mask moves up to directly follow style, followed by the composer and two zero ints.
        ComposeBridgesKt.text(text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow,
                softWrap, maxLines, minLines, style, mask, composer, 0, 0);
    }
}
