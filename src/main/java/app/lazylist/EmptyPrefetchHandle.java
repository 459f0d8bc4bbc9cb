/*
 * Shared prefetch handle whose cancel and complete do nothing, returned when no prefetch could be
 * scheduled.
 */
package app.lazylist;

public final class EmptyPrefetchHandle implements PrefetchHandle {
    public static final EmptyPrefetchHandle INSTANCE = new EmptyPrefetchHandle();
    @Override
    public final void cancel() { }
    @Override
    public final void complete() { }
}
