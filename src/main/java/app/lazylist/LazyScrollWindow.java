/*
 * Snapshot state whose range only changes when the index moves to a different window. The
 * constructor and updateIndex round the index down to a multiple of chunkSize and extend it by
 * prefetchDistance each way, clamping the low end at 0. Structural equality means readers are not
 * notified when a new index gives an equal range.
 */
package app.lazylist;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

// Holds the range of indices around the current index, aligned to chunkSize and widened by prefetchDistance
public final class LazyScrollWindow implements State {
    public final int chunkSize;
    public final int prefetchDistance;
    public final MutableState state;
    public int currentIndex;

    public LazyScrollWindow(int index0, int chunkSize, int prefetchDistance) {
        this.chunkSize = chunkSize;
        this.prefetchDistance = prefetchDistance;
        // With chunkSize 10 and prefetchDistance 5, index 23 gives first index 20 and range 15
        // until 35; index 3 gives 0 until 15. chunkSize 0 makes the division throw
        // ArithmeticException.
        var firstIndex = index0 / chunkSize * chunkSize;
        var range = RangesKt.until(
                Math.max(firstIndex - prefetchDistance, 0),
                firstIndex + chunkSize + prefetchDistance
        );
        state = SnapshotStateKt.mutableStateOf(range, SnapshotStateKt.structuralEqualityPolicy());
        currentIndex = index0;
    }

    public final void updateIndex(int index) {
        // An unchanged index skips the recomputation and the state write.
        if (index != currentIndex) {
            currentIndex = index;
            var firstIndex = index / chunkSize * chunkSize;
            var range = RangesKt.until(
                    Math.max(firstIndex - prefetchDistance, 0),
                    firstIndex + chunkSize + prefetchDistance
            );
            state.setValue(range);
        }
    }

    @Override
    public final Object getValue() {
        return (IntRange)state.getValue();
    }
}
