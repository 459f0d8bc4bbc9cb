package app.db

/**
 * A row of the timetable table. The fields follow the table's columns in order; reminderTime is
 * the reminder lead time in minutes and autoUpdateJson the optional auto-update settings.
 */
data class Timetable(
    @JvmField val id: Long = 0,
    @JvmField val name: String,
    @JvmField val showWeekend: Boolean = true,
    @JvmField val startDate: String,
    @JvmField val showFuture: Boolean = false,
    @JvmField val rowHeight: Int = 60,
    @JvmField val reminderTime: Int = 15,
    @JvmField val autoUpdateJson: String? = null
)
