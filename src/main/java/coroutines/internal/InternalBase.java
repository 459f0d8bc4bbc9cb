/*
 * Extends InternalCore with one flag constant, FLAG_NONE, whose value is zero.
 */
package coroutines.internal;

public abstract class InternalBase extends InternalCore {

    public static final int FLAG_NONE;

    static {
        FLAG_NONE = 0;
    }
}
