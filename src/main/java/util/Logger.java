/*
 * Ends a failed null check by always throwing IllegalStateException that carries the given
 * message.
 */
package util;

/** The outlined `throw IllegalStateException(message)` that requireNotNull and checkNotNull end in. */
public final class Logger {
    private Logger() {
    }

    public static void error(String message) {
        throw new IllegalStateException(message);
    }
}
