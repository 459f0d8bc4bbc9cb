package app.ui2;

import androidx.compose.material3.FloatingToolbarState;
import androidx.compose.runtime.saveable.Saver;

/** FloatingToolbarState's Saver (internal to material3, so reached from Java). */
public final class w3 {
    private w3() {
    }

    public static final Saver b = FloatingToolbarState.Companion.getSaver$material3();
}
