/*
 * Composable label slot that shows the label as plain text with default styling, or skips its
 * group when the composer allows; kind tells start and end apart but does not change the output.
 */
package u0

import androidx.compose.runtime.Composer
import app.ui2.TextCall

/**
 * A text field's label of the add-lesson-time form (kind 20: start, 21: end).
 */
class LessonTimeFieldLabel(private val label: String, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            TextCall.text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
