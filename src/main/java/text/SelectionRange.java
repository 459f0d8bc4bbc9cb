/*
 * Wraps one packed long and decodes it statically: start is the arithmetic shift of the high half,
 * and end is the low half truncated to int.
 */
package text;

/**
 * A text selection packed as Compose's TextRange packs it: start in the high 32 bits, end in the low 32.
 */
public final class SelectionRange {

    public final long packed;

    public SelectionRange(long packed) {
        this.packed = packed;
    }

    public static int start(long packed) {
        return (int) (packed >> 32);
    }

    public static int end(long packed) {
        return (int) packed;
    }

    /**
     * (5L << 32) | 5 is collapsed, while (3L << 32) | 7 is not, with start 3 and end 7.
     */
    public static boolean isCollapsed(long packed) {
        return start(packed) == end(packed);
    }
}
