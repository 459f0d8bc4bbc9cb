/*
 * Feeds each timetable reader a small in-memory file in its own format and compares a flat summary
 * of the result. Cases cover the HTML reader on two tables, CSV in the shape export writes, and an
 * xls period grid. A sheet without a weekday header must give null, as must plain text handed to
 * the generic ParseTimetableTask.
 */
package app.schedule

import android.app.Application
import app.schedule.export.ParseResult
import app.schedule.export.ScheduleParser
import app.schedule.task.ParseTimetableTask
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.runBlocking
import org.apache.poi.hssf.usermodel.HSSFWorkbook
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The timetable file readers on small files made here, each in its own format. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TimetableParsersTest {

    /**
     * The !! makes a null result fail. Each course becomes name, teacher, location, day, periods
     * and weeks, paired with the list of start-end times.
     */
    private fun summary(result: ParseResult?) = result!!.courses.map {
        listOf(it.name, it.teacher, it.location, it.dayOfWeek, it.periods, it.weeks)
    } to result.timeSlots.map { it.start to it.end }

    @Test
    fun htmlTablesGiveCoursesAndTimes() = runBlocking {
        // The first table holds courses and the second holds periods with times. A&amp;1 must come
        // back unescaped as A&1, and 1-3,5 with its trailing suffix gives [1, 2, 3, 5].
        val html = """
            <table><tr><th>课程名称</th><th>教师</th><th>地点</th><th>星期</th><th>节次</th><th>周次</th></tr>
            <tr><td>Maths</td><td>Li</td><td>A&amp;1</td><td>1</td><td>1-2</td><td>1-3,5周</td></tr></table>
            <table><tr><th>节次</th><th>开始时间</th><th>结束时间</th></tr>
            <tr><td>第 1 节</td><td>08:00</td><td>08:45</td></tr><tr><td>第 2 节</td><td>08:55</td><td>09:40</td></tr></table>
        """.trimIndent()
        val parser: ScheduleParser = HtmlTimetableParser()
        val result = parser.parse(ByteArrayInputStream(html.toByteArray()))
        assertEquals(
            listOf(listOf("Maths", "Li", "A&1", 1, listOf(1, 2), listOf(1, 2, 3, 5))) to
                listOf("08:00" to "08:45", "08:55" to "09:40"),
            summary(result)
        )
    }

    @Test
    fun csvAsTheExportWritesItGivesEveryRow() = runBlocking {
        // Starts with a byte order mark that the reader must skip to match the header. The quoted
        // name holds a comma and doubled quotes, read back as Art, "modern". The quoted weeks
        // 1-3,5 stay one field.
        val csv = "\uFEFF课程名称,教师,地点,星期,节次,周次\n" +
            "Maths,Li,A101,1,1-2,1-16\n" +
            "\"Art, \"\"modern\"\"\",Wu,B2,3,3-4,\"1-3,5\"\n\n" +
            "课程时间表\n节次,开始时间,结束时间\n1,08:00,08:45\n2,08:55,09:40\n"
        val result = CourseTableParser().parse(ByteArrayInputStream(csv.toByteArray()))
        assertEquals(
            listOf(
                listOf("Maths", "Li", "A101", 1, listOf(1, 2), (1..16).toList()),
                listOf("Art, \"modern\"", "Wu", "B2", 3, listOf(3, 4), listOf(1, 2, 3, 5))
            ) to listOf("08:00" to "08:45", "08:55" to "09:40"),
            summary(result)
        )
    }

    @Test
    fun xlsGridGivesOneCoursePerFilledCell() = runBlocking {
        val workbook = HSSFWorkbook()
        val sheet = workbook.createSheet("t")
        // Each period cell holds the period number and its time range, which are where the time
        // slots come from. In the Maths cell, the @ line is read as the location although it comes
        // before the teacher.
        val rows = listOf(
            listOf("节次", "星期一", "周二"),
            listOf("1\n08:00-08:45", "Maths\n@A101\nLi\n1-8周", ""),
            listOf("2\n08:55-09:40", "", "Art\nWu")
        )
        rows.forEachIndexed { r, cells -> sheet.createRow(r).let { row -> cells.forEachIndexed { c, v -> row.createCell(c).setCellValue(v) } } }
        val bytes = ByteArrayOutputStream().also { workbook.write(it) }.toByteArray()
        val result = CourseTableParser2().parse(ByteArrayInputStream(bytes))
        // Art's cell has no location and no weeks, giving an empty location and weeks 1 to 20. The
        // column gives the day (1 and 2) and the row gives the period.
        assertEquals(
            listOf(
                listOf("Maths", "Li", "A101", 1, listOf(1), (1..8).toList()),
                listOf("Art", "Wu", "", 2, listOf(2), (1..20).toList())
            ) to listOf("08:00" to "08:45", "08:55" to "09:40"),
            summary(result)
        )
    }

    @Test
    fun sheetReaderWithoutWeekdayHeaderGivesNull() = runBlocking {
        val workbook = HSSFWorkbook()
        // A single row holding a time and a name, with no weekday header row.
        workbook.createSheet("t").createRow(0).apply { createCell(0).setCellValue("08:00-08:45"); createCell(1).setCellValue("Maths") }
        val bytes = ByteArrayOutputStream().also { workbook.write(it) }.toByteArray()
        // Run in the test's coroutine scope; without a weekday header the result is null rather
        // than an empty timetable.
        assertNull(TimetableParseTask(ByteArrayInputStream(bytes), null, 1).invoke(this))
    }

    @Test
    fun fileNoParserReadsGivesNull() = runBlocking {
        // No reader accepts plain text, so parse gives null.
        assertNull(ParseTimetableTask(ByteArrayInputStream("just text".toByteArray())).parse())
    }
}
