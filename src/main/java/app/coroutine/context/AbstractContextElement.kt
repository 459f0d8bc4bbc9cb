/*
 * Base for one coroutine context element that carries its own key. fold applies the operation once
 * to this element, and lookup, key removal and combining use the CoroutineContext.Element
 * defaults.
 */
package app.coroutine.context

import kotlin.coroutines.CoroutineContext

abstract class AbstractContextElement(override val key: CoroutineContext.Key<*>) : CoroutineContext.Element {
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = super.get(key)
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(initial, this)
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        super.minusKey(key)
    override fun plus(context: CoroutineContext): CoroutineContext =
        super.plus(context)
}
