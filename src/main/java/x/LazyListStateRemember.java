/*
 * Remembers, through the given composer, a list scroll state that starts at the first item with no
 * scroll offset. Changed and mask pass through unaltered, so the caller's mask decides which start
 * arguments count as defaults.
 */
package x;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.Composer;

/** rememberLazyListState for lowered callers; R8 dropped the two start positions (mask 3 keeps them at 0). */
public final class LazyListStateRemember {
    private LazyListStateRemember() {
    }

    public static LazyListState rememberAtStart(int changed, int mask, Composer composer) {
        return LazyListStateKt.rememberLazyListState(0, 0, composer, changed, mask);
    }
}
