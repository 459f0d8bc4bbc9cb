package app.iter;

import java.util.Iterator;

import r7.c_2;

import app.iter.i_2;

public final class FilteringIterable implements i_2 {
    public final i_2 source;
    /**
     * When false, the iterable yields the elements the predicate rejects instead of those it
     * accepts.
     */
    public final boolean expectedMatch;
    public final c_2 predicate;

    public FilteringIterable(i_2 sequence, boolean expectedMatch, c_2 predicate) {
        this.source = sequence;
        this.expectedMatch = expectedMatch;
        this.predicate = predicate;
    }

    @Override
    public final Iterator iterator() {
        // Each call starts a fresh pass over the source.
        return new FilteringIterator(this);
    }
}
