/*
 * Pairs a row number with start and end texts, with value equality.
 */
package app.schedule

data class TimeSlot(
    val row: Int,
    val start: String,
    val end: String
)
