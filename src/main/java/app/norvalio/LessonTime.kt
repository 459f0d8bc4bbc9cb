/*
 * Numbered period with start and end times, written and read through LessonTimeSerializer.
 */
package app.norvalio

import kotlinx.serialization.Serializable

@Serializable(with = LessonTimeSerializer::class)
data class LessonTime(
    val period: Int,
    val startTime: String,
    val endTime: String
)
