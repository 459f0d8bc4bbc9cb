package app.db

/** A row of the lesson_time_template_item table: one period of a template. */
data class LessonTimeTemplateItem(
    @JvmField val id: Long = 0,
    @JvmField val templateId: Long,
    @JvmField val period: Int,
    @JvmField val startTime: String,
    @JvmField val endTime: String
)
