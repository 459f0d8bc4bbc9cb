/*
 * Exposes the library's LocalColorScheme composition local to Java as a static field, read once
 * when the class initialises.
 */
package app.ui2;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** LocalColorScheme (internal to material3 for Kotlin callers). */
public final class ColorSchemeLocal {
    public static final ProvidableCompositionLocal<ColorScheme> LocalColorScheme = ColorSchemeKt.getLocalColorScheme();

    private ColorSchemeLocal() {
    }
}
