/*
 * Holds a default index of 0; the static initializer builds one all-zero Constraints value and
 * discards it.
 */
package app.lazylist;

public abstract class LazyDefaults {

    public static final int DEFAULT_INDEX = 0;
    static {
        androidx.compose.ui.unit.ConstraintsKt.Constraints(0, 0, 0, 0);
    }
}
