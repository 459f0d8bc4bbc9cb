/*
 * Resets the dialog's state: the parsed list becomes an empty list, and then the visibility flag
 * becomes false.
 */
package app.schedule.screens

import androidx.compose.runtime.MutableState

/** Cancel of the template-import dialog (kind 3): empties the parsed list and closes the dialog. */
class StateAction(
    private val listState: MutableState<Any?>,
    private val visibleState: MutableState<Any?>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        listState.value = emptyList<Any?>()
        visibleState.value = false
    }
}
