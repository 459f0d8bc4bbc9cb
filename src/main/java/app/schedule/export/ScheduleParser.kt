/*
 * Reads a timetable file into a ParseResult and has a name to report itself by.
 */
package app.schedule.export

import java.io.ByteArrayInputStream

/**
 * A timetable file reader; parse returns null when the input is not in its format.
 */
interface ScheduleParser {
    fun getName(): String

    suspend fun parse(inputStream: ByteArrayInputStream): ParseResult?
}
