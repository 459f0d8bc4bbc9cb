/*
 * Shared iterator over no elements. hasNext is always false and next throws
 * NoSuchElementException. remove throws IllegalStateException because there is never a current
 * element to remove.
 */
package empty;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class EmptyIterator
        implements Iterator<Object> {

    public static final EmptyIterator INSTANCE =
            new EmptyIterator();

    @Override
    public final boolean hasNext() {

        return false;
    }

    @Override
    public final Object next() {

        throw new NoSuchElementException(
                "Iterator contains no elements");
    }

    @Override
    public final void remove() {

        throw new IllegalStateException(
                "Iterator contains no elements");
    }
}
