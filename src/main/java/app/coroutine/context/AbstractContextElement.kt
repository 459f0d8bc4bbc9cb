package app.coroutine.context

import common.ListOf

/**
 * A single element behaves as a context that contains only itself.
 */
abstract class AbstractContextElement(override val key: ContextKey<*>) : ContextElement {
    override fun <E : ContextElement> get(key: ContextKey<E>): E? = ListOf.elementGet(this, key)
    override fun <R> fold(initial: R, operation: (R, ContextElement) -> R): R =
        operation(initial, this)
    override fun minusKey(key: ContextKey<*>): CoroutineContext =
        ListOf.elementMinusKey(this, key)
    override fun plus(context: CoroutineContext): CoroutineContext =
        ListOf.contextPlus(this, context)
}
