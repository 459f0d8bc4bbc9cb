/*
 * Declares item access by index within a coroutine continuation, plus count, size, placeholder and
 * offset queries.
 */
package app.lazylist;

import kotlin.coroutines.Continuation;

public interface LazyItemsProvider {

    Object getItem(int index, Continuation scope);

    int getItemCount();

    float getMaxSize();

    float getAverageItemSize();

    androidx.compose.ui.semantics.CollectionInfo getPlaceholder();

    int getScrollOffset();
}
