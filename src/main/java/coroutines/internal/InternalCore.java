package coroutines.internal;

/**
 * Base of InternalBase; it holds nothing itself.
 */
public abstract class InternalCore {
}
