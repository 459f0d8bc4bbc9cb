/*
 * Iterator behind FilteringIterable that looks ahead one match at a time. state is -1 before a
 * lookup, 1 when nextValue holds a match and 0 once the source is used up; hasNext and next call
 * advance only from -1, so repeated hasNext calls consume no source elements.
 */
package app.iter;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilteringIterator implements Iterator, kotlin.jvm.internal.markers.KMappedMarker {
    public final Iterator sourceIterator;
    public int state;
    public Object nextValue;
    public final FilteringIterable owner;

    public FilteringIterator(FilteringIterable owner) {
        this.owner = owner;
        Iterator it = owner.source.iterator();
        this.sourceIterator = it;
        // Starting at -1 makes the first hasNext or next pull from the source.
        this.state = -1;
    }

    // Moves to the next element whose predicate result equals expectedMatch; state 1 = found, 0 = exhausted
    public final void advance() {
        while (true) {
            Iterator iterator = this.sourceIterator;
            if (iterator.hasNext()) {
                Object next = iterator.next();
                FilteringIterable il = owner;
                if (((Boolean) il.predicate.invoke(next)).booleanValue() == il.expectedMatch) {
                    this.nextValue = next;
                    this.state = 1;
                    return;
                }
            } else {
                break;
            }
        }
        this.state = 0;
    }

    @Override
    public final boolean hasNext() {
        if (this.state == -1) {
            advance();
        }
        return this.state == 1;
    }

    @Override
    public final Object next() {
        if (this.state == -1) {
            advance();
        }
        if (this.state != 0) {
            Object v = this.nextValue;
            // Dropping the reference and resetting to -1 means the next call looks ahead again
            // instead of returning the same element.
            this.nextValue = null;
            this.state = -1;
            return v;
        }
        // Reached only in state 0, when the source has no further match.
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
