/*
 * Validated prefetch range: startIndex must be at least 0 and size at least 1, so empty ranges are
 * rejected at construction.
 */
package app.lazylist;

public final class PrefetchRange {
    public final int startIndex;
    public final int size;
    public final LazyItemDescriptor itemProvider;

    public PrefetchRange(int startIndex, int size, LazyItemDescriptor itemProvider) {
        this.startIndex = startIndex;
        this.size = size;
        this.itemProvider = itemProvider;

        if (startIndex < 0) {
            androidx.compose.foundation.internal.InlineClassHelperKt.throwIllegalArgumentException("startIndex should be >= 0");
        }
        if (size <= 0) {
            androidx.compose.foundation.internal.InlineClassHelperKt.throwIllegalArgumentException("size should be > 0");
        }
    }
}
