package app.lazylist;

import y0.i1_2;
import y0.q2_2;

// Holds the range of indices around the current index, aligned to chunkSize and widened by prefetchDistance
public final class LazyScrollWindow implements q2_2 {
    public final int chunkSize;
    public final int prefetchDistance;
    public final i1_2 state;
    public int currentIndex;

    public LazyScrollWindow(int index0, int chunkSize, int prefetchDistance) {
        this.chunkSize = chunkSize;
        this.prefetchDistance = prefetchDistance;
        // Example: index0 25, chunkSize 10, prefetchDistance 5 gives firstIndex 20 and bounds 15
        // and 35; chunkSize 0 throws ArithmeticException.
        var firstIndex = index0 / chunkSize * chunkSize;
        var range = s0.b_2.s(
                Math.max(firstIndex - prefetchDistance, 0),
                firstIndex + chunkSize + prefetchDistance
        );
        state = new i1_2(range, y0.u0_2.Y);
        currentIndex = index0;
    }

    public final void updateIndex(int index) {
        // The range is recomputed and written only when the index actually changes.
        if (index != currentIndex) {
            currentIndex = index;
            var firstIndex = index / chunkSize * chunkSize;
            var range = s0.b_2.s(
                    Math.max(firstIndex - prefetchDistance, 0),
                    firstIndex + chunkSize + prefetchDistance
            );
            state.setValue(range);
        }
    }

    @Override
    public final Object getValue() {
        return (w7.d_2)state.getValue();
    }
}
