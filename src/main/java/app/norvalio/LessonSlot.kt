/*
 * Numbered lesson period with its start and end time strings.
 */
package app.norvalio

data class LessonSlot(val period: Int, val startTime: String, val endTime: String)
