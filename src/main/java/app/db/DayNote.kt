package app.db

/** A row of the day_note table; date is the ISO text of the day (LocalDate.toString()). */
data class DayNote(
    @JvmField val id: Long = 0,
    @JvmField val timetableId: Long,
    @JvmField val date: String,
    @JvmField val content: String
)
