package c8

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 * kotlinx.coroutines' thread state for an interruptible block (runInterruptible): 0 working,
 * 1 finished, 2 interrupting, 3 interrupted. The job's cancellation interrupts the thread.
 */
@Suppress("ClassName")
class d2_2(private val job: Job) : (Throwable?) -> Unit {
    @Volatile
    @JvmField
    var state = 0

    private val targetThread = Thread.currentThread()

    @JvmField
    var L: DisposableHandle? = null

    override fun invoke(cause: Throwable?) {
        while (true) {
            val current = R.get(this)
            if (current != 0) return
            if (R.compareAndSet(this, 0, 2)) {
                targetThread.interrupt()
                R.set(this, 3)
                return
            }
        }
    }

    /** Stops interrupting the thread once the block has left, clearing a pending interrupt. */
    fun a() {
        while (true) {
            when (val current = R.get(this)) {
                0 -> if (R.compareAndSet(this, 0, 1)) {
                    L?.dispose()
                    return
                }
                2 -> Unit
                3 -> {
                    Thread.interrupted()
                    return
                }
                else -> c(current)
            }
        }
    }

    companion object {
        @JvmField
        val R: AtomicIntegerFieldUpdater<d2_2> = AtomicIntegerFieldUpdater.newUpdater(d2_2::class.java, "state")

        @JvmStatic
        fun c(state: Int): Nothing = throw IllegalStateException("Illegal state $state")
    }
}
