/*
 * Wraps a body as a remembered ComposableLambda keyed by the caller's int, with tracking turned
 * on, for Java code that passes its own composer.
 */
package g1;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** rememberComposableLambda for lowered callers. */
public final class ComposableLambdaRemember {
    private ComposableLambdaRemember() {
    }

    public static ComposableLambda rememberComposableLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }
}
