/*
 * Reads the first sheet of an .xls workbook into courses and lesson times. The columns whose cell
 * text starts with a weekday name become day columns. Rows below that header that hold two times
 * become lesson periods. Each non-empty day cell in a period row becomes one course. The three
 * codes share that one reader and differ only in the cell-type table and the column–weekday pair
 * they pass in. Every cell is read through text, which turns strings, numbers and formulas into
 * plain text first.
 */
package app.schedule

import app.norvalio.ParsedCourse
import app.schedule.export.ParseResult
import app.schedule.export.ParsedTimeSlot
import kotlinx.coroutines.CoroutineScope
import org.apache.poi.hssf.usermodel.HSSFWorkbook
import org.apache.poi.ss.usermodel.Cell
import org.apache.poi.ss.usermodel.CellType
import org.apache.poi.ss.usermodel.Row
import java.io.ByteArrayInputStream
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.math.roundToInt

/**
 * The spreadsheet readers behind TimetableParserVariant: code 0 "学习通算法1", code 1
 * "学习通算法2", code 2 "Yinghua算法1". Nothing tells their sheets apart, so they share one
 * reader of an .xls sheet; each code reads cells through its own CellType table
 * (CellTypeSwitchA/B/C) and keeps its weekday columns as its own pair type
 * (WeekInfo/WeekInfoAlt/WeekInfoCopy).
 */
class TimetableParseTask(
    private val inputStream: ByteArrayInputStream,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val code: Int
) : suspend (CoroutineScope) -> ParseResult? {

    /**
     * The scope is not used. Any code other than 0 or 1 takes the last branch, not only code 2.
     * Each branch pairs a types table with the constructor and accessors of its own column–weekday
     * type, so read stays generic over W.
     */
    override suspend fun invoke(scope: CoroutineScope): ParseResult? = when (code) {
        0 -> read(CellTypeSwitchA.`$SwitchMap$org$apache$poi$ss$usermodel$CellType`, ::WeekInfo, { it.col }, { it.weekDay })
        1 -> read(CellTypeSwitchB.`$SwitchMap$org$apache$poi$ss$usermodel$CellType`, ::WeekInfoAlt, { it.col }, { it.weekDay })
        else -> read(CellTypeSwitchC.`$SwitchMap$org$apache$poi$ss$usermodel$CellType`, ::WeekInfoCopy, { it.col }, { it.weekDay })
    }

    /**
     * The weekday header may stand in any row; each row below it whose cells left of the first
     * weekday column hold two times is a lesson-time row. A course cell holds its name, teacher,
     * location and weeks on separate lines; merged over several time rows it gets each of their
     * periods. Null when there is no weekday header or no time row.
     */
    private fun <W> read(types: IntArray, weekInfo: (Int, Int) -> W, colOf: (W) -> Int, dayOf: (W) -> Int): ParseResult? {
        // use closes the workbook on every return path, including the early nulls. A stream that
        // is not an .xls workbook makes the constructor throw, and ParseTimetableTask catches that
        // and tries the next parser.
        HSSFWorkbook(inputStream).use { workbook ->
            val sheet = workbook.getSheetAt(0)
            // Gives one W per matching cell, built from its column and a day from 1 to 7. The day
            // is the character's index in the weekday string, capped at 6, plus 1. For example,
            // "周三" gives index 2 and so day 3. "星期日" gives 6 and so day 7, and "周天" gives 7,
            // capped to 6, and so also day 7.
            fun weekdays(row: Row) = row.mapNotNull { cell ->
                weekdayPattern.find(text(cell, types).trim())
                    ?.let { weekInfo(cell.columnIndex, "一二三四五六日天".indexOf(it.groupValues[1]).coerceAtMost(6) + 1) }
            }
            // The header is the first row with at least one weekday cell, and any rows above it
            // are ignored.
            val (header, days) = sheet.asSequence().map { it to weekdays(it) }.firstOrNull { it.second.isNotEmpty() }
                ?: return null
            // Only the columns left of the leftmost day column are searched for lesson times.
            val firstDayCol = days.minOf(colOf)
            // Numeric time cells have already become HH:MM text through text, so they can match
            // the time pattern as typed times do.
            val slots = sheet.filter { it.rowNum > header.rowNum }.mapNotNull { row ->
                val times = HtmlTimetableParser.timePattern
                    .findAll((0 until firstDayCol).joinToString(" ") { text(row.getCell(it), types) })
                    .map { it.value }.toList()
                // Only the first two matches count, as start and end. A row with fewer than two,
                // such as a note row, is not a period.
                if (times.size >= 2) TimeSlot(row.rowNum, times[0], times[1]) else null
            }
            if (slots.isEmpty()) return null
            // Periods are numbered from 1 in row order. For example, time rows 4, 5 and 7 become
            // periods 1, 2 and 3.
            val periodOfRow = slots.withIndex().associate { (index, slot) -> slot.row to index + 1 }
            // One week parser serves every cell, and its weeks are the fallback when a cell's
            // weeks line yields nothing.
            val weekParser = CourseTableParser2()
            // Courses come out ordered by period, then by the order of the day columns in the
            // header.
            val courses = slots.flatMap { slot ->
                days.mapNotNull { day ->
                    val lines = text(sheet.getRow(slot.row).getCell(colOf(day)), types)
                        .lines().map { it.trim() }.filter { it.isNotEmpty() }
                    // A cell with no text lines yields no course.
                    if (lines.isEmpty()) return@mapNotNull null
                    // If the cell lies in a merged region, the course gets every time row the
                    // region spans. For example, rows 5 to 7 mapping to periods 2 to 4 give [2, 3,
                    // 4]. Rows in the span that are not time rows are dropped.
                    val merged = sheet.mergedRegions.firstOrNull { it.isInRange(slot.row, colOf(day)) }
                    // Lines are taken by position: 0 is the name, 1 the teacher, 2 the location
                    // and 3 the weeks. Any missing line becomes an empty string.
                    ParsedCourse(
                        name = lines[0],
                        teacher = lines.getOrElse(1) { "" },
                        location = lines.getOrElse(2) { "" },
                        dayOfWeek = dayOf(day),
                        periods = merged?.let { (it.firstRow..it.lastRow).mapNotNull(periodOfRow::get) } ?: listOf(periodOfRow.getValue(slot.row)),
                        weeks = weekParser.parseWeeks(lines.getOrElse(3) { "" }).ifEmpty { weekParser.weeks }
                    )
                }
            }
            // The time slots keep row order, so slot n is period n.
            return ParseResult(courses, slots.map { ParsedTimeSlot(it.start, it.end) })
        }
    }

    /** A cell as text by its [types] table: a string, a number as an Excel time, a formula's cached result. */
    private fun text(cell: Cell?, types: IntArray, type: CellType? = cell?.cellType): String {
        // A missing cell reads as an empty string, so blank areas of the sheet need no special
        // handling.
        if (cell == null || type == null) return ""
        // The table maps a CellType ordinal to a mode. Mode 1 re-reads a formula cell by its
        // cached result type, mode 2 reads a string, mode 3 reads a number, and any other type
        // gives an empty string.
        return when (types[type.ordinal]) {
            1 -> text(cell, types, cell.cachedFormulaResultType)
            2 -> cell.stringCellValue
            // A whole number prints without decimals, so 3.0 gives "3". A fraction is read as a
            // time of day in minutes out of 1440. For example, 0.3541667 gives 510 minutes, which
            // prints as "08:30".
            3 -> cell.numericCellValue.let { value ->
                if (value % 1.0 == 0.0) value.toLong().toString()
                else ((value % 1.0) * 1440).roundToInt().let { "%02d:%02d".format(Locale.ROOT, it / 60, it % 60) }
            }
            else -> ""
        }
    }

    private companion object {
        /**
         * The pattern is anchored at the start of the text, so "周三" and "星期三" match but text with
         * anything before the weekday word does not.
         */
        val weekdayPattern = Regex("^(?:星期|周)([一二三四五六日天])")
    }
}
