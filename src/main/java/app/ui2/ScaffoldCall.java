/*
 * Passes a Java Scaffold call to the ComposeBridgesKt scaffold bridge with its ten content
 * parameters unchanged. The colours travel as longs and the FAB position as an int.
 */
package app.ui2;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** material3 Scaffold as the app calls it. */
public final class ScaffoldCall {
    private ScaffoldCall() {
    }

    public static void scaffold(Modifier modifier, Function2 topBar, Function2 bottomBar, Function2 snackbarHost,
            Function2 floatingActionButton, int floatingActionButtonPosition, long containerColor, long contentColor,
            WindowInsets contentWindowInsets, Function3 content, Composer composer, int changed, int mask) {
        // The mask moves up to directly follow content, followed by the composer and two zero
        // ints.
        ComposeBridgesKt.scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, floatingActionButtonPosition,
                containerColor, contentColor, contentWindowInsets, content, mask, composer, 0, 0);
    }
}
