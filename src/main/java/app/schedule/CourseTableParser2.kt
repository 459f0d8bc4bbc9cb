/*
 * Reads the first sheet of a legacy .xls workbook as a timetable and turns it into courses and
 * time slots. Header row 0 maps columns to weekdays 1 to 7, column 0 of later rows supplies time
 * ranges that become slot numbers, and each non-empty cell at a weekday column and slot row
 * becomes one course for that single period. parse moves the work to the IO dispatcher;
 * parseCourses returns null when no weekday header, no time range or no course is found, or when
 * anything throws.
 */
package app.schedule

import android.util.Log
import app.norvalio.ParsedCourse
import app.schedule.export.ParseResult
import app.schedule.export.ParsedTimeSlot
import app.schedule.export.ScheduleParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.apache.poi.hssf.usermodel.HSSFCell
import org.apache.poi.hssf.usermodel.HSSFRow
import org.apache.poi.hssf.usermodel.HSSFSheet
import org.apache.poi.hssf.usermodel.HSSFWorkbook
import java.io.ByteArrayInputStream
import java.util.regex.Pattern

/**
 * 简洁课表解析器
 */
class CourseTableParser2 : ScheduleParser {

    override fun getName(): String = "简洁课表"
    
    /**
     * Default week list 1 to 20, used when a cell gives no week text or none of it parses.
     */
    val weeks = (1..20).toList()

    /**
     * Expands week text into a sorted list without duplicates: "1-3,5周" gives [1, 2, 3, 5]. Parts
     * split on ASCII or full-width commas; a part is read as a range when it contains a-b
     * anywhere, otherwise only as a whole integer, and reversed ranges like 8-3 are dropped.
     */
    internal fun parseWeeks(ws: String): List<Int> {
        val res = mutableListOf<Int>()
        val clean = ws.replace("周", "").trim()
        if (clean.isEmpty()) return res
        
        val parts = clean.split(",", "，")
        for (part in parts) {
            val trimmed = part.trim()
            if (trimmed.isEmpty()) continue
            if (Regex("(\\d+)\\s*-\\s*(\\d+)").find(trimmed) != null) {
                val match = Regex("(\\d+)\\s*-\\s*(\\d+)").find(trimmed)!!
                val start = match.groupValues[1].toIntOrNull()
                val end = match.groupValues[2].toIntOrNull()
                if (start != null && end != null && start <= end) {
                    for (i in start..end) res.add(i)
                }
            } else {
                val single = trimmed.toIntOrNull()
                if (single != null) res.add(single)
            }
        }
        return res.distinct().sorted()
    }
    
    override suspend fun parse(inputStream: ByteArrayInputStream): ParseResult? = withContext(Dispatchers.IO) {
        parseCourses(inputStream)
    }

    fun parseCourses(inputStream: ByteArrayInputStream): ParseResult? {
        return try {
            val workbook = HSSFWorkbook(inputStream)
            val sheet: HSSFSheet = workbook.getSheetAt(0)
            // The return inside run leaves parseCourses itself, closing the workbook first.
            val headerRow: HSSFRow = sheet.getRow(0) ?: run {
                workbook.close()
                return null
            }

            val weekdayPattern = Pattern.compile("(?:星期|周)\\s*([一二三四五六日天])")
            val dayCol = LinkedHashMap<Int, Int>()
            // Column 0 is skipped because it holds the time ranges; lastCellNum is one past the
            // last cell, so until reaches every cell.
            for (col in 1 until headerRow.lastCellNum) {
                val cell: HSSFCell = headerRow.getCell(col) ?: continue
                val text = cell.toString().trim()
                val match = weekdayPattern.matcher(text)
                if (!match.find()) continue
                // Days run from 一 as 1 to 日 or 天 as 7; a header cell without a match is skipped.
                val weekdayInt = when (match.group(1)) {
                    "一" -> 1
                    "二" -> 2
                    "三" -> 3
                    "四" -> 4
                    "五" -> 5
                    "六" -> 6
                    "日", "天" -> 7
                    else -> continue
                }
                dayCol[col] = weekdayInt
            }

            if (dayCol.isEmpty()) {
                Log.e("SimpleParser", "未找到星期表头")
                workbook.close()
                return null
            }

            // Matches ranges such as 8:00-9:40, 8:00~9:40 or 8:00 到 9:40, anywhere in the cell.
            val namePattern = Pattern.compile("(\\d{1,2}:\\d{2})\\s*[-~到]\\s*(\\d{1,2}:\\d{2})")
            val timeSlots = ArrayList<ParsedTimeSlot>()
            val rowToSlot = LinkedHashMap<Int, Int>()

            var slotIndex = 0
            for (row in 1..sheet.lastRowNum) {
                val dataRow = sheet.getRow(row) ?: continue
                val sectionCell: HSSFCell = dataRow.getCell(0) ?: continue
                val cellValue = sectionCell.toString()
                    .replace("\r\n", "\n")
                    .replace("\r", "\n")
                    .trim()
                if (cellValue.isEmpty()) continue

                val match = namePattern.matcher(cellValue)
                if (!match.find()) continue

                timeSlots.add(ParsedTimeSlot(match.group(1)!!, match.group(2)!!))
                // Slot numbers start at 1 and count only matching rows: if rows 1, 2 and 4 match,
                // they become slots 1, 2 and 3.
                slotIndex++
                rowToSlot[row] = slotIndex
            }

            if (timeSlots.isEmpty()) {
                Log.e("SimpleParser", "未找到节次时间")
                workbook.close()
                return null
            }

            val courses = ArrayList<ParsedCourse>()
            // rowToSlot keeps row order and dayCol keeps column order, so courses come out row by
            // row, left to right.
            for ((row, slot) in rowToSlot) {
                val dataRow = sheet.getRow(row) ?: continue
                for ((col, day) in dayCol) {
                    val cell = dataRow.getCell(col) ?: continue
                    val raw = cell.toString()
                        .replace("\r\n", "\n")
                        .replace("\r", "\n")
                        .trim()
                    if (raw.isEmpty()) continue

                    val lines = raw.lines().map { it.trim() }.filter { it.isNotEmpty() }
                    if (lines.isEmpty()) continue

                    val name = lines.getOrNull(0) ?: ""
                    if (name.isEmpty()) continue

                    val secondLine = lines.getOrNull(1) ?: ""
                    var teacher = ""
                    val location: String
                    val weekSpec: String

                    // Lines are name, then either "@location", teacher, weeks, or teacher, weeks;
                    // for example Math, @A101, T, 1-8 gives location A101, teacher T and weeks 1
                    // to 8.
                    if (secondLine.startsWith("@")) {
                        location = secondLine.substringAfter("@").trim()
                        teacher = lines.getOrNull(2) ?: ""
                        weekSpec = lines.getOrNull(3) ?: ""
                    } else {
                        teacher = secondLine
                        location = ""
                        weekSpec = lines.getOrNull(2) ?: ""
                    }

                    // Blank week text, or text that parses to nothing, falls back to weeks 1 to
                    // 20.
                    val weeks = if (weekSpec.isBlank()) {
                        this.weeks
                    } else {
                        parseWeeks(weekSpec).ifEmpty { this.weeks }
                    }

                    // Each cell becomes its own course with one period, so a class spanning two
                    // slot rows yields two entries.
                    courses.add(
                        ParsedCourse(
                            dayOfWeek = day,
                            name = name,
                            location = location,
                            teacher = teacher,
                            weeks = weeks,
                            periods = listOf(slot)
                        )
                    )
                }
            }

            workbook.close()
            // Slots found with no course still make the result null.
            if (courses.isNotEmpty()) {
                Log.d("SimpleParser", "解析成功: ${courses.size} 门课, ${timeSlots.size} 个节次")
                ParseResult(courses, timeSlots)
            } else {
                Log.e("SimpleParser", "未解析到任何课程")
                null
            }
        } catch (e: Exception) {
            Log.e("SimpleParser", "解析异常", e)
            null
        }
    }
}
