package app.iter;

import java.util.Iterator;

import app.iter.c_2;
import app.iter.i_2;

public final class MappingIterator implements Iterator, s7.a_2 {
    public final Iterator sourceIterator;
    public final c_2 owner;

    public MappingIterator(c_2 owner) {
        this.owner = owner;
        // The source iterator is taken once, so each MappingIterator is a single pass.
        this.sourceIterator = ((i_2)owner.b).iterator();
    }

    @Override
    public final boolean hasNext() {
        return sourceIterator.hasNext();
    }

    @Override
    public final Object next() {
        // The mapping runs once per next call and never on hasNext.
        return ((r7.c_2)owner.c).invoke(sourceIterator.next());
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
