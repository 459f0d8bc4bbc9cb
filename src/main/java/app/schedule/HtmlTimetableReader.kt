/*
 * Reads timetables from HTML with regular expressions: every table on the page is found, split
 * into rows and cells, and classified by its header row as a lesson-time table or a course table.
 * Course rows use the same six-column layout as the CSV export, but the day may also be a weekday
 * name. The result is null unless the page has a table, the course marker and at least one parsed
 * course.
 */
package app.schedule

import app.norvalio.ParsedCourse
import app.schedule.export.ParseResult
import app.schedule.export.ParsedTimeSlot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayInputStream

/**
 * Index plus one is the day number, so the first name gives 1 and the last gives 7.
 */
private val weekdayNames = listOf("\u5468\u4e00", "\u5468\u4e8c", "\u5468\u4e09", "\u5468\u56db", "\u5468\u4e94", "\u5468\u516d", "\u5468\u65e5")

/**
 * The HTML reader of HtmlTimetableParser: the course table and the lesson-time table of a page
 * (the app's HTML export has both).
 */
fun readHtmlTimetable(input: Any?, action: Any?): ParseResult? {
    val html: String
    try {
        // A wrong input type or a read failure is caught and gives null.
        val bytes = (input as ByteArrayInputStream).readBytes()
        // Unlike stage 1, no byte order mark is removed, since the check only looks
        // for substrings.
        html = String(bytes, Charsets.UTF_8)
    } catch (e: Exception) {
        return null
    }
    // A page passing this check but holding no usable course row still ends as null below.
    if (html.contains("<table") && html.contains("\u8bfe\u7a0b\u540d\u79f0")) {
        val courses = ArrayList<ParsedCourse>()
        val timeSlots = ArrayList<ParsedTimeSlot>()
        // groupValues[1] is each match's first capture group; rows and cells are taken the same
        // way.
        val tables = HtmlTimetableParser.tablePattern.findAll(html).map { it.groupValues[1] }.toList()
        // action must be an HtmlTimetableParser; this cast is outside the try, so any other type
        // throws.
        val parser = action as HtmlTimetableParser
        // Tables are handled one by one, so a single page can supply both slots and courses, in
        // page order.
        for (table in tables) {
            val rows = HtmlTimetableParser.rowPattern.findAll(table).map { it.groupValues[1] }.toList()
            if (!rows.isEmpty()) {
                // The first row of each table is always taken as its header and never
                // parsed as data.
                val headerCells = HtmlTimetableParser.cellPattern.findAll(rows[0])
                    .map { HtmlTimetableParser.cleanCell(it.groupValues[1]) }.toList()
                val firstHeader = headerCells.firstOrNull()
                // A header starting with the section and start columns marks a time slot table
                val isTimeSlotTable = firstHeader != null && firstHeader.contains("\u8282\u6b21") &&
                    headerCells.size >= 3 && headerCells.getOrNull(1)?.contains("\u5f00\u59cb") == true
                // Any other header, even one with fewer than three cells, makes a course table
                // whose rows need six cells.
                for (row in rows.drop(1)) {
                    val cells = HtmlTimetableParser.cellPattern.findAll(row)
                        .map { HtmlTimetableParser.cleanCell(it.groupValues[1]) }.toList()
                    // Rows with no cells or only blank cells are skipped before the
                    // size checks run.
                    if (cells.isEmpty() || cells.all { it.isBlank() }) {
                        continue
                    }
                    if (isTimeSlotTable) {
                        // Rows shorter than three cells are dropped; column 0 is not read, so slot
                        // numbers come from order.
                        if (cells.size >= 3) {
                            val start = cells[1].trim()
                            val end = cells[2].trim()
                            val timeRegex = HtmlTimetableParser.timePattern
                            // Same rule as the CSV reader: both ends must match timePattern and
                            // differ as strings.
                            if (timeRegex.matches(start) && timeRegex.matches(end) && start != end) {
                                timeSlots.add(ParsedTimeSlot(start, end))
                            }
                        }
                    } else if (cells.size >= 6) {
                        // Cells go name, teacher, location, day, periods, weeks. Day "3" gives 3;
                        // the third weekday name gives 2 + 1 = 3; unknown text gives -1 + 1 = 0,
                        // which takeIf turns into null, and the row is dropped.
                        val name = cells[0].trim()
                        // A number, or the weekday as ScheduleExportCoroutine writes it (周一 to 周日).
                        val day = cells[3].trim().let { it.toIntOrNull() ?: (weekdayNames.indexOf(it) + 1).takeIf { d -> d > 0 } }
                        // The parser instance is passed here, while the CSV reader passes null.
                        val listColumn4 = HtmlTimetableParser.parseWeeks(parser, cells[4])
                        val listColumn5 = HtmlTimetableParser.parseWeeks(parser, cells[5])
                        if (!name.isBlank() && day != null && !listColumn4.isEmpty() && !listColumn5.isEmpty()) {
                            val column1 = cells[1].trim()
                            val column2 = cells[2].trim()
                            // Column 4 becomes the periods and column 5 the weeks, as in the CSV
                            // reader.
                            courses.add(ParsedCourse(dayOfWeek = day, name = name, teacher = column1, location = column2, weeks = listColumn5, periods = listColumn4))
                        }
                    }
                }
            }
        }
        // Slots without any course are not returned.
        if (!courses.isEmpty()) {
            return ParseResult(courses, timeSlots)
        }
    }
    return null
}

/**
 * Suspend wrapper that runs readHtmlTimetable on the IO dispatcher with the given parser as
 * action.
 */
suspend fun parseHtmlTimetable(input: ByteArrayInputStream, parser: HtmlTimetableParser): ParseResult? =
    withContext(Dispatchers.IO) { readHtmlTimetable(input, parser) }
