package app.theme;

import app.dispatch.d0_2;

import t2.n0_2;

import app.ui2.pa;

import x2.k_2;

/**
 * Shared typography passed to every scheme. Only the body style is set, and the other slots are
 * chosen by the int mask given to pa.
 */
public abstract class ThemeDefaults {
    public static final pa Typography;

    static {
        k_2 font = k_2.R;
        // Size 16 with line height 24 gives a line spacing of 1.5 times the font size. Letter
        // spacing is 0.5.
        long fontSize = d0_2.E(16);
        long lineHeight = d0_2.E(24);
        long letterSpacing = d0_2.D(0.5);
        n0_2 bodyStyle = new n0_2(0L, fontSize, font,
                letterSpacing, 0, lineHeight, 16645977);
        Typography = new pa(bodyStyle, 32255);
    }
}
