package app.lazylist;

import app.ui2.n2_2;

public interface LazyItemsProvider {

    Object getItem(int index, n2_2 scope);

    int getItemCount();

    float getMaxSize();

    float getAverageItemSize();

    q2.b_2 getPlaceholder();

    int getScrollOffset();
}
