/*
 * Immutable course record: name, location, weekday, periods and weeks.
 */
package app.schedule.ui

data class Course(
    val name: String,
    val location: String,
    val dayOfWeek: Int,
    val periods: List<Int>,
    val weeks: List<Int>
)
