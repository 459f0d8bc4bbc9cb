/*
 * Exposes Compose's single ColumnScope instance so Java code can reach Column child modifiers
 * without sitting inside a Column content lambda.
 */
package v;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;

/** The ColumnScope that lowered Column content uses for weight() and align(). */
public final class ColumnContentScope {
    private ColumnContentScope() {
    }

    public static final ColumnScope scope = ColumnScopeInstance.INSTANCE;
}
