package app.db

/** A row of the reminder table: the alarm request code of a reminder set for a course on a date. */
data class Reminder(
    @JvmField val requestCode: Int,
    @JvmField val courseId: Long,
    @JvmField val date: String,
    @JvmField val period: Int
)
