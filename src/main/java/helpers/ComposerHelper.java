/*
 * Folds one long into a running int hash: Long.hashCode(1) is 1, so value 1, hash 2 and factor 31
 * give (2 + 1) * 31 = 93.
 */
package helpers;

/** R8's outlined step of a generated hashCode: adds the value's hash, then multiplies. */
public final class ComposerHelper {
    private ComposerHelper() {
    }

    public static int combine(long value, int hash, int factor) {
        return (hash + Long.hashCode(value)) * factor;
    }
}
