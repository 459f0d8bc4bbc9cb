/*
 * Lets a remembered object drive a LaunchedEffectImpl by forwarding each RememberObserver callback
 * to it unchanged. The block starts when the composition remembers this object, and it is
 * cancelled when the object is forgotten or abandoned.
 */
package y0;

import androidx.compose.runtime.LaunchedEffectImpl;
import androidx.compose.runtime.RememberObserver;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/** The remembered object of an inlined LaunchedEffect: runs the block while remembered. */
public final class LaunchedEffectObserver implements RememberObserver {
    private final LaunchedEffectImpl effect;

    public LaunchedEffectObserver(CoroutineContext parentContext, Function2 block) {
        // Building the effect starts nothing; the coroutine is launched only from onRemembered.
        effect = new LaunchedEffectImpl(parentContext, block);
    }

    @Override
    public void onRemembered() {
        effect.onRemembered();
    }

    @Override
    public void onForgotten() {
        effect.onForgotten();
    }

    @Override
    public void onAbandoned() {
        effect.onAbandoned();
    }
}
