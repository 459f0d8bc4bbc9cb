package app.db

/** A row of the course table; periods and weeks are stored as text through convert.Converters. */
data class Course(
    @JvmField val id: Long = 0,
    @JvmField val timetableId: Long,
    @JvmField val name: String,
    @JvmField val teacher: String,
    @JvmField val location: String,
    @JvmField val dayOfWeek: Int,
    @JvmField val periods: List<Int>,
    @JvmField val weeks: List<Int>
)
