/*
 * Exposes an Int from a SharedFlowImpl buffer as a StateFlow. Both value and increment read the
 * newest buffered element while holding a lock on this flow, and increment emits that element plus
 * delta through tryEmit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.SharedFlowImpl
import kotlinx.coroutines.flow.StateFlow

internal class CounterStateFlow(
    deliverLatestOnly: Int,
    bufferCapacity: Int,
    overflow: BufferOverflow,
) : SharedFlowImpl<Int>(deliverLatestOnly, bufferCapacity, overflow), StateFlow<Int> {
    override val value: Int
        get() {
            synchronized(this) {
                val buffer = this.buffer!!
                // The index reduces to head + bufferSize - 1, masked to the ring: head 5,
                // bufferSize 3 and buffer length 8 give slot 7.
                return buffer[(replayIndex + (head + bufferSize - replayIndex).toInt() - 1L).toInt() and buffer.size - 1] as Int
            }
        }

    // Emits the last replayed count shifted by delta.
    fun increment(delta: Int) {
        synchronized(this) {
            val buffer = this.buffer!!
            tryEmit((buffer[(replayIndex + (head + bufferSize - replayIndex).toInt() - 1L).toInt() and buffer.size - 1] as Int) + delta)
        }
    }
}
