/*
 * Resolves a modifier's composed elements against the current composer, giving the concrete
 * modifier a layout node can store; only the argument order differs from the library call.
 */
package k1;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/** materializeModifier for lowered layout code (Kotlin can't name it: it is internal, published for inlining). */
public final class ModifierMaterializer {
    private ModifierMaterializer() {
    }

    public static Modifier materializeModifier(Modifier modifier, Composer composer) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
