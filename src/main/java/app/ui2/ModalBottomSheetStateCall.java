/*
 * Gives Java callers material3's remembered modal sheet state. It always passes false and null as
 * the first two arguments and hands the caller's changed flags and mask through as they are.
 */
package app.ui2;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;

/** rememberModalBottomSheetState as the app calls it. */
public final class ModalBottomSheetStateCall {
    private ModalBottomSheetStateCall() {
    }

    public static SheetState rememberModalBottomSheetState(int changed, int mask, Composer composer) {
        return ModalBottomSheetKt.rememberModalBottomSheetState(false, null, composer, changed, mask);
    }
}
