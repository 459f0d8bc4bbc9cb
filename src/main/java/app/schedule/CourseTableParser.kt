/*
 * parse moves the work to the IO dispatcher and calls readCsv with itself; readCsv walks the lines
 * with a small section state that header lines switch between course rows and slot rows, and each
 * data line is split by splitColumns. Rows that don't fit are dropped quietly, and the whole read
 * gives null when the text lacks the markers or yields no course.
 */
package app.schedule

import app.schedule.export.ParseResult
import app.schedule.export.ScheduleParser
import app.norvalio.ParsedCourse
import app.schedule.export.ParsedTimeSlot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayInputStream

/**
 * Reads the app's own CSV export (course rows, then the lesson-time section).
 */
class CourseTableParser : ScheduleParser {

    /**
     * The name this parser reports through ScheduleParser.
     */
    override fun getName(): String = "CourseTableParser"

    /** Splits one CSV line; a quoted field may hold commas, and "" inside it is one quote. */
    fun splitColumns(line: String): List<String> {
        // Columns come back untrimmed; readCsv trims the fields it uses.
        val columns = ArrayList<String>()
        val current = StringBuilder()
        // quoted flips on each quote that is not doubled; quote characters themselves are never
        // stored, so a quote inside an unquoted field also starts quoting: ab"c,d" becomes the
        // single field abc,d.
        var quoted = false
        var i = 0
        while (i < line.length) {
            val c = line[i]
            if (quoted) {
                // Inside quotes a doubled quote adds one quote and the extra i++ skips its
                // partner: "say ""hi""" gives say "hi".
                if (c == '"' && i + 1 < line.length && line[i + 1] == '"') {
                    current.append('"')
                    i++
                } else if (c == '"') {
                    quoted = false
                } else {
                    current.append(c)
                }
            } else if (c == '"') {
                quoted = true
            } else if (c == ',') {
                // A comma outside quotes ends the field, so "a,,b" gives a, an empty field, and b.
                columns.add(current.toString())
                current.setLength(0)
            } else {
                current.append(c)
            }
            i++
        }
        // The last field is always added, so n commas give n+1 columns: an empty line gives one
        // empty column and "a," gives a and an empty field. An unclosed quote simply runs to the
        // line's end.
        columns.add(current.toString())
        return columns
    }

    /**
     * Delegates to HtmlTimetableParser.parseWeeks with a null parser; an empty result makes
     * readCsv skip the row.
     */
    fun parseList(values: String): List<Int> = HtmlTimetableParser.parseWeeks(null, values)

    /**
     * readCsv is handed this parser as action and casts it back to reach splitColumns and
     * parseList.
     */
    override suspend fun parse(inputStream: ByteArrayInputStream): ParseResult? =
        withContext(Dispatchers.IO) { readCsv(inputStream, this@CourseTableParser) }

    companion object {
        /**
         * Used through matches, so the whole string must fit: "8:00" and "08:00" pass, "8:0" and
         * "08:00:00" do not.
         */
        @JvmField
        val TIME_REGEX = Regex("\\d{1,2}:\\d{2}")

        /**
         * input must be a ByteArrayInputStream (anything else fails inside the try and gives
         * null); action must be a CourseTableParser, since its cast sits outside the try.
         */
        @JvmStatic
        fun readCsv(input: Any?, action: Any?): ParseResult? {
            val text: String
            try {
                val bytes = (input as ByteArrayInputStream).readBytes()
                // A leading UTF-8 byte order mark is dropped so that the first line's markers
                // still match.
                text = String(bytes, Charsets.UTF_8).removePrefix("\ufeff")
            } catch (e: Exception) {
                // Any read or decode failure counts as "not this format" and returns null so
                // that another parser can be tried.
                return null
            }
            // Both markers must appear somewhere in the text before any row is parsed;
            // otherwise the stage returns null without scanning.
            if (text.contains("\u8bfe\u7a0b\u540d\u79f0") && text.contains("\u8bfe\u7a0b\u65f6\u95f4\u8868")) {
                val courses = ArrayList<ParsedCourse>()
                val timeSlots = ArrayList<ParsedTimeSlot>()
                val parser = action as CourseTableParser
                // Set once the section's column header has been passed; the marker line is that header
                var headerSkipped = false
                // 0: before any section, 1: course rows, 2: time slot rows
                var section = 0
                // lineSequence splits on \n, \r\n and \r, so line endings of any platform give the
                // same lines.
                for (rawLine in text.lineSequence()) {
                    // Trimming lets the marker and blank checks work on padded lines; it also
                    // strips spaces around the first and last fields.
                    val line = rawLine.trim()
                    if (line.isEmpty()) {
                        continue
                    }
                    // Checked before the section test, so a line holding this marker always
                    // resets to course rows, even inside the time slot section.
                    if (line.contains("\u8bfe\u7a0b\u540d\u79f0")) {
                        // Re-entering the course section keeps the rows already collected; a later
                        // header only adds to them.
                        section = 1
                        headerSkipped = true
                        continue
                    }
                    // The slot header must start with one marker and also contain the other; a
                    // line holding them only elsewhere is read as an ordinary row.
                    if (line.startsWith("\u8282\u6b21") && line.contains("\u5f00\u59cb\u65f6\u95f4")) {
                        headerSkipped = true
                        section = 2
                        continue
                    }
                    if (section == 1) {
                        // The marker line is the section's column header, so every row after
                        // it is read.
                        if (headerSkipped) {
                            // Column order is name, teacher, location, day, periods, weeks;
                            // columns past the sixth are ignored.
                            val columns = parser.splitColumns(line)
                            // Rows with fewer than six columns are skipped quietly, and so are
                            // rows with a blank name, a non-numeric day or an empty list in
                            // column 4 or 5.
                            if (columns.size >= 6) {
                                val name = columns[0].trim()
                                // The day must be a plain integer such as 3; text such as Mon
                                // gives null and the row is skipped.
                                val day = columns[3].trim().toIntOrNull()
                                val listColumn4 = parser.parseList(columns[4])
                                val listColumn5 = parser.parseList(columns[5])
                                if (!name.isBlank() && day != null && !listColumn4.isEmpty() && !listColumn5.isEmpty()) {
                                    val column1 = columns[1].trim()
                                    val column2 = columns[2].trim()
                                    // Column 5 is passed before column 4, which is the reverse
                                    // of the order the columns are read.
                                    courses.add(ParsedCourse(dayOfWeek = day, name = name, teacher = column1, location = column2, weeks = listColumn5, periods = listColumn4))
                                }
                            }
                            continue
                        }
                    } else {
                        // Lines that appear before any section marker are ignored.
                        if (section != 2) {
                            continue
                        }
                        if (headerSkipped) {
                            // Slot rows use columns 1 and 2 as start and end; column 0 is not
                            // read, and PortalClient numbers the slots by their order instead.
                            val columns = parser.splitColumns(line)
                            if (columns.size >= 3) {
                                val start = columns[1].trim()
                                val end = columns[2].trim()
                                val timeRegex = CourseTableParser.TIME_REGEX
                                // A slot is kept only when both ends match the time pattern
                                // and differ, so a zero-length slot such as 08:00 to 08:00 is
                                // dropped.
                                if (timeRegex.matches(start) && timeRegex.matches(end) && start != end) {
                                    // Slots keep the file's order, which later becomes their
                                    // period numbers.
                                    timeSlots.add(ParsedTimeSlot(start, end))
                                }
                            }
                            continue
                        }
                    }
                    headerSkipped = true
                }
                // Time slots alone are not enough; the result is null unless at least one
                // course was parsed.
                if (!courses.isEmpty()) {
                    // The slot list may be empty here; courses alone are enough for a result.
                    return ParseResult(courses, timeSlots)
                }
            }
            // Also reached at once when either marker is missing from the text.
            return null
        }
    }
}
