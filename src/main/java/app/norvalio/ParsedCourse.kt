/*
 * Course read from a timetable source: name, teacher, location, day, periods and weeks.
 */
package app.norvalio

data class ParsedCourse(
    val name: String,
    val teacher: String,
    val location: String,
    val dayOfWeek: Int,
    val periods: List<Int>,
    val weeks: List<Int>
)
