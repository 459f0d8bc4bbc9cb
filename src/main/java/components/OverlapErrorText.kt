/*
 * Composable lambda body that shows the current error message as text, or skips when the composer
 * allows it.
 */
package components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui2.TextCall

/**
 * Supporting text of a time field while the error is an overlap (kind 16: start, 17: end): the error message itself.
 */
class OverlapErrorText(private val errorMessage: MutableState<*>, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = p2 as Int
        // (changed and 3) == 2 means no argument changed; shouldExecute then may return false and
        // the group is skipped.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            TextCall.text(errorMessage.value as String, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
