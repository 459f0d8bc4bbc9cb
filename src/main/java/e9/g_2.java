package e9;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.rounded.ArrowBackKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

/** rememberScrollState() for lowered callers. */
public final class g_2 {
    private g_2() {
    }

    public static ScrollState q0(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    /** A cached icon getter; taken as Icons.AutoMirrored.Rounded.ArrowBack (no name survives R8). */
    public static ImageVector h0() {
        return ArrowBackKt.getArrowBack(Icons.AutoMirrored.Rounded.INSTANCE);
    }
}
