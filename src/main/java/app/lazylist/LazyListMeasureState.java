/*
 * Read-only view of lazy list state: indices, scroll position, item count and scrolling flag.
 */
package app.lazylist;

public interface LazyListMeasureState {

    boolean isScrolling();

    int getLastIndex();

    int getFirstVisibleIndex();

    int getScrollPosition();

    int getLazyItemCount();
}
