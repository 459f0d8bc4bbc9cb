/*
 * Tries a fixed list of parsers, in order, on the same file. The input is read into memory once,
 * so every parser can start from the first byte. A parser that throws or finds no courses is
 * skipped, and the first result with courses is returned.
 */
package app.schedule.task

import android.util.Log
import app.schedule.CourseTableParser
import app.schedule.CourseTableParser2
import app.schedule.HtmlTimetableParser
import app.schedule.TimetableParserVariant
import app.schedule.export.ParseResult
import app.schedule.export.ScheduleParser
import java.io.ByteArrayInputStream
import java.io.InputStream

/**
 * Reads a timetable file whatever its format: each parser gets its own copy of the bytes and the
 * first result that holds courses wins.
 */
class ParseTimetableTask(private val inputStream: InputStream) {

    /**
     * Order matters, because the first parser that yields courses wins. Spreadsheet variants 1, 0
     * and 2 are tried in that order, before the HTML parser and CourseTableParser.
     */
    private val parsers: List<ScheduleParser> = listOf(
        CourseTableParser2(),
        TimetableParserVariant(1),
        TimetableParserVariant(0),
        TimetableParserVariant(2),
        HtmlTimetableParser(),
        CourseTableParser()
    )

    suspend fun parse(): ParseResult? {
        // The source stream is drained here once and is not reused. Each parser then reads its own
        // ByteArrayInputStream over the same bytes.
        val bytes = inputStream.readBytes()
        for (parser in parsers) {
            val result = try {
                parser.parse(ByteArrayInputStream(bytes))
            } catch (e: Exception) {
                Log.w("ImportManager", "${parser.getName()} failed", e)
                null
            }
            // A result with no courses is treated like null, so the next parser still gets a
            // chance.
            if (result != null && result.courses.isNotEmpty()) {
                Log.d("ImportManager", "parsed by ${parser.getName()}")
                return result
            }
        }
        // Null means no parser produced any course.
        return null
    }
}
