/*
 * One named template's lesson times with timestamps; formatVersion defaults to 1.
 */
package app.norvalio

import kotlinx.serialization.Serializable

@Serializable
data class LessonTimeTemplateExport(
    val formatVersion: Int = 1,
    val templateName: String,
    val createdAt: Long,
    val updatedAt: Long,
    val lessonTimes: List<LessonTime>
)
