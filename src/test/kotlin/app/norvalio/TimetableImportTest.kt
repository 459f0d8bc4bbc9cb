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

    private suspend fun scalar(sql: String) = withContext(Dispatchers.IO) {
        DatabaseHolder.db.query(sql, null).use { it.moveToFirst(); it.getLong(0) }
    }

    private suspend fun timetableCount() = scalar("SELECT COUNT(*) FROM timetable")

    private fun contentUri(name: String, text: String): Uri {
        val uri = Uri.parse("content://test/$name")
        shadowOf(context.contentResolver).registerInputStream(uri, text.byteInputStream())
        return uri
    }

    private suspend fun rows(id: Long) =
        dao.lessonTimesFlow(id).first().map { "${it.period} ${it.startTime}-${it.endTime}" } to
            dao.coursesFlow(id).first().map { "${it.name}|${it.teacher}|${it.location}|${it.dayOfWeek}|${it.periods}|${it.weeks}" }

    @Test
    fun fileImportStoresACurrentTimetable() = runBlocking {
        val csv = "课程名称,教师,地点,星期,节次,周次\nMaths,Li,A101,2,1-2,1-3\n\n课程时间表\n节次,开始时间,结束时间\n1,08:00,08:45\n2,08:55,09:40\n"
        assertTrue(TimetableImportJob2(context, contentUri("t.csv", csv), dao)())
        val id = dao.settingFlow("current_timetable").first()!!.toLong()
        assertEquals(context.getString(com.star.schedule.R.string.auto_imported_timetable_name), dao.timetableFlow(id).first()!!.name)
        assertEquals(
            listOf("1 08:00-08:45", "2 08:55-09:40") to listOf("Maths|Li|A101|2|[1, 2]|[1, 2, 3]"),
            rows(id)
        )
    }

    @Test
    fun fileNoParserReadsStoresNothing() = runBlocking {
        val before = timetableCount()
        assertFalse(TimetableImportJob2(context, contentUri("notes.txt", "just some notes"), dao)())
        assertEquals(before, timetableCount())
    }
}
