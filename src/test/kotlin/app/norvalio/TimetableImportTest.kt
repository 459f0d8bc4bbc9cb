/*
 * Runs TimetableImportJob2 end to end on files served from content Uris registered with
 * Robolectric's content resolver shadow. A successful import returns true, stores a new timetable
 * and saves its id as the current_timetable setting. It also fills that timetable's lesson times
 * and courses. A file that no reader accepts returns false and adds no timetable. Rows are
 * flattened into strings so that one assertion covers every field.
 */
package app.norvalio

import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.db.DatabaseHolder
import app.db.ScheduleRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.coroutines.runBlocking
import java.io.ByteArrayOutputStream
import org.apache.poi.hssf.usermodel.HSSFWorkbook
import org.apache.poi.ss.util.CellRangeAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Importing a timetable file (TimetableImportJob2) from a content Uri. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TimetableImportTest {
    private lateinit var context: Application
    private lateinit var dao: ScheduleRepository

    @Before
    fun open() {
        context = ApplicationProvider.getApplicationContext()
        DatabaseHolder.init(context)
        dao = DatabaseHolder.db.scheduleDao()
    }

    /**
     * Reads the first column of the first row of a raw query on IO; use closes the cursor even if
     * reading fails.
     */
    private suspend fun scalar(sql: String) = withContext(Dispatchers.IO) {
        DatabaseHolder.db.query(sql, null).use { it.moveToFirst(); it.getLong(0) }
    }

    private suspend fun timetableCount() = scalar("SELECT COUNT(*) FROM timetable")

    private fun contentUri(name: String, bytes: ByteArray): Uri {
        val uri = Uri.parse("content://test/$name")
        // This Uri opens exactly these bytes, so each test registers its own file.
        shadowOf(context.contentResolver).registerInputStream(uri, bytes.inputStream())
        return uri
    }

    /**
     * Pairs lesson times written as period start-end with courses as pipe-joined fields, where
     * lists print through toString, for example [1, 2].
     */
    private suspend fun rows(id: Long) =
        dao.lessonTimesFlow(id).first().map { "${it.period} ${it.startTime}-${it.endTime}" } to
            dao.coursesFlow(id).first().map { "${it.name}|${it.teacher}|${it.location}|${it.dayOfWeek}|${it.periods}|${it.weeks}" }

    @Test
    fun fileImportStoresACurrentTimetable() = runBlocking {
        // The course section comes first, then a blank line, a section title line and the time
        // table's own header. Periods 1-2 become [1, 2] and weeks 1-3 become [1, 2, 3].
        val csv = "课程名称,教师,地点,星期,节次,周次\nMaths,Li,A101,2,1-2,1-3\n\n课程时间表\n节次,开始时间,结束时间\n1,08:00,08:45\n2,08:55,09:40\n"
        assertTrue(TimetableImportJob2(context, contentUri("t.csv", csv.toByteArray()), dao)())
        // The import records the new timetable as current, so its id is read back from that
        // setting.
        val id = dao.settingFlow("current_timetable").first()!!.toLong()
        // The imported timetable is named from a string resource, not from the file name.
        assertEquals(context.getString(com.star.schedule.R.string.auto_imported_timetable_name), dao.timetableFlow(id).first()!!.name)
        assertEquals(
            listOf("1 08:00-08:45", "2 08:55-09:40") to listOf("Maths|Li|A101|2|[1, 2]|[1, 2, 3]"),
            rows(id)
        )
    }

    @Test
    fun xlsWithATitleRowExcelTimesAndASundayHeadedTianIsReadBySheetReader() = runBlocking {
        val workbook = HSSFWorkbook()
        val sheet = workbook.createSheet("t")
        // Row 0 is a title the reader must skip to reach the header. Times are Excel day
        // fractions: 8/24 is 08:00, 8.75/24 is 08:45, 535/1440 is 535 minutes or 08:55, and
        // 580/1440 is 09:40.
        listOf(
            listOf("2024 秋季学期课表"),
            listOf("节次", "开始", "结束", "周一", "星期天"),
            listOf(1.0, 8 / 24.0, 8.75 / 24, "Maths\nLi\nA101\n1-8周", ""),
            listOf(2.0, 535 / 1440.0, 580 / 1440.0, "", "Art\nWu\nB2")
        ).forEachIndexed { r, cells ->
            val row = sheet.createRow(r)
            // Numbers go in as numeric cells and text as string cells, so the times are read as
            // Excel times, not as text.
            cells.forEachIndexed { c, v -> if (v is Double) row.createCell(c).setCellValue(v) else row.createCell(c).setCellValue(v as String) }
        }
        // Rows 2 to 3 of column 3 are merged, so the Maths cell covers periods 1 and 2.
        sheet.addMergedRegion(CellRangeAddress(2, 3, 3, 3))
        val bytes = ByteArrayOutputStream().also { workbook.write(it) }.toByteArray()
        assertTrue(TimetableImportJob2(context, contentUri("t.xls", bytes), dao)())
        val id = dao.settingFlow("current_timetable").first()!!.toLong()
        // Maths's 1-8 range gives weeks 1 to 8. Art has no week range and gets weeks 1 to 20, and
        // its column's header maps to day 7.
        assertEquals(
            listOf("1 08:00-08:45", "2 08:55-09:40") to
                listOf("Maths|Li|A101|1|[1, 2]|${(1..8).toList()}", "Art|Wu|B2|7|[2]|${(1..20).toList()}"),
            rows(id)
        )
    }

    @Test
    fun fileNoParserReadsStoresNothing() = runBlocking {
        val before = timetableCount()
        // A plain text file matches no reader, so the job returns false.
        assertFalse(TimetableImportJob2(context, contentUri("notes.txt", "just some notes".toByteArray()), dao)())
        // Compared with the count taken before, since only an added timetable matters here.
        assertEquals(before, timetableCount())
    }
}
