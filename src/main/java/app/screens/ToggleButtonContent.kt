/*
 * Draws toggle-button content as an icon taken from an ItemData, passing its icon and name to the
 * icon call.
 */
package app.screens

class ToggleButtonContent(
    @JvmField val buttonContent: ItemData,
    @JvmField val mode: Int
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(it: Any?, composer: Any?, changedArg: Any?): Any? {
        val changed = changedArg as Int
        when (mode) {
            0 -> {
                // Drawing is skipped only when bit 16 is set and bit 1 is clear under mask 0x11.
                // For example, changed 16 skips, while 17 or 0 draws.
                val shouldRun = (changed and 0x11) != 16
                val force = changed and 1
                val s = composer as androidx.compose.runtime.Composer
                if (s.shouldExecute(shouldRun, force)) {
                    val content = buttonContent
                    app.ui2.IconCall.icon(content.icon, content.name, null, 0L, s, 0, 12)
                } else {
                    // Skipping jumps to the group end, leaving the previously emitted icon in
                    // place.
                    s.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Same skip rule as mode 0: only 16 after masking with 0x11 skips drawing.
                val shouldRun = (changed and 0x11) != 16
                val force = changed and 1
                val s = composer as androidx.compose.runtime.Composer
                if (s.shouldExecute(shouldRun, force)) {
                    val content = buttonContent
                    app.ui2.IconCall.icon(content.icon, content.name, null, 0L, s, 0, 12)
                } else {
                    s.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
