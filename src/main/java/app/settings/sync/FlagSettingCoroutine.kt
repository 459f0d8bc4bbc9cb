/*
 * Writes one boolean setting through the repository of the view model, choosing the key by kind.
 * For the continuous-class key it also rebuilds the course reminders.
 */
package app.settings.sync

/** The app cases of PreferenceSyncCoroutine (its else case is a text-field copy of the library, left out). */
class FlagSettingCoroutine(
    private val kind: Int,
    private val viewModel: Any,
    private val flag: Boolean
) {
    suspend fun run() {
        when (kind) {
            // Kind 0 is the only case that writes hide_from_recents, and every other kind, not
            // just 1, writes the reminder setting.
            0 -> {
                val viewModel = viewModel as ScheduleViewModel
                // The value is stored as the text true or false.
                viewModel.repository.setSetting(
                    "hide_from_recents",
                    flag.toString()
                )
            }
            else -> {
                val viewModel = viewModel as ScheduleViewModel
                viewModel.repository.setSetting(
                    "notify_only_for_first_continuous_class",
                    flag.toString()
                )
                // Reminders are rebuilt so the new setting applies at once; nothing is rescheduled
                // while the list is still null.
                (viewModel.currentTimetable.value as Long?)?.let {
                    viewModel.reminderManager.scheduleCourseReminders(it)
                }
            }
        }
    }
}
