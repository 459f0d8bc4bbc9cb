package app.settings.sync

import kotlinx.coroutines.flow.collectLatest

class SettingsSyncCoroutine(
    private val kind: Int,
    private val viewModel: ScheduleViewModel
) {
    suspend fun run() {
        when (kind) {
            0 -> {
                // collectLatest never completes on its own, so run() suspends until the calling
                // coroutine is cancelled; a newer list cancels handling of the previous one.
                viewModel.scheduledItems.collectLatest {
                    viewModel.onScheduledItemsChanged(it)
                }
            }
            1 -> {
                viewModel.repository.setSetting("live_capsule_icon_path", "")
            }
            2 -> {
                viewModel.repository.setSetting("startup_hint_closed", "true")
            }
            else -> {
                // Alarms are cancelled before the flag is cleared, so the UI never shows reminders
                // off while alarms remain.
                viewModel.reminderManager.cancelAllReminders()
                viewModel.reminderEnabled.value = false
            }
        }
    }
}
