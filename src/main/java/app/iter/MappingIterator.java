/*
 * Iterator for a MappingSequence that applies the owner's transformer to each source element when
 * it is requested. hasNext delegates straight to the source, since mapping keeps every element,
 * and remove is unsupported.
 */
package app.iter;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class MappingIterator implements Iterator, kotlin.jvm.internal.markers.KMappedMarker {
    public final Iterator sourceIterator;
    public final MappingSequence owner;

    public MappingIterator(MappingSequence owner) {
        this.owner = owner;
        this.sourceIterator = ((Sequence)owner.source).iterator();
    }

    @Override
    public final boolean hasNext() {
        return sourceIterator.hasNext();
    }

    @Override
    public final Object next() {
        return ((kotlin.jvm.functions.Function1)owner.transformer).invoke(sourceIterator.next());
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
