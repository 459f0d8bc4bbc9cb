/*
 * Immutable column and weekday pair. It counts as equal to another WeekInfoCopy only when both
 * fields match, and hashCode derives from the same two fields, so it works as a hash key.
 */
package app.schedule;



public final class WeekInfoCopy {
    public final int col;
    public final int weekDay;


    public WeekInfoCopy(int col, int weekDay) {
        this.col = col;
        this.weekDay = weekDay;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WeekInfoCopy)) {
            return false;
        }
        WeekInfoCopy weekinfo = (WeekInfoCopy)o;
        if (this.col != weekinfo.col) {
            return false;
        }
        return this.weekDay == weekinfo.weekDay;
    }

    @Override
    public final int hashCode() {
        // For example, col 4 and weekDay 1 give 4 * 31 + 1 = 125, and col 0 with weekDay 5 gives
        // 5.
        return Integer.hashCode(this.weekDay) + Integer.hashCode(this.col) * 31;
    }

    @Override
    public final String toString() {
        return "WeekInfo(col=" + this.col + ", weekDay=" + this.weekDay + ")";
    }
}
