package app.iter;

import e7.q_2;

import java.util.Iterator;

import app.iter.i_2;

public final class EmptyIterable implements i_2, DroppableIterable {
    public static final EmptyIterable EMPTY = new EmptyIterable();

    @Override
    public final i_2 drop(int count) {
        // Dropping from an empty sequence stays empty for any count, even a negative one.
        return EMPTY;
    }

    @Override
    public final Iterator iterator() {
        return q_2.B;
    }
}
