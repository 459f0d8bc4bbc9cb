/*
 * Folding functions over coroutine context elements: one kind builds their comma-separated text,
 * the other rebuilds a context after adding one element.
 */
package lambdas

import app.coroutine.context.CombinedCoroutineContext
import app.coroutine.context.EmptyCoroutineContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/**
 * Fold steps of the coroutine context copies: kind 7 joins elements for toString, kind 8 adds one element
 * to an accumulated context, keeping the continuation interceptor outermost.
 */
internal class ContextFold(private val kind: Int, unused: Int) : (Any?, CoroutineContext.Element) -> Any? {

    override fun invoke(acc: Any?, element: CoroutineContext.Element): Any? {
        if (kind == 7) {
            val text = acc as String
            return if (text.isEmpty()) element.toString() else "$text, $element"
        }
        // Removing the element's key first means a new element replaces any old one with the same
        // key instead of appearing twice.
        val removed = (acc as CoroutineContext).minusKey(element.key)
        // Either empty context, the app's or Kotlin's, leaves the element standing alone.
        if (removed === EmptyCoroutineContext || removed === kotlin.coroutines.EmptyCoroutineContext) return element
        val interceptor = removed[ContinuationInterceptor] ?: return CombinedCoroutineContext(element, removed)
        val left = removed.minusKey(ContinuationInterceptor)
        // For example, an accumulated [Job, Dispatcher] plus a Name element: the dispatcher is
        // pulled out, and Name and Job are nested beside it.
        return if (left === EmptyCoroutineContext || left === kotlin.coroutines.EmptyCoroutineContext) CombinedCoroutineContext(interceptor, element)
        else CombinedCoroutineContext(interceptor, CombinedCoroutineContext(element, left))
    }
}
