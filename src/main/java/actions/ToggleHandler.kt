/*
 * A toggle callback that gives haptic feedback and then sets a shared state to true.
 */
package actions

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

/** A toggle button's onCheckedChange; kind 12 (the current-week button): haptic, then sets [state] (the week picker shown). */
class ToggleHandler(private val kind: Int, private val haptics: HapticFeedback, private val state: MutableState<Any?>) :
    (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        haptics.performHapticFeedback(HapticFeedbackType(6))
        // checked and kind are not read, so every toggle, on or off, sets the state to true.
        state.value = true
    }
}
