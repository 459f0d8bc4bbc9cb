/*
 * Sequence with no elements: iteration uses Kotlin's shared empty iterator, and drop returns the
 * same EMPTY instance for any count.
 */
package app.iter;


import java.util.Iterator;

import kotlin.collections.EmptyIterator;
import kotlin.sequences.Sequence;

public final class EmptyIterable implements Sequence, DroppableIterable {
    public static final EmptyIterable EMPTY = new EmptyIterable();

    @Override
    public final Sequence drop(int count) {
        return EMPTY;
    }

    @Override
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}
