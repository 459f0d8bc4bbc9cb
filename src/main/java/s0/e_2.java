package s0;

import androidx.compose.ui.graphics.vector.ImageVector;

/** The cached Rounded.Language vector. */
public final class e_2 {
    public static ImageVector c;
}
