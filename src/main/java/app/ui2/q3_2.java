package app.ui2;

import androidx.compose.material3.FloatingToolbarColors;
import androidx.compose.material3.FloatingToolbarDefaults;
import androidx.compose.runtime.Composer;

/** FloatingToolbarDefaults.standardFloatingToolbarColors(). */
public final class q3_2 {
    private q3_2() {
    }

    public static FloatingToolbarColors a(Composer composer) {
        return FloatingToolbarDefaults.INSTANCE.standardFloatingToolbarColors(composer, 0);
    }
}
