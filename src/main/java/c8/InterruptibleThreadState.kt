/*
 * Coordinates a blocking block with its Job through one atomic state changed only via
 * stateUpdater. invoke, the cancellation handler, interrupts the thread that created the object,
 * while clearInterrupt either disposes the cancel handle or clears an interrupt already delivered;
 * from state 0 exactly one of them wins.
 */
package c8

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 * kotlinx.coroutines' thread state for an interruptible block (runInterruptible): 0 working,
 * 1 finished, 2 interrupting, 3 interrupted. The job's cancellation interrupts the thread.
 */
class InterruptibleThreadState(private val job: Job) : (Throwable?) -> Unit {
    @Volatile
    @JvmField
    var state = 0

    /**
     * Captures the constructing thread, so the object must be made on the thread that runs the
     * block.
     */
    private val targetThread = Thread.currentThread()

    @JvmField
    var cancelHandle: DisposableHandle? = null

    override fun invoke(cause: Throwable?) {
        while (true) {
            val current = stateUpdater.get(this)
            if (current != 0) return
            // Moving 0 to 2 before interrupting tells clearInterrupt an interrupt is under way.
            if (stateUpdater.compareAndSet(this, 0, 2)) {
                targetThread.interrupt()
                stateUpdater.set(this, 3)
                return
            }
        }
    }

    /** Stops interrupting the thread once the block has left, clearing a pending interrupt. */
    fun clearInterrupt() {
        while (true) {
            when (val current = stateUpdater.get(this)) {
                0 -> if (stateUpdater.compareAndSet(this, 0, 1)) {
                    cancelHandle?.dispose()
                    return
                }
                // An interrupt is in progress: spin until invoke sets 3.
                2 -> Unit
                3 -> {
                    // Clears the interrupt invoke delivered, so it does not reach code run after
                    // the block.
                    Thread.interrupted()
                    return
                }
                else -> illegalState(current)
            }
        }
    }

    companion object {
        @JvmField
        val stateUpdater: AtomicIntegerFieldUpdater<InterruptibleThreadState> = AtomicIntegerFieldUpdater.newUpdater(InterruptibleThreadState::class.java, "state")

        @JvmStatic
        fun illegalState(state: Int): Nothing = throw IllegalStateException("Illegal state $state")
    }
}
