/*
 * Wraps one day's list of course entries as a serializable value.
 */
package app.widget

import kotlinx.serialization.Serializable

@Serializable
data class DayCourses(val courses: List<CourseItem>)
