/*
 * Holds one period number with its start and end time text.
 */
package app.schedule.ui

data class LessonTime(val period: Int, val startTime: String, val endTime: String)
