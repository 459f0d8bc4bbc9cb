/*
 * Plain value pair holding one time slot's start and end text.
 */
package app.schedule.export

data class ParsedTimeSlot(
    val start: String,
    val end: String,
)
