package app.theme;

import androidx.compose.material3.Typography;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import app.ui2.ComposeBridgesKt;

/**
 * Shared typography passed to every scheme. Only the body style is set, and the other slots are
 * chosen by the int mask given with it.
 */
public abstract class ThemeDefaults {
    public static final Typography Typography;

    static {
        FontWeight font = FontWeight.Companion.getNormal();
        // Size 16 with line height 24 gives a line spacing of 1.5 times the font size. Letter
        // spacing is 0.5.
        long fontSize = TextUnitKt.getSp(16);
        long lineHeight = TextUnitKt.getSp(24);
        long letterSpacing = TextUnitKt.getSp(0.5);
        TextStyle bodyStyle = ComposeBridgesKt.textStyle(0L, fontSize, font,
                letterSpacing, 0, lineHeight, 16645977);
        Typography = ComposeBridgesKt.typography(bodyStyle, 32255);
    }
}
