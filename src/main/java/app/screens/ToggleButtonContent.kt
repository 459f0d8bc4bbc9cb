package app.screens

class ToggleButtonContent(
    @JvmField val buttonContent: ItemData,
    @JvmField val mode: Int
) : r7.f_2 {
    override fun invoke(it: Any?, composer: Any?, changedArg: Any?): Any? {
        val changed = changedArg as Int
        when (mode) {
            0 -> {
                // Bits 0x11 equal to 16 means nothing changed and skipping is allowed; any other
                // value forces the body to run.
                val shouldRun = (changed and 0x11) != 16
                val force = changed and 1
                val s = composer as y0.s_2
                if (s.N(force, shouldRun)) {
                    val content = buttonContent
                    // Both modes draw the same icon and label; mode only chooses the branch.
                    u0.f4_2.b(content.icon, content.name, null, 0L, s, 0, 12)
                } else {
                    s.Q()
                }
                return d7.b0_2.a
            }
            else -> {
                val shouldRun = (changed and 0x11) != 16
                val force = changed and 1
                val s = composer as y0.s_2
                if (s.N(force, shouldRun)) {
                    val content = buttonContent
                    u0.f4_2.b(content.icon, content.name, null, 0L, s, 0, 12)
                } else {
                    s.Q()
                }
                return d7.b0_2.a
            }
        }
    }
}
