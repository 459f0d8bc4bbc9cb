/*
 * Adds one to the accumulated count for each element and ignores the element itself.
 */
package app.flow

import kotlin.coroutines.CoroutineContext

internal object IncrementFunction : Function2<Int, CoroutineContext.Element, Int> {
    override fun invoke(accumulated: Int, ctx: CoroutineContext.Element): Int {
        return accumulated + 1
    }
}
