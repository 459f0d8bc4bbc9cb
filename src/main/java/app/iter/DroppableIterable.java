package app.iter;

import app.iter.i_2;

public interface DroppableIterable extends i_2 {
    /**
     * EmptyIterable implements this by returning its shared empty instance.
     */
    i_2 drop(int count);
}
