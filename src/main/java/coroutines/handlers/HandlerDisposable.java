/*
 * Ties a Runnable to the Android Handler it was posted to, so that dispose removes any pending
 * posts of that runnable from the handler's queue.
 */
package coroutines.handlers;

import android.os.Handler;
import kotlinx.coroutines.DisposableHandle;

public final class HandlerDisposable implements DisposableHandle {

    public final Handler holder;
    public final Runnable runnable;

    public HandlerDisposable(Handler handler, Runnable runnable) {
        this.holder = handler;
        this.runnable = runnable;
    }

    @Override
    public final void dispose() {
        this.holder.removeCallbacks(this.runnable);
    }
}
