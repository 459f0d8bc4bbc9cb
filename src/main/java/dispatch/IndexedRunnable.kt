/*
 * A delayed Runnable that ends one started work by asking its owner's clock to stop that work with
 * the timeout stop reason.
 */
package dispatch

import androidx.work.WorkInfo
import androidx.work.impl.StartStopToken
import scheduler.TokenTimeoutScheduler

/**
 * Runnable posted by TokenTimeoutScheduler (kind 6): when the time limit of a started work runs out,
 * its launcher stops that work.
 */
internal class IndexedRunnable(private val kind: Int, private val owner: Any, private val token: Any) : Runnable {

    /**
     * Both casts throw ClassCastException if owner or token was built with another type.
     */
    override fun run() {
        (owner as TokenTimeoutScheduler).clock.stopWork(token as StartStopToken, WorkInfo.STOP_REASON_TIMEOUT)
    }
}
