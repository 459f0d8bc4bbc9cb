/*
 * A static helper that stores a composite key hash in the composer's slot and then applies a
 * setter to the node being built.
 */
package a1;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/** The outlined composite-key-hash write of an inlined Layout: remember the hash and set it on the node. */
public final class CompositeKeyHashWrite {
    private CompositeKeyHashWrite() {
    }

    public static void rememberAndSet(int hash, Composer composer, int value, Function2 setter) {
        composer.updateRememberedValue(hash);
        // Queues setter to run on the current node with value; its callers pass the same hash as
        // both arguments.
        composer.apply(value, setter);
    }
}
