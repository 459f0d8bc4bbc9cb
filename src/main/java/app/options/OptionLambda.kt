/*
 * A no-argument click handler that plays a context-click haptic, then passes the stored export
 * format to the selection callback; the callback's return value is dropped.
 */
package app.options

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import app.schedule.ui.ExportFormat

/** An export-format button's click (kind 7, the only kind the app builds): haptic, then the choice. */
class OptionLambda(
    private val feedback: HapticFeedback,
    private val onSelect: (Any?) -> Any?,
    private val option: ExportFormat,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        feedback.performHapticFeedback(HapticFeedbackType.ContextClick)
        onSelect(option)
    }
}
