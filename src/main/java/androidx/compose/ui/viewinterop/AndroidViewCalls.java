/*
 * A static entry point to AndroidView that forwards the factory, modifier and update.
 */
package androidx.compose.ui.viewinterop;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

/** AndroidView(factory, modifier, update) for lowered callers. */
public final class AndroidViewCalls {
    private AndroidViewCalls() {
    }

    public static void androidView(Function1 factory, Modifier modifier, Function1 update, Composer composer, int changed) {
        // The trailing 0 is the defaults mask, so every argument is used as given.
        AndroidView_androidKt.AndroidView(factory, modifier, update, composer, changed, 0);
    }
}
