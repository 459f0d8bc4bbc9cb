package app.db

/** A row of the lesson_time table: the start and end ("HH:mm") of one period of a timetable. */
data class LessonTime(
    @JvmField val id: Long = 0,
    @JvmField val timetableId: Long,
    @JvmField val period: Int,
    @JvmField val startTime: String,
    @JvmField val endTime: String
)
