package app.ui2;

import androidx.compose.material3.ToggleButtonColors;
import androidx.compose.runtime.Composer;

/** ToggleButtonDefaults as the app calls it. */
public final class aa_2 {
    private aa_2() {
    }

    /** toggleButtonColors(containerColor, contentColor); R8 dropped the other colours and the ints. */
    public static ToggleButtonColors d(long containerColor, long contentColor, Composer composer) {
        return ComposeBridgesKt.toggleButtonColors(containerColor, contentColor, composer, 0);
    }
}
