/*
 * Holds today's and tomorrow's course lists plus an update time string.
 */
package app.widget

import kotlinx.serialization.Serializable

@Serializable
data class WidgetCourseData(
    val today: DayCourses,
    val tomorrow: DayCourses,
    val updateTime: String
)
