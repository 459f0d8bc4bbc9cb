/*
 * Immutable pair of a column index and a weekday number with value equality. Two instances are
 * equal when both col and weekDay match, and hashCode is 31 * col + weekDay, so equal objects hash
 * alike.
 */
package app.schedule;



public final class WeekInfo {
    public final int col;
    public final int weekDay;


    public WeekInfo(int col, int weekDay) {
        this.col = col;
        this.weekDay = weekDay;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WeekInfo)) {
            return false;
        }
        WeekInfo weekinfo = (WeekInfo)o;
        if (this.col != weekinfo.col) {
            return false;
        }
        return this.weekDay == weekinfo.weekDay;
    }

    @Override
    public final int hashCode() {
        // For example, col 2 and weekDay 3 hash to 2 * 31 + 3 = 65.
        return Integer.hashCode(this.weekDay) + Integer.hashCode(this.col) * 31;
    }

    @Override
    public final String toString() {
        return "WeekInfo(col=" + this.col + ", weekDay=" + this.weekDay + ")";
    }
}
