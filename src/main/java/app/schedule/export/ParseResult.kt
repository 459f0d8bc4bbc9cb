package app.schedule.export

import app.norvalio.ParsedCourse

/**
 * What a parser read from a file: the courses and the lesson times in row order.
 */
data class ParseResult(
    val courses: List<ParsedCourse>,
    val timeSlots: List<ParsedTimeSlot>
)
