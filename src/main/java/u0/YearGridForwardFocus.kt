/*
 * Focus callback: requesting focus on the given requester first means FocusDirection.Next is taken
 * from that element, not from wherever focus was before.
 */
package u0

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester

/**
 * Leaving the year grid forwards (kind 1): focus goes to the divider, then on to the next element.
 */
class YearGridForwardFocus(private val focusRequester: FocusRequester, private val focusManager: FocusManager, private val kind: Int) :
    () -> Unit {
    override fun invoke() {
        focusRequester.requestFocus()
        focusManager.moveFocus(FocusDirection.Next)
    }
}
