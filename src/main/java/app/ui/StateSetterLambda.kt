/*
 * Writes into one captured state. Kind 5 always writes false. Every other kind writes the argument
 * unchanged, including null.
 */
package app.ui

import androidx.compose.runtime.MutableState

/** Setter lambdas on one state: kind 5 (a completion handler) sets it to false; kinds 4 and 6 store the value given. */
class StateSetterLambda(private val state: MutableState<Any?>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.value = if (kind == 5) false else value
    }
}
