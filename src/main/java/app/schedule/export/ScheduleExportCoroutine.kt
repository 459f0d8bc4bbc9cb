/*
 * Exports one timetable's courses and lesson times to a content URI as CSV, HTML or an .xls
 * workbook, chosen by the format number. export reads the current snapshot of the repository's
 * lesson-time and course flows for the timetable id and sorts lesson times by period. It then
 * builds the whole document in memory and writes it through a stream opened with the context's
 * ContentResolver. TimetableExporter supplies the CSV and HTML escaping and the sheet-name
 * cleanup, and ScheduleUtils turns number lists into range text. Any Exception, or an output
 * stream that cannot be opened, comes back as a failed Result instead of being thrown.
 */
package app.schedule.export

import android.content.Context
import android.net.Uri
import com.star.schedule.R
import kotlinx.coroutines.flow.firstOrNull
import app.db.Course
import app.db.ScheduleRepository
import app.db.Timetable
import org.apache.poi.hssf.usermodel.HSSFWorkbook
import app.schedule.util.ScheduleUtils
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * format picks the output kind inside export, and uri is the destination that export opens for
 * writing through context.
 */
class ScheduleExportCoroutine(
    private val repository: ScheduleRepository,
    private val timetable: Timetable,
    private val context: Context,
    private val uri: Uri,
    private val format: Int,
) {
    /**
     * Every branch builds its full output before it opens the stream, so a failure while building
     * leaves the destination untouched; success is returned only after the bytes are written.
     */
    suspend fun export(): Result<Unit> {
        try {
            // firstOrNull takes one emission rather than collecting the flow, and an empty flow
            // becomes an empty list; sorting means periods stored as 3,1,2 are listed as 1,2,3 in
            // every format.
            val lessonTimes = (repository.lessonTimesFlow(timetable.id).firstOrNull() ?: emptyList())
                .sortedBy { it.period }
            // Courses are not sorted, so they keep the repository's order in the CSV and HTML
            // lists.
            val courses = repository.coursesFlow(timetable.id).firstOrNull() ?: emptyList()
            // 0 = CSV, 1 = HTML, anything else = Excel (.xls)
            when (format) {
                0 -> {
                    val csv = StringBuilder()
                    csv.appendLine("课程名称,教师,地点,星期,节次,周次")
                    courses.forEach { course ->
                        val periods = ScheduleUtils.formatRanges(course.periods)
                        val weeks = ScheduleUtils.formatRanges(course.weeks)
                        // Text fields and the period and week lists (such as "1-3,5") go through CSV
                        // escaping so commas or quotes don't shift columns; the day is written raw.
                        csv.append("${TimetableExporter.escapeCsv(course.name)},")
                        csv.append("${TimetableExporter.escapeCsv(course.teacher)},")
                        csv.append("${TimetableExporter.escapeCsv(course.location)},")
                        csv.append("${course.dayOfWeek},")
                        csv.append("${TimetableExporter.escapeCsv(periods)},")
                        csv.appendLine(TimetableExporter.escapeCsv(weeks))
                    }
                    // The blank line splits the file into two sections, each with its own header:
                    // the course list, then the period start and end times.
                    csv.appendLine()
                    csv.appendLine("课程时间表")
                    csv.appendLine("节次,开始时间,结束时间")
                    lessonTimes.forEach { slot ->
                        csv.appendLine("${slot.period},${slot.startTime},${slot.endTime}")
                    }
                    val text = csv.toString()
                    // use returns the lambda's Unit, which is non-null, so the ?: branch runs only
                    // when openOutputStream itself returns null; use also closes the stream after
                    // writing.
                    context.contentResolver.openOutputStream(uri)?.use { output ->
                        // UTF-8 byte order mark so spreadsheet apps detect the encoding
                        output.write(byteArrayOf(0xEF.toByte(), 0xBB.toByte(), 0xBF.toByte()))
                        output.write(text.toByteArray(Charsets.UTF_8))
                    } ?: return Result.failure(Exception("无法打开输出流"))
                }

                1 -> {
                    val html = StringBuilder()
                    // Opens the page with the timetable name escaped in both the title and the
                    // heading, then leaves the course table's tbody open for the rows that follow.
                    html.appendLine(
                        """
                        <!DOCTYPE html>
                        <html lang="zh-CN">
                        <head>
                            <meta charset="UTF-8">
                            <meta name="viewport" content="width=device-width, initial-scale=1.0">
                            <title>${TimetableExporter.escapeHtml(timetable.name)} - 课程表</title>
                            <style>
                                body { font-family: -apple-system, BlinkMacSystemFont, 'Segoe UI', Roboto, sans-serif; margin: 20px; }
                                h1 { color: #333; }
                                h2 { color: #666; margin-top: 30px; }
                                table { border-collapse: collapse; width: 100%; margin-top: 10px; }
                                th, td { border: 1px solid #ddd; padding: 8px 12px; text-align: left; }
                                th { background-color: #f5f5f5; font-weight: bold; }
                                tr:nth-child(even) { background-color: #fafafa; }
                                .meta { color: #888; font-size: 0.9em; margin-top: 20px; }
                            </style>
                        </head>
                        <body>
                            <h1>${TimetableExporter.escapeHtml(timetable.name)}</h1>
                            <p class="meta">学期开始日期: ${timetable.startDate}</p>
                            <h2>课程列表</h2>
                            <table>
                                <thead>
                                    <tr>
                                        <th>课程名称</th><th>教师</th><th>地点</th>
                                        <th>星期</th><th>节次</th><th>周次</th>
                                    </tr>
                                </thead>
                                <tbody>
                        """.trimIndent()
                    )
                    courses.forEach { course ->
                        val periods = ScheduleUtils.formatRanges(course.periods)
                        val weeks = ScheduleUtils.formatRanges(course.weeks)
                        val name = TimetableExporter.escapeHtml(course.name)
                        val teacher = TimetableExporter.escapeHtml(course.teacher)
                        val location = TimetableExporter.escapeHtml(course.location)
                        // Day numbers 1 through 7 map to Monday through Sunday labels, and any
                        // other value, such as 0 or 8, shows the unknown label.
                        val weekDay = when (course.dayOfWeek) {
                            1 -> "周一"
                            2 -> "周二"
                            3 -> "周三"
                            4 -> "周四"
                            5 -> "周五"
                            6 -> "周六"
                            7 -> "周日"
                            else -> "未知"
                        }
                        // trimIndent strips the shared indentation, so each row is written flush
                        // left.
                        html.appendLine(
                            """
                            <tr>
                                <td>${name}</td>
                                <td>${teacher}</td>
                                <td>${location}</td>
                                <td>${weekDay}</td>
                                <td>${periods}</td>
                                <td>${weeks}</td>
                            </tr>
                            """.trimIndent()
                        )
                    }
                    // Closes the course table and opens the lesson-time table in one literal; its
                    // tbody stays open for the slot rows.
                    html.appendLine("    </tbody>\n</table>\n<h2>课程时间表</h2>\n<table>\n    <thead>\n        <tr><th>节次</th><th>开始时间</th><th>结束时间</th></tr>\n    </thead>\n    <tbody>")
                    // Each period is wrapped in a label, so period 3 shows as "第 3 节".
                    lessonTimes.forEach { slot ->
                        html.appendLine(
                            """
                            <tr>
                                <td>第 ${slot.period} 节</td>
                                <td>${slot.startTime}</td>
                                <td>${slot.endTime}</td>
                            </tr>
                            """.trimIndent()
                        )
                    }
                    // Closes the last table and stamps the export time from the device's local
                    // clock in yyyy-MM-dd HH:mm:ss form.
                    val text = html.append(
                        """
                                </tbody>
                            </table>
                            <p class="meta">导出时间: ${LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))}</p>
                        </body>
                        </html>
                        """.trimIndent()
                    ).toString()
                    context.contentResolver.openOutputStream(uri)?.use { output ->
                        output.write(text.toByteArray(Charsets.UTF_8))
                    } ?: return Result.failure(Exception("无法打开输出流"))
                }

                else -> {
                    // The sheet is named after the timetable, passed through the exporter's
                    // file-name cleanup first.
                    val sheetName = TimetableExporter.sanitizeFileName(timetable.name)
                    val workbook = HSSFWorkbook()
                    val sheet = workbook.createSheet(sheetName)

                    // Row 0 holds the header: the period label in column 0 and the seven weekday
                    // labels after it.
                    val headerRow = sheet.createRow(0)
                    headerRow.heightInPoints = 24f
                    val periodHeader = headerRow.createCell(0)
                    periodHeader.setCellValue(context.getString(R.string.excel_header_period))

                    val weekdays = listOf(
                        R.string.excel_header_monday,
                        R.string.excel_header_tuesday,
                        R.string.excel_header_wednesday,
                        R.string.excel_header_thursday,
                        R.string.excel_header_friday,
                        R.string.excel_header_saturday,
                        R.string.excel_header_sunday
                    )
                    // index + 1 shifts Monday to column 1, so column n matches dayOfWeek n in the
                    // grid below.
                    weekdays.forEachIndexed { index, resId ->
                        val cell = headerRow.createCell(index + 1)
                        cell.setCellValue(context.getString(resId))
                    }
                    // With no lesson times the grid would have no rows, so a single hint row fills
                    // row 1 and columns 1 to 7 get empty strings.
                    if (lessonTimes.isEmpty()) {
                        val row = sheet.createRow(1)
                        row.createCell(0).setCellValue(context.getString(R.string.excel_empty_hint))
                        (1..7).forEach { col ->
                            row.createCell(col).setCellValue("")
                        }
                    } else {
                        // Builds one row per lesson time below the header. A cell lists the names
                        // of courses on that day whose periods contain the slot's period. For
                        // example, for period 2 and courses A (day 3, periods [1,2]) and B (day 3,
                        // periods [2,3]), column 3 holds "A\nB". Weeks are not checked, so courses
                        // in different weeks that share a day and period appear together.
                        lessonTimes.forEachIndexed { rowIdx, slot ->
                            val row = sheet.createRow(rowIdx + 1)
                            // Rows are 60 points tall against the 24-point header, which leaves
                            // room for several newline-separated names.
                            row.heightInPoints = 60f
                            val periodCell = row.createCell(0)
                            // The format resource receives period, start time and end time as its
                            // arguments, in that order.
                            val periodText = context.getString(R.string.excel_period_time_format, slot.period, slot.startTime, slot.endTime)
                            periodCell.setCellValue(periodText)
                            (1..7).forEach { dayIdx ->
                                val dayCourses = courses.filter { course: Course ->
                                    course.dayOfWeek == dayIdx && course.periods.contains(slot.period)
                                }
                                val cellText = if (dayCourses.isEmpty()) "" else
                                    dayCourses.joinToString(separator = "\n") { course: Course -> course.name }
                                val dayCell = row.createCell(dayIdx)
                                dayCell.setCellValue(cellText)
                            }
                        }
                    }
                    // POI measures column width in 1/256 of a character, so the period column is
                    // 14 characters wide and each day column (4608) is 18.
                    sheet.setColumnWidth(0, 3584)
                    (1..7).forEach { col ->
                        sheet.setColumnWidth(col, 4608)
                    }
                    // Unlike the CSV and HTML branches, a null stream here fails with an
                    // IllegalStateException that includes the uri.
                    val stream = context.contentResolver.openOutputStream(uri)
                    if (stream == null) {
                        return Result.failure(IllegalStateException("Cannot open output stream, uri=$uri"))
                    }
                    // use closes the stream once the workbook bytes are written and flushed.
                    stream.use { output ->
                        workbook.write(output)
                        output.flush()
                    }
                    // The workbook is closed only after its contents have been written to the
                    // stream.
                    workbook.close()
                }
            }
            // Reached only after the chosen branch has finished writing without returning a
            // failure.
            return Result.success(Unit)
        } catch (e: Exception) {
            // Exceptions from the repository flows, POI or the stream end up here and go back to
            // the caller as a failed Result instead of being thrown.
            return Result.failure(e)
        }
    }
}
