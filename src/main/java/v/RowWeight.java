/*
 * Builds a bare Modifier that holds a Row weight. Fill is always true, so the child takes its
 * whole weighted share of the width.
 */
package v;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

/** The outlined Row-child weight for lowered Row content: Modifier.weight(weight) in a RowScope. */
public final class RowWeight {
    private RowWeight() {
    }

    public static Modifier weight(float weight) {
        return RowScopeInstance.INSTANCE.weight(Modifier.Companion, weight, true);
    }
}
