/*
 * An Error for operations not implemented, with either a default message or one the caller
 * supplies.
 */
package coroutines.core;

public final class NotImplementedError extends Error {
    public NotImplementedError() {
        super("An operation is not implemented.");
    }

    public NotImplementedError(String message) {
        super(message);
    }
}
