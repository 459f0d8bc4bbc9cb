/*
 * Immutable index pair with value equality, checked on construction: start must be at least 0 and
 * end at least start, so a one-item interval has start equal to end.
 */
package app.lazylist;

public final class LazyInterval {
    public final int start;
    public final int end;

    public LazyInterval(int start, int end) {
        this.start = start;
        this.end = end;
        boolean bl = start >= 0;
        if (!bl) {
            androidx.compose.foundation.internal.InlineClassHelperKt.throwIllegalArgumentException("negative start index");
        }
        // For example (2, 1) is rejected while (2, 2) is accepted.
        int n = end;
        bl = n >= start;
        if (!bl) {
            androidx.compose.foundation.internal.InlineClassHelperKt.throwIllegalArgumentException("end index greater than start");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof LazyInterval)) return false;
        LazyInterval other = (LazyInterval) obj;
        if (start != other.start) return false;
        return end == other.end;
    }

    @Override
    public final int hashCode() {
        // Combines both fields with the usual 31 multiplier, consistent with equals.
        int result = Integer.hashCode(start);
        result = result * 31 + Integer.hashCode(end);
        return result;
    }

    @Override
    public final String toString() {
        return new StringBuilder("Interval(start=").append(start).append(", end=").append(end).append(')').toString();
    }
}
