/*
 * Wraps an int with equality and hashing on that int; toString gives "Hour" for 0, "Minute" for 1
 * and an empty string for any other value.
 */
package app.ui2;

// Hour (0) or minute (1) selection
public final class TimeField
{
    public final int unit;

    public TimeField(int unit)
    {
        this.unit = unit;
    }

    @Override
    public boolean equals(Object other)
    {
        // null fails the instanceof test, so equals(null) is false.
        if(!(other instanceof TimeField))
            return false;
        else
        {
            var field = (TimeField) other;
            return unit == field.unit;
        }
    }

    @Override
    public int hashCode()
    {
        return Integer.hashCode(unit);
    }

    @Override
    public String toString()
    {
        return unit == 0 ? "Hour" : unit == 1 ? "Minute" : "";
    }
}
