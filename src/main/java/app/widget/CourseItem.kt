package app.widget

import kotlinx.serialization.Serializable

/**
 * Only name is required; the other fields have defaults, so serialized input may omit them.
 */
@Serializable
data class CourseItem(
    val name: String,
    val location: String = "",
    val teacher: String = "",
    val startTime: String = "",
    val endTime: String = "",
    val status: String? = null,
    val color: String = "primary",
    val courseStatus: CourseStatus = CourseStatus.ACTIVE
)
