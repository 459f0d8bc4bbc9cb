/*
 * Reads the wrapped state on each call, so the caller always gets its latest value.
 */
package o0

import androidx.compose.runtime.State

/** `{ state.value }`: the magnifier's animated position as a provider. */
@Suppress("UNUSED_PARAMETER")
class StateValueProvider(private val state: State<*>, kind: Int) : () -> Any? {
    override fun invoke(): Any? = state.value
}
