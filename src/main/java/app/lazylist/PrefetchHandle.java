/*
 * Handle to a scheduled prefetch that the caller can cancel or mark complete.
 */
package app.lazylist;

public interface PrefetchHandle {

    void cancel();

    void complete();
}
