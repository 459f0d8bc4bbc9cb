/*
 * Runs an action on the held state chosen by kind; any kind other than 5 leaves the state
 * unchanged and still returns Unit.
 */
package d0

import androidx.compose.runtime.MutableState

/** No-argument actions on one state; [kind] selects the body: 5 sets it true (the web screen's options sheet shown). */
class SetStateTrueAction(private val state: MutableState<Any?>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            5 -> state.value = true
        }
        return Unit
    }
}
