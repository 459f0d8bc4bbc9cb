/*
 * Exposes material3's LocalShapes composition local to Java callers as a static field, fetched
 * once when the class initialises.
 */
package app.ui2;

import androidx.compose.material3.Shapes;
import androidx.compose.material3.ShapesKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** LocalShapes (internal to material3 for Kotlin callers). */
public final class ShapesLocal {
    public static final ProvidableCompositionLocal<Shapes> LocalShapes = ShapesKt.getLocalShapes();

    private ShapesLocal() {
    }
}
