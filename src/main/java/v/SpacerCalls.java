/*
 * Emits a Spacer with the given modifier and always passes zero change bits, so Compose compares
 * the modifier itself.
 */
package v;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Spacer for lowered callers. */
public final class SpacerCalls {
    public static void spacer(Modifier modifier, Composer composer) {
        SpacerKt.Spacer(modifier, composer, 0);
    }
}
