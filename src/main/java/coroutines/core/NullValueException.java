/*
 * A NullPointerException subtype that adds no fields or constructors of its own.
 */
package coroutines.core;

public final class NullValueException extends NullPointerException {
}
