/*
 * Holds a zero int constant and, at class load, checks that a padding of 0 is non-negative.
 */
package app.widget2;

import androidx.compose.ui.graphics.ColorKt;

import androidx.compose.foundation.layout.internal.InlineClassHelperKt;

public abstract class PaddingDefaults {

    public static final int ZERO;

    static {
        ZERO = 0;
        ColorKt.Color(4284900966L);
        float padding = 0;
        // Each term is 1 when padding is at least zero, so the product is 0 only for a negative
        // padding, which 0 never is.
        if (((padding >= 0.0F ? 1 : 0) & ((padding >= 0.0F ? 1 : 0) & (padding >= 0.0F ? 1 : 0) & (padding >= 0.0F ? 1 : 0))) == 0) {
            InlineClassHelperKt.throwIllegalArgumentException("Padding must be non-negative");
        }
    }
}
