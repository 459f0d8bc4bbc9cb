/*
 * Focus callback that moves focus to the stored requester on each call, whatever kind it was built
 * with.
 */
package u0

import androidx.compose.ui.focus.FocusRequester

/**
 * The year picker's way back (kind 1): focus returns to the requester it was given.
 */
class YearGridReturnFocus(private val focusRequester: FocusRequester, private val kind: Int) : () -> Unit {
    override fun invoke() {
        focusRequester.requestFocus()
    }
}
