package app.widget2;

import r1.ColorValues;

import w.Preconditions;

public abstract class PaddingDefaults {

    public static final int ZERO;

    static {
        ZERO = 0;
        ColorValues.fromArgb(4284900966L);
        float padding = 0;
        // Every operand tests the same value. A padding of 0 passes; a negative one reaches fail.
        if (((padding >= 0.0F ? 1 : 0) & ((padding >= 0.0F ? 1 : 0) & (padding >= 0.0F ? 1 : 0) & (padding >= 0.0F ? 1 : 0))) == 0) {
            Preconditions.fail("Padding must be non-negative");
        }
    }
}
