/*
 * Passes a Java TopAppBar call to the ComposeBridgesKt topAppBar bridge, keeping its eight content
 * parameters in order, including the expanded height as a float.
 */
package app.ui2;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** material3 TopAppBar as the app calls it. */
public final class TopAppBarCall {
    private TopAppBarCall() {
    }

    public static void topAppBar(Function2 title, Modifier modifier, Function2 navigationIcon, Function3 actions, float expandedHeight,
            WindowInsets windowInsets, TopAppBarColors colors, TopAppBarScrollBehavior scrollBehavior, Composer composer,
            int changed, int mask) {
        // The mask moves up to directly follow scrollBehavior, followed by the composer and a
        // single zero int.
        ComposeBridgesKt.topAppBar(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors, scrollBehavior,
                mask, composer, 0);
    }
}
