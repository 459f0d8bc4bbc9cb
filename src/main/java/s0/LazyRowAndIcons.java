/*
 * Three static vector slots and a LazyRow pass-through that forwards every argument unchanged
 * except reverseLayout, which it fixes to false.
 */
package s0;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function1;

/** Cached Rounded.Polyline (by sui2), Rounded.ChevronLeft and Rounded.EditCalendar vectors, and LazyRow for lowered callers. */
public final class LazyRowAndIcons {
    private LazyRowAndIcons() {
    }

    /**
     * Each slot is null until some code assigns a built vector; nothing here builds or resets
     * them.
     */
    public static ImageVector polylineIcon;
    public static ImageVector chevronLeftIcon;
    public static ImageVector editCalendarIcon;

    /** LazyRow; R8 dropped reverseLayout (false). changed and mask use LazyRow's own parameter positions. */
    public static void lazyRow(Modifier modifier, LazyListState state, PaddingValues contentPadding, Arrangement.Horizontal arrangement,
            Alignment.Vertical verticalAlignment, FlingBehavior flingBehavior, boolean userScrollEnabled,
            OverscrollEffect overscrollEffect, Function1 content, Composer composer, int changed, int mask) {
        // Items always run from the start edge to the end edge; userScrollEnabled, flingBehavior
        // and overscrollEffect come from the caller unchanged.
        LazyDslKt.LazyRow(modifier, state, contentPadding, false, arrangement, verticalAlignment, flingBehavior, userScrollEnabled,
                overscrollEffect, content, composer, changed, mask);
    }
}
