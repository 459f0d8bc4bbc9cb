/*
 * Keeps one delayed runnable per StartStopToken on the handler of a DefaultRunnableScheduler. Each
 * runnable is due 90 minutes after schedule unless cancel removes it first. The map from token to
 * runnable is guarded by a lock, while posting and removing callbacks happen outside that lock.
 */
package scheduler

import android.os.Handler
import androidx.work.impl.DefaultRunnableScheduler
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncher
import dispatch.IndexedRunnable

internal class TokenTimeoutScheduler(
    private val runnableScheduler: DefaultRunnableScheduler,
    val clock: WorkLauncher
) {

    /**
     * 90 minutes is 5,400,000 ms.
     */
    private val delayMillis = java.util.concurrent.TimeUnit.MINUTES.toMillis(90)
    private val pendingRunnables = java.util.LinkedHashMap<StartStopToken, Runnable>()
    private val lock = Any()

    fun cancel(token: StartStopToken) {
        // A token with no entry returns here without touching the handler.
        val runnable = synchronized(lock) {
            pendingRunnables.remove(token)
        } ?: return
        (runnableScheduler.handler as Handler).removeCallbacks(runnable)
    }

    fun schedule(token: StartStopToken) {
        val runnable = IndexedRunnable(6, this, token)
        synchronized(lock) {
            // Scheduling a token that already has an entry replaces it, so a later cancel removes
            // only the newer runnable from the handler.
            pendingRunnables[token] = runnable
        }
        (runnableScheduler.handler as Handler).postDelayed(runnable, delayMillis)
    }
}
