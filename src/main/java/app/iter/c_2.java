package app.iter;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/**
 * Sequence whose elements are the source's elements passed through a transformer (read by MappingIterator).
 */
public final class c_2 implements Sequence {

    public final Object b;
    public final Object c;

    public c_2(Sequence sequence, Function1 transformer) {
        this.b = sequence;
        this.c = transformer;
    }

    @Override
    public final Iterator iterator() {
        return new MappingIterator(this);
    }
}
