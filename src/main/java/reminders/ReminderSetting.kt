package reminders

/** A reminder setting value; DEFAULT is what a dismissed reminder dialog goes back to. */
enum class ReminderSetting { DEFAULT }
