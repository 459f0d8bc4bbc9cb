/*
 * Gives Java code a remembered ScrollState that starts at scroll position 0 and keeps its position
 * across recompositions of the calling group.
 */
package e9;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;

/** rememberScrollState() for lowered callers. */
public final class ScrollStateRemember {
    private ScrollStateRemember() {
    }

    public static ScrollState rememberScrollState(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }
}
