package app.db

/** A row of the lesson_time_template table; the name is unique. */
data class LessonTimeTemplate(
    @JvmField val id: Long = 0,
    @JvmField val name: String,
    @JvmField val createdAt: Long,
    @JvmField val updatedAt: Long
)
