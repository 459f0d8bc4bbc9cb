/*
 * Imports a timetable from a content URI into the schedule repository. The stream is opened,
 * parsed by ParseTimetableTask on the IO dispatcher and closed before anything is written. A
 * successful parse creates a Timetable dated today and stores its id as the current_timetable
 * setting. It then inserts one lesson time per parsed slot and one course per parsed course under
 * that id. Widgets are refreshed last and the call returns true; a stream that cannot be opened or
 * a parse yielding null returns false with nothing stored.
 */
package app.norvalio

import android.content.Context
import android.net.Uri
import android.util.Log
import app.db.Course
import app.db.LessonTime
import app.db.ScheduleRepository
import app.db.Timetable
import app.schedule.task.ParseTimetableTask
import app.schedule.util.WidgetRefresher
import com.star.schedule.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.time.LocalDate

class TimetableImportJob2(
    private val context: Context,
    private val uri: Uri,
    private val dataSource: ScheduleRepository
) {
    /**
     * Returns false only when the stream can't be opened or parsing returns null; exceptions from
     * parsing or the inserts are not caught here.
     */
    suspend operator fun invoke(): Boolean {
        val inputStream = context.contentResolver.openInputStream(uri)

        if (inputStream == null) {
            Log.e("ImportManager", "Failed to open input stream")
            return false
        }

        // Marks the stream start with an unlimited read limit, so a reset() during parsing can
        // return to the beginning on streams that support marks.
        inputStream.mark(Int.MAX_VALUE)

        val result = withContext(Dispatchers.IO) {
            ParseTimetableTask(inputStream).parse()
        }

        inputStream.close()

        if (result == null) {
            Log.e("ImportManager", "Failed to parse timetable")
            return false
        }

        // The id returned here ties every lesson time and course inserted below to the new
        // timetable.
        val timetableId = withContext(Dispatchers.IO) {
            dataSource.insertTimetable(
                Timetable(
                    name = context.getString(R.string.auto_imported_timetable_name),
                    startDate = LocalDate.now().toString()
                )
            )
        }
        // The current timetable is the current_timetable setting.
        dataSource.setSetting("current_timetable", timetableId.toString())

        // Periods are numbered from 1 in slot order
        result.timeSlots.forEachIndexed { index, timeSlot ->
            dataSource.insertLessonTime(
                LessonTime(
                    timetableId = timetableId,
                    period = index + 1,
                    startTime = timeSlot.start,
                    endTime = timeSlot.end
                )
            )
        }

        // Courses are inserted one at a time in the parser's order, each inside its own IO
        // context, keeping its periods and weeks lists as parsed.
        result.courses.forEach { course ->
            withContext(Dispatchers.IO) {
                dataSource.insertCourse(
                    Course(
                        timetableId = timetableId,
                        name = course.name,
                        teacher = course.teacher,
                        location = course.location,
                        dayOfWeek = course.dayOfWeek,
                        periods = course.periods,
                        weeks = course.weeks
                    )
                )
            }
        }

        // Runs only after every insert, so widgets redraw with the complete new timetable.
        WidgetRefresher.refresh(context)

        return true
    }
}
