package v;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;

/** The ColumnScope that lowered Column content uses for weight() and align(). */
public final class v_2 {
    private v_2() {
    }

    public static final ColumnScope a = ColumnScopeInstance.INSTANCE;
}
