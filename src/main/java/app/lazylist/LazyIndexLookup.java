/*
 * Function object whose behaviour depends on mode, both modes reading the current provider from
 * itemsProvider.B. Mode 0 maps an item key to its position by linear scan, returning -1 when
 * absent. Any other mode treats the argument as an index, reports an out-of-range index through
 * u.b_2, then hands the holder and index to e0_2.x with the holder's coroutine scope and returns
 * true.
 */
package app.lazylist;

import c8.e0_2;

import r7.c_2;

import app.ui2.n2_2;

import app.lazylist.p0;
import app.lazylist.v_2;

public final class LazyIndexLookup implements c_2 {
    public final int mode;
    public final p0 itemsProvider;

    public LazyIndexLookup(p0 itemsProvider, int mode) {
        this.mode = mode;
        this.itemsProvider = itemsProvider;
    }

    @Override
    public final Object invoke(Object item) {
        switch (mode) {
            case 0:
                v_2 state = (v_2) itemsProvider.B.invoke();
                int itemsCount = state.a();
                for (int i = 0; i < itemsCount; i++) {
                    // Keys are compared with equals, and the first match wins, so a key at
                    // position 3 yields 3 after four comparisons.
                    if (state.b(i).equals(item)) {
                        return i;
                    }
                }
                return -1;
            default:
                Integer index = (Integer) item;
                p0 holder = itemsProvider;
                v_2 itemProvider = (v_2) holder.B.invoke();
                int itemCount = itemProvider.a();
                // Valid indices run from 0 to count minus 1; with 5 items, index 5 fails and is
                // reported as out of bounds [0, 5).
                if (index < 0 || index >= itemCount) {
                    String errorMessage = "Can't scroll to index " + index + ", it is out of bounds [0, " + itemProvider.a() + ')';
                    u.b_2.a(errorMessage);
                }
                e0_2.x(holder.getCoroutineScope(), null, null, new n2_2(holder, index, null, 1), 3);
                return Boolean.TRUE;
        }
    }
}
