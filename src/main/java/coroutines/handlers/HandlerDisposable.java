package coroutines.handlers;

import jobs.Disposable;

/**
 * Disposable that cancels a runnable posted to a handler.
 */
public final class HandlerDisposable implements Disposable {

    public final HandlerHolder holder;
    public final Runnable runnable;

    public HandlerDisposable(HandlerHolder handler, Runnable runnable) {
        this.holder = handler;
        this.runnable = runnable;
    }

    @Override
    public final void dispose() {
        // Removes only this runnable's pending posts; one already running is not stopped.
        this.holder.handler.removeCallbacks(this.runnable);
    }
}
