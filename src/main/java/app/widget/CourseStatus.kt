package app.widget

import kotlinx.serialization.Serializable

/**
 * Where a course stands in its day: ACTIVE until its end time has passed, ENDED after.
 */
@Serializable
enum class CourseStatus { ACTIVE, ENDED }
