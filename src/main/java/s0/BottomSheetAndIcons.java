/*
 * Two static vector slots that stay null until assigned, and a pass-through that hands the sheet's
 * modifier, dismiss callback, state, drag handle and content to the shared modal bottom sheet
 * bridge.
 */
package s0;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.ui2.ComposeBridgesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** The cached Rounded.Language and Rounded.ChevronRight vectors; ModalBottomSheet for lowered callers (by screens). */
public final class BottomSheetAndIcons {
    public static ImageVector languageIcon;
    public static ImageVector chevronRightIcon;

    public static void modalBottomSheet(Modifier modifier, Function0 onDismissRequest, SheetState sheetState, Function2 dragHandle,
            Function3 content, Composer composer, int changed) {
        ComposeBridgesKt.modalBottomSheet(modifier, onDismissRequest, sheetState, dragHandle, content, composer, changed);
    }
}
