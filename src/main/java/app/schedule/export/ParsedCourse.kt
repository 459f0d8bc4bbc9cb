/*
 * Plain data holder for one course's name, teacher, weeks, location, time slots and weekday.
 */
package app.schedule.export

data class ParsedCourse(
    val name: String,
    val teacher: String,
    val weeks: List<Int>,
    val location: String,
    val timeSlots: List<ParsedTimeSlot>,
    val weekDay: Int
)
