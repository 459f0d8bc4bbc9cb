/*
 * Saves one live-capsule setting string: kind 0 stores it as the background color, and any other
 * kind stores it as the icon path.
 */
package app.settings.sync

class LiveCapsuleSettingCoroutine(
    private val kind: Int,
    private val viewModel: ScheduleViewModel,
    private val value: String
) {
    suspend fun run() {
        when (kind) {
            0 -> {
                viewModel.repository.setSetting("live_capsule_bg_color", value)
            }
            else -> {
                viewModel.repository.setSetting("live_capsule_icon_path", value)
            }
        }
    }
}
