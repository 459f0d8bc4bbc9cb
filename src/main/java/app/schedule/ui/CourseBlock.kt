/*
 * Places a course on one weekday over a span of periods.
 */
package app.schedule.ui

data class CourseBlock(
    val course: Course,
    val dayOfWeek: Int,
    val startPeriod: Int,
    val endPeriod: Int
)
