/*
 * An immutable linked list of context elements, where each node holds the newest element and a
 * left context holding the older ones. Lookups walk leftward from the newest node. fold visits the
 * elements oldest first, and minusKey rebuilds only the nodes in front of the removed element.
 * Combining hands each incoming element to a ContextFold lambda. Equality compares element counts
 * first, then looks up each of this list's elements by key in the other context.
 */
package app.coroutine.context

import java.io.Serializable
import lambdas.ContextFold
import kotlin.coroutines.CoroutineContext

internal class CombinedCoroutineContext(
    val element: CoroutineContext.Element,
    val left: CoroutineContext
) : CoroutineContext, Serializable {

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur = this
        // Loops instead of recursing, so lookup depth does not use the stack; the first match from
        // the newest end wins.
        while (true) {
            cur.element[key]?.let {
                return it
            }

            val next = cur.left

            if (next is CombinedCoroutineContext) {
                cur = next
            } else {
                // The left end is not a combined node, so its own get gives the final answer.
                return next[key]
            }
        }
    }

    /**
     * Folds the left side first, so elements reach the operation oldest to newest; for left A and
     * element B the result is op(op(initial, A), B).
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        // If this node's element has the key, dropping it leaves exactly the left context.
        element[key]?.let { return left }

        val newLeft = left.minusKey(key)

        return when {
            // Nothing was removed further left, so the unchanged node is returned instead of a
            // copy.
            newLeft === left -> this
            // A lone remaining element stands as the whole context without a wrapper; both this
            // module's empty object and the standard library's are recognised.
            newLeft === EmptyCoroutineContext || newLeft === kotlin.coroutines.EmptyCoroutineContext -> element
            else -> CombinedCoroutineContext(element, newLeft)
        }
    }

    override fun plus(context: CoroutineContext): CoroutineContext {
        return when {
            // Adding this module's empty context changes nothing; any other context is folded onto
            // this one element by element.
            context === EmptyCoroutineContext -> this
            else -> context.fold<Any?>(this, ContextFold(8, 0)) as CoroutineContext
        }
    }

    /**
     * The sum does not depend on element order, so contexts that equals treats as equal regardless
     * of order also hash alike.
     */
    override fun hashCode(): Int =
        left.hashCode() + element.hashCode()

    override fun equals(other: Any?): Boolean = when {
        this === other ->
            true

        other is CombinedCoroutineContext -> {
            var cur: CombinedCoroutineContext? = other
            // Counts the elements: one combined node holds two, so counting starts at 2 and adds
            // one for each further combined node.
            var size1 = 2

            while (true) {
                cur = cur?.left as? CombinedCoroutineContext

                if (cur == null) break
                size1++
            }

            var next: CombinedCoroutineContext? = this
            var size2 = 2

            while (true) {
                next = next?.left as? CombinedCoroutineContext

                if (next == null) break
                size2++
            }

            // With equal counts, order is ignored, because each element is checked by a key lookup
            // in the other context.
            if (size2 == size1) {
                // Every element of this context must also be found in the other one.
                var node = this
                var allElementsAreSame = true

                while (true) {
                    if (other[node.element.key] != node.element) {
                        allElementsAreSame = false
                        break
                    }

                    val rest = node.left

                    if (rest !is CombinedCoroutineContext) {
                        // Precondition: the end of the chain is a single element and not another
                        // kind of context.
                        rest as CoroutineContext.Element
                        allElementsAreSame = other[rest.key] == rest
                        break
                    }

                    node = rest
                }

                allElementsAreSame
            } else {
                false
            }
        }

        else ->
            false
    }

    override fun toString(): String =
        StringBuilder("[").append(fold<Any?>("", ContextFold(7, 0)) as String).append(']').toString()

}
