/*
 * Sequence that adds a drop(int) operation returning another Sequence.
 */
package app.iter;

import kotlin.sequences.Sequence;

public interface DroppableIterable extends Sequence {
    Sequence drop(int count);
}
