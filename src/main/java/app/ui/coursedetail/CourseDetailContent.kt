/*
 * Composes a course detail as four consecutive CourseInfoCard rows inside a column. Variants 0 to
 * 3 are shown in order for the same course.
 */
package app.ui.coursedetail

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.db.Course

/** The course-detail sheet: the rows of CourseInfoCard, name, location, teacher and weeks. */
@Composable
fun ColumnScope.CourseDetailContent(course: Course, @Suppress("UNUSED_PARAMETER") lessonTimes: List<*>) {
    // The range is inclusive, so exactly four variants are composed.
    for (variant in 0..3) {
        with(CourseInfoCard(course, variant)) { Content() }
    }
}
