package s0;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.InfoKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function1;

/** Cached Rounded.Polyline (d, by sui2), Rounded.ChevronLeft (a_3) and Rounded.EditCalendar (b) vectors, an icon, and LazyRow for lowered callers. */
public final class d_2 {
    private d_2() {
    }

    public static ImageVector d;
    public static ImageVector a_3;
    public static ImageVector b;

    /** The info icon. */
    public static ImageVector i() {
        return InfoKt.getInfo(Icons.Rounded.INSTANCE);
    }

    /** LazyRow; R8 dropped reverseLayout (false). changed and mask use LazyRow's own parameter positions. */
    public static void c(Modifier modifier, LazyListState state, PaddingValues contentPadding, Arrangement.Horizontal arrangement,
            Alignment.Vertical verticalAlignment, FlingBehavior flingBehavior, boolean userScrollEnabled,
            OverscrollEffect overscrollEffect, Function1 content, Composer composer, int changed, int mask) {
        LazyDslKt.LazyRow(modifier, state, contentPadding, false, arrangement, verticalAlignment, flingBehavior, userScrollEnabled,
                overscrollEffect, content, composer, changed, mask);
    }
}
