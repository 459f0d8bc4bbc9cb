/*
 * Wraps a source sequence and a transform function. Each iterator() call builds a fresh
 * MappingIterator over this object, so this class stores no iteration state itself.
 */
package app.iter;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/**
 * Sequence whose elements are the source's elements passed through a transformer (read by MappingIterator).
 */
public final class MappingSequence implements Sequence {

    public final Object source;
    public final Object transformer;

    public MappingSequence(Sequence sequence, Function1 transformer) {
        this.source = sequence;
        this.transformer = transformer;
    }

    @Override
    public final Iterator iterator() {
        return new MappingIterator(this);
    }
}
