/*
 * A context with no elements. Lookups find nothing, folding returns the initial value untouched,
 * adding returns the other context as it is, removing a key returns this same object, and the hash
 * is 0.
 */
package app.coroutine.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext

internal object EmptyCoroutineContext : CoroutineContext, Serializable {

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        initial

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        null

    override fun plus(context: CoroutineContext): CoroutineContext =
        context

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        this

    override fun hashCode(): Int = 0

    override fun toString(): String = "EmptyCoroutineContext"
}
