/*
 * Draws an export format's name as Compose text. It treats its second argument as the Composer and
 * its third as the change flags.
 */
package app.labels

import androidx.compose.runtime.Composer
import app.schedule.ui.ExportFormat
import app.ui2.TextCall

/** An export-format button's label (kind 9, the only kind the app builds): the format's name. */
class LabelLambda(private val kind: Int, private val option: ExportFormat) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = p3 as Int
        // With bit 16 of changed set and bit 1 clear, the composer may skip and keep the last
        // output. Otherwise the text is emitted again.
        if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            TextCall.text(option.name, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
