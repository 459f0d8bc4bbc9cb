package s0;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.RefreshKt;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.ui2.ComposeBridgesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** The cached Rounded.Language (c) and Rounded.ChevronRight (a) vectors; Rounded.Refresh and ModalBottomSheet for lowered callers (by screens). */
public final class e_2 {
    public static ImageVector c;
    public static ImageVector a;

    public static ImageVector i() {
        return RefreshKt.getRefresh(Icons.Rounded.INSTANCE);
    }

    public static void b(Modifier modifier, Function0 onDismissRequest, SheetState sheetState, Function2 dragHandle,
            Function3 content, Composer composer, int changed) {
        ComposeBridgesKt.modalBottomSheet(modifier, onDismissRequest, sheetState, dragHandle, content, composer, changed);
    }
}
