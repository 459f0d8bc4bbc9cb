/*
 * Writes one fixed timetable through each TimetableExporter format into a byte buffer registered
 * for a content Uri. CSV and HTML output is parsed again by the import readers and must give the
 * same courses and times. The Excel output is opened as a workbook and checked cell by cell. Names
 * with angle brackets, quotes and a comma check escaping. An unopenable file Uri checks that
 * failure comes back as a Result.
 */
package app.schedule.export

import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.db.Course
import app.db.DatabaseHolder
import app.db.LessonTime
import app.db.ScheduleRepository
import app.db.Timetable
import app.schedule.CourseTableParser
import app.schedule.task.ParseTimetableTask
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.apache.poi.hssf.usermodel.HSSFWorkbook
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A timetable with two courses written by TimetableExporter as CSV, HTML and Excel. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TimetableExportTest {
    private lateinit var context: Application
    private lateinit var dao: ScheduleRepository
    private lateinit var timetable: Timetable

    @Before
    fun open() = runBlocking {
        context = ApplicationProvider.getApplicationContext()
        DatabaseHolder.init(context)
        dao = DatabaseHolder.db.scheduleDao()
        // Angle brackets in the name check HTML escaping of the title and its use as a sheet name.
        val id = dao.insertTimetable(Timetable(name = "Term <1>", startDate = "2025-09-01"))
        dao.insertCourse(Course(timetableId = id, name = "Maths", teacher = "Li", location = "A101",
            dayOfWeek = 1, periods = listOf(1, 2), weeks = (1..16).toList()))
        // The comma and quotes check CSV quoting, and <Wu> checks HTML escaping inside a cell.
        dao.insertCourse(Course(timetableId = id, name = "Art, \"modern\"", teacher = "<Wu>", location = "B2",
            dayOfWeek = 3, periods = listOf(2), weeks = listOf(1, 2, 3, 5)))
        dao.insertLessonTime(LessonTime(timetableId = id, period = 1, startTime = "08:00", endTime = "08:45"))
        dao.insertLessonTime(LessonTime(timetableId = id, period = 2, startTime = "08:55", endTime = "09:40"))
        // Read back so the exporter gets the stored row with its id.
        timetable = dao.timetableFlow(id).first()!!
    }

    /**
     * Format 0 is CSV, 1 is HTML and anything else is Excel. The resolver shadow routes writes for
     * the Uri into out, which is returned once the export reports success.
     */
    private fun export(format: Int): ByteArray = runBlocking {
        val uri = Uri.parse("content://test/export$format")
        val out = ByteArrayOutputStream()
        shadowOf(context.contentResolver).registerOutputStream(uri, out)
        val result = when (format) {
            0 -> TimetableExporter.exportCsv(context, uri, timetable, dao)
            1 -> TimetableExporter.exportHtml(context, uri, timetable, dao)
            else -> TimetableExporter.exportXlsx(context, uri, timetable, dao)
        }
        assertTrue(result.isSuccess)
        out.toByteArray()
    }

    /**
     * Uses the same flat form as the import tests, so weeks 1..16 print as a full list.
     */
    private fun assertReadsBack(back: ParseResult) {
        assertEquals(
            listOf("Maths|Li|A101|1|[1, 2]|${(1..16).toList()}", "Art, \"modern\"|<Wu>|B2|3|[2]|[1, 2, 3, 5]"),
            back.courses.map { "${it.name}|${it.teacher}|${it.location}|${it.dayOfWeek}|${it.periods}|${it.weeks}" }
        )
        assertEquals(listOf("08:00" to "08:45", "08:55" to "09:40"), back.timeSlots.map { it.start to it.end })
    }

    @Test
    fun csvReadsBackWithEveryCourse() = runBlocking {
        val bytes = export(0)
        // The first three bytes are the UTF-8 byte order mark, masked to unsigned values.
        assertEquals(listOf(0xEF, 0xBB, 0xBF), bytes.take(3).map { it.toInt() and 0xFF })
        assertReadsBack(CourseTableParser().parse(ByteArrayInputStream(bytes))!!)
    }

    @Test
    fun htmlHoldsTheEscapedNamesAndReadsBackWithEveryCourse() = runBlocking {
        val bytes = export(1)
        val html = String(bytes, Charsets.UTF_8)
        // Angle brackets in the title are escaped, followed by a separator and more text.
        assertTrue(html.contains("<title>Term &lt;1&gt; - "))
        assertTrue(html.contains("<td>Art, &quot;modern&quot;</td>"))
        assertTrue(html.contains("<td>&lt;Wu&gt;</td>"))
        // Through the file import's parsers, as an imported file is read.
        assertReadsBack(ParseTimetableTask(ByteArrayInputStream(bytes)).parse()!!)
    }

    @Test
    fun excelOpensWithThePeriodGrid() {
        // Row 0 holds headings; rows 1 and 2 are periods 1 and 2, and column n is day n.
        val sheet = HSSFWorkbook(ByteArrayInputStream(export(2))).getSheetAt(0)
        assertEquals("Term <1>", sheet.sheetName)
        assertEquals("Maths", sheet.getRow(1).getCell(1).stringCellValue)
        // Maths spans periods 1 and 2, so it appears in both rows of column 1.
        assertEquals("Maths", sheet.getRow(2).getCell(1).stringCellValue)
        assertEquals("Art, \"modern\"", sheet.getRow(2).getCell(3).stringCellValue)
        // An empty slot is an empty string cell; were the cell missing, getCell would return null
        // and this line would throw.
        assertEquals("", sheet.getRow(1).getCell(3).stringCellValue)
    }

    @Test
    fun uriThatCannotBeOpenedFails() = runBlocking {
        // Nothing backs this file Uri, so opening it fails and the exporter returns a failed
        // Result rather than throwing.
        val result = TimetableExporter.exportCsv(context, Uri.parse("file:///no/such/dir/t.csv"), timetable, dao)
        assertTrue(result.isFailure)
    }
}
