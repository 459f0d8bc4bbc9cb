/*
 * Tracks two running counts for one stream id, a total and an acknowledged amount. Both change
 * together under the object's monitor, and the unacknowledged amount is their difference.
 */
package app.flowcontrol;

public final class WindowCounter {
    public long total;
    public long acknowledged;
    public final int streamId;


    public WindowCounter(int streamId) {
        this.streamId = streamId;
    }

    // Bit 1 of flags zeroes delta, bit 2 zeroes increment (default-argument mask).
    public static void update(WindowCounter windowCounter, long delta, long increment, int flags) {
        if ((flags & 1) != 0) {
            delta = 0L;
        }
        if ((flags & 2) != 0) {
            increment = 0L;
        }
        // The checks and additions run under the same lock that getUnacknowledged takes, so a
        // synchronized reader never sees only one field changed. Negative amounts throw
        // IllegalStateException. For example, total 10 and acknowledged 4 with delta 3 and
        // increment 5 become 13 and 9.
        synchronized (windowCounter) {
            if (delta < 0L) {
                throw new IllegalStateException("Check failed.");
            }
            if (increment < 0L) {
                throw new IllegalStateException("Check failed.");
            }
            windowCounter.total += delta;
            windowCounter.acknowledged += increment;
            // Keeps acknowledged at or below total. The check runs after both additions.
            if (windowCounter.acknowledged > windowCounter.total) {
                throw new IllegalStateException("Check failed.");
            }
        }
    }

    /**
     * Locking here pairs with update, so the difference is taken from one consistent state and not
     * from a half-applied update.
     */
    public final synchronized long getUnacknowledged() {
        return this.total - this.acknowledged;
    }

    @Override
    public final String toString() {
        return "WindowCounter(streamId=" + this.streamId + ", total=" + this.total + ", acknowledged=" + this.acknowledged + ", unacknowledged=" + this.getUnacknowledged() + ")";
    }
}
