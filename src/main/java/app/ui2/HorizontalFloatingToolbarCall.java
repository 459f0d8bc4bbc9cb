/*
 * Forwards a horizontal floating toolbar call from Java to the ComposeBridgesKt bridge of the same
 * name. Every argument and the Composer pass through unchanged, except the changed int.
 */
package app.ui2;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.FloatingToolbarColors;
import androidx.compose.material3.FloatingToolbarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function3;

/** HorizontalFloatingToolbar (expanded, no leading/trailing content); R8 dropped those parameters. */
public final class HorizontalFloatingToolbarCall {
    private HorizontalFloatingToolbarCall() {
    }

    /** A zero elevation, a null padding or shape keeps the toolbar's default. */
    public static void horizontalFloatingToolbar(Modifier modifier, FloatingToolbarColors colors, PaddingValues contentPadding,
            FloatingToolbarScrollBehavior scrollBehavior, Shape shape, float expandedShadowElevation,
            float collapsedShadowElevation, Function3 content, Composer composer, int changed) {
        // Only bits 1 to 3 of changed go on: a caller value of 0b10111 arrives as 0b0110.
        ComposeBridgesKt.horizontalFloatingToolbar(modifier, colors, contentPadding, scrollBehavior, shape,
                expandedShadowElevation, collapsedShadowElevation, content, composer, changed & 0b1110);
    }
}
