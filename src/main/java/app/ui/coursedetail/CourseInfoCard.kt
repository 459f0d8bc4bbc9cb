/*
 * Renders one labelled detail row for a course inside an enclosing Column, with the variant given
 * at construction choosing whether the course name, location, teacher or weeks are shown. Content
 * is an extension on ColumnScope, so it can only be called from inside a Column's content lambda.
 * Each branch builds the same layout: an icon followed by a small faded label above the value.
 * Only the weeks branch transforms data, turning the list of week numbers into compact range text
 * before formatting it.
 */
package app.ui.coursedetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CalendarToday
import androidx.compose.material.icons.rounded.Class
import androidx.compose.material.icons.rounded.LocationOn
import androidx.compose.material.icons.rounded.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.db.Course
import com.star.schedule.R

/**
 * Variant 0 shows the name, 1 the location and 2 the teacher. Any other value, including negative
 * ones, falls through to the weeks row.
 */
class CourseInfoCard(
    private val course: Course,
    private val variant: Int
) {
    /**
     * Emits exactly one Row per call, laid out by the caller's Column.
     */
    @Composable
    fun ColumnScope.Content() {
        when (variant) {
            // Unlike the other branches, this row takes its colours from onPrimaryContainer and
            // shows the value in bold titleMedium, so the name stands out from the other rows.
            0 -> {
                // Course Name Item
                val courseNameIcon = Icons.Rounded.Class
                // The label doubles as the icon's contentDescription, so accessibility services
                // announce the same text that is shown.
                val courseNameLabel = stringResource(R.string.label_course_name)

                Row(
                    modifier = Modifier.padding(16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The 12dp end padding is the only spacing between the icon and the text
                    // column.
                    Icon(
                        imageVector = courseNameIcon,
                        contentDescription = courseNameLabel,
                        modifier = Modifier.padding(end = 12.dp),
                        tint = MaterialTheme.colorScheme.onPrimaryContainer
                    )
                    Column(horizontalAlignment = Alignment.Start) {
                        // The label uses the value's colour at 70% alpha, which de-emphasises it
                        // relative to the value beneath it.
                        Text(
                            text = stringResource(R.string.label_course_name),
                            color = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.7f),
                            style = MaterialTheme.typography.labelMedium,
                        )
                        Text(
                            text = course.name,
                            color = MaterialTheme.colorScheme.onPrimaryContainer,
                            style = MaterialTheme.typography.titleMedium,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }
            // The location row uses onSurfaceVariant colours and bodyLarge for the value, as does
            // the teacher row.
            1 -> {
                // Location Item
                val locationIcon = Icons.Rounded.LocationOn
                val locationLabel = stringResource(R.string.label_location_input)

                Row(
                    modifier = Modifier.padding(16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = locationIcon,
                        contentDescription = locationLabel,
                        modifier = Modifier.padding(end = 12.dp),
                        tint = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                    Column(horizontalAlignment = Alignment.Start) {
                        Text(
                            text = stringResource(R.string.label_location_input),
                            color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
                            style = MaterialTheme.typography.labelMedium,
                        )
                        // The location string is shown as stored, with no fallback when it is
                        // blank.
                        Text(
                            text = course.location,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyLarge
                        )
                    }
                }
            }
            // Same structure as the location row, but it shows course.teacher under the teacher
            // label.
            2 -> {
                // Teacher Item
                val personIcon = Icons.Rounded.Person
                val teacherLabel = stringResource(R.string.course_detail_teacher_label)

                Row(
                    modifier = Modifier.padding(16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = personIcon,
                        contentDescription = teacherLabel,
                        modifier = Modifier.padding(end = 12.dp),
                        tint = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                    Column(horizontalAlignment = Alignment.Start) {
                        Text(
                            text = stringResource(R.string.course_detail_teacher_label),
                            color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
                            style = MaterialTheme.typography.labelMedium,
                        )
                        // The teacher string is shown as stored, with no fallback when it is
                        // blank.
                        Text(
                            text = course.teacher,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyLarge
                        )
                    }
                }
            }
            else -> {
                // Weeks Item
                val calendarIcon = Icons.Rounded.CalendarToday
                // This branch is the else case, so every variant other than 0, 1 and 2 ends up
                // here.
                val weeksLabel = stringResource(R.string.course_detail_weeks_label)

                Row(
                    modifier = Modifier.padding(16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = calendarIcon,
                        contentDescription = weeksLabel,
                        modifier = Modifier.padding(end = 12.dp),
                        tint = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                    Column(horizontalAlignment = Alignment.Start) {
                        Text(
                            text = stringResource(R.string.course_detail_weeks_label),
                            color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
                            style = MaterialTheme.typography.labelMedium,
                        )
                        Text(
                            text = if (course.weeks.isEmpty()) {
                                stringResource(R.string.course_detail_weeks_none)
                            } else {
                                // Collapse consecutive week numbers into "start-end" ranges
                                val weeks = course.weeks.sorted()
                                val ranges = mutableListOf<String>()
                                // start and end bound the run currently being built, and both are
                                // seeded with the smallest week.
                                var start = weeks[0]
                                var end = weeks[0]

                                // The walk starts at index 1 because index 0 already seeded the
                                // first run.
                                for (i in 1 until weeks.size) {
                                    // A week exactly one past end extends the run. For example,
                                    // [5, 1, 2, 3, 7, 8] sorts to [1, 2, 3, 5, 7, 8]. The numbers
                                    // 1 to 3 form one run, and the gap at 5 closes it as "1-3".
                                    if (weeks[i] == end + 1) {
                                        end = weeks[i]
                                    } else {
                                        // A run holding one week prints as the bare number, as
                                        // with "5" in the example, rather than "5-5".
                                        ranges.add(if (start == end) "$start" else "$start-$end")
                                        // The week that broke the run starts the next one.
                                        start = weeks[i]
                                        end = weeks[i]
                                    }
                                }
                                // The loop only flushes a run when it meets a gap, so the last run
                                // must be added here. Without this line, "7-8" would be lost from
                                // the example.
                                ranges.add(if (start == end) "$start" else "$start-$end")
                                // The ranges are joined with ", " and passed as the format
                                // argument, giving "1-3, 5, 7-8" inside the localized template.
                                stringResource(R.string.course_detail_weeks_format, ranges.joinToString(", "))
                            },
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyLarge
                        )
                    }
                }
            }
        }
    }
}
