/*
 * Pairs optional display text with a course status for a widget.
 */
package app.widget

data class CourseStatusInfo(val text: String?, val courseStatus: CourseStatus)
