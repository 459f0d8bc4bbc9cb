/*
 * A key event callback that moves focus between items with the arrow and tab keys, returning
 * whether it consumed the event.
 */
package app.coroutines

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.isShiftPressed
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

/**
 * Key handler of the year picker's divider (kind 5): up or shift+tab moves focus back, down or tab moves it on.
 */
class YearPickerKeyHandler(private val kind: Int, private val focusManager: FocusManager) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        // Only key-down events act, so each press moves focus once; key-up and other types pass on
        // unconsumed.
        if (event.type != KeyEventType.KeyDown) return false
        // Shift+Tab is tested before plain Tab, because the Tab check below ignores shift and
        // would otherwise move forward.
        if (event.key == Key.DirectionUp || (event.isShiftPressed && event.key == Key.Tab)) {
            focusManager.moveFocus(FocusDirection.Previous)
            return true
        }
        if (event.key == Key.DirectionDown || event.key == Key.Tab) {
            focusManager.moveFocus(FocusDirection.Next)
            return true
        }
        // Any other key returns false so other handlers can use it.
        return false
    }
}
