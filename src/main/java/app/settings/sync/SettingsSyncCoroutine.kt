/*
 * Runs one of four schedule-setting actions, chosen by kind: watching the current timetable,
 * clearing the live-capsule icon path, marking the startup hint closed, or turning reminders off.
 */
package app.settings.sync

import app.schedule.task.SuspendTask
import kotlinx.coroutines.flow.collectLatest

class SettingsSyncCoroutine(
    private val kind: Int,
    private val viewModel: ScheduleViewModel
) {
    suspend fun run() {
        when (kind) {
            0 -> {
                // collectLatest suspends for as long as the flow keeps emitting and cancels the
                // previous handler whenever a new timetable value arrives, so kind 0 does not
                // return while collection lasts.
                viewModel.currentTimetable.collectLatest {
                    viewModel.onScheduledItemsChanged(it as Long?)
                }
            }
            1 -> {
                viewModel.repository.setSetting("live_capsule_icon_path", "")
            }
            2 -> {
                viewModel.repository.setSetting("startup_hint_closed", "true")
            }
            else -> {
                // Alarms are cancelled before the enabled flag is cleared.
                viewModel.reminderManager.cancelAllReminders()
                viewModel.reminderEnabled.value = false
            }
        }
    }
}

/** Looks up whether reminders are on for the current timetable [id] (SuspendTask stage 15). */
@Suppress("UNCHECKED_CAST")
suspend fun ScheduleViewModel.onScheduledItemsChanged(id: Long?) {
    (SuspendTask(this, null, 15) as suspend (Long?) -> Any?).invoke(id)
}
