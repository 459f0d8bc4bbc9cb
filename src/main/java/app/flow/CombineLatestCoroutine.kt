/*
 * Combines flows by launching one forwarder per source that sends index-tagged values into a
 * shared channel. The loop keeps each slot's latest value and drains buffered values in rounds.
 * After each round, once every source has delivered, it hands the combiner a fresh copy. The last
 * forwarder to finish closes the channel, which ends the loop.
 */
package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger

// Marks a slot whose source has not delivered yet.
private val UNSET = Any()

internal class CombineLatestCoroutine(
    private val sources: Array<Flow<Any?>>,
    private val selector: () -> Array<Any?>,
    private val combiner: suspend FlowCollector<Any?>.(Array<Any?>) -> Unit,
    private val collector: FlowCollector<Any?>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val count = sources.size
        if (count == 0) return
        val results = arrayOfNulls<Any?>(count)
        // UNSET rather than null marks empty slots, so a source that emits null still counts as
        // delivered.
        results.fill(UNSET, 0, count)
        val channel = Channel<IndexedValue<Any?>>(count)
        val activeCount = AtomicInteger(count)
        for (index in 0 until count) {
            scope.launch { RefreshCoroutine(0, index, sources, activeCount, channel)(this) }
        }
        var remaining = count
        val doneFlags = ByteArray(count)
        var round: Byte = 0
        while (true) {
            round++
            var element = channel.receiveCatching().getOrNull() ?: break
            // A source that delivers twice in one round ends the round so the others get a turn.
            while (true) {
                val slot = element.index
                val previous = results[slot]
                results[slot] = element.value
                // Only a slot's first value lowers remaining, so with three sources it reaches 0
                // once each source has delivered at least once.
                if (previous === UNSET) remaining--
                if (doneFlags[slot] == round) break
                doneFlags[slot] = round
                element = channel.tryReceive().getOrNull() ?: break
            }
            if (remaining == 0) {
                val values = selector()
                results.copyInto(values)
                collector.combiner(values)
            }
        }
    }
}
