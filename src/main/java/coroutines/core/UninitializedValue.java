/*
 * Supplies one unique sentinel object that marks a lazy value as not yet set.
 */
package coroutines.core;

public final class UninitializedValue {

    public static final UninitializedValue UNINITIALIZED = new UninitializedValue();
}
