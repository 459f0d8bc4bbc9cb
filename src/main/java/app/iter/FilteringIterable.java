/*
 * Lazy sequence that yields the source elements whose predicate result equals expectedMatch, so
 * passing false gives a filter-not. Each iterator() call starts a fresh FilteringIterator over a
 * new source iterator.
 */
package app.iter;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

import kotlin.sequences.Sequence;

public final class FilteringIterable implements Sequence {
    public final Sequence source;
    public final boolean expectedMatch;
    public final Function1 predicate;

    public FilteringIterable(Sequence sequence, boolean expectedMatch, Function1 predicate) {
        this.source = sequence;
        this.expectedMatch = expectedMatch;
        this.predicate = predicate;
    }

    @Override
    public final Iterator iterator() {
        return new FilteringIterator(this);
    }
}
