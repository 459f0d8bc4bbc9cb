/*
 * Suspend block for launch: invoke casts the captured value to a no-argument function and calls
 * it, so any other type throws ClassCastException.
 */
package j3

import kotlinx.coroutines.CoroutineScope

/** Suspend lambdas launched on a scope; [kind] selects the body: 2 runs the given action (the week picker's close). */
class LaunchedActionLambda(private val first: Any?, completion: kotlin.coroutines.Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (first as () -> Unit)()
    }
}
