/*
 * Value wrapper around an int exit direction, with value-based equality and a readable name.
 * toString maps 0 to Bottom, 1 to Top and 2 to Start. Every other value, negatives included,
 * prints as End.
 */
package app.ui2;

public final class FloatingToolbarExitDirection {
    public final int direction;

    public FloatingToolbarExitDirection(int direction) {
        this.direction = direction;
    }

    @Override
    public boolean equals(Object other) {
        // Two instances are equal exactly when their ints match. hashCode hashes the same int, so
        // equal instances hash alike.
        if (other instanceof FloatingToolbarExitDirection && this.direction == ((FloatingToolbarExitDirection)other).direction) return true;
        return false;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.direction);
    }

    @Override
    public String toString() {
        int direction = this.direction;
        if (direction == 0) return "FloatingToolbarExitDirection.Bottom";
        if (direction == 1) return "FloatingToolbarExitDirection.Top";
        if (direction == 2) return "FloatingToolbarExitDirection.Start";
        return "FloatingToolbarExitDirection.End";
    }
}
