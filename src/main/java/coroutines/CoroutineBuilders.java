/*
 * Static wrapper that lets Java code call runBlocking without handling InterruptedException.
 */
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

/** kotlinx.coroutines builders as the app's Java code calls them. */
public final class CoroutineBuilders {
    private CoroutineBuilders() {
    }

    /** runBlocking: runs the block on this thread and returns its result. */
    public static Object runAndWait(CoroutineContext context, Function2 block) {
        try {
            return BuildersKt.runBlocking(context, block);
        } catch (InterruptedException e) {
            // An interrupt of the waiting thread comes back as an unchecked IllegalStateException
            // carrying the InterruptedException.
            throw new IllegalStateException(e);
        }
    }
}
