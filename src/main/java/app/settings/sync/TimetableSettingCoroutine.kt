/*
 * Applies a timetable id: kind 0 schedules that timetable's course reminders and marks reminders
 * enabled, and any other kind stores the id as the current timetable setting.
 */
package app.settings.sync

class TimetableSettingCoroutine(
    private val kind: Int,
    private val viewModel: ScheduleViewModel,
    private val value: Long
) {
    suspend fun run() {
        when (kind) {
            0 -> {
                viewModel.reminderManager.scheduleCourseReminders(value)
                viewModel.reminderEnabled.value = true
            }
            else -> {
                viewModel.repository.setSetting("current_timetable", value.toString())
            }
        }
    }
}
