/*
 * Exercises lesson-time templates through the repository and the transfer helpers, without any UI:
 * saving, applying, exporting to a content URI and importing back with importRename under each
 * ConflictPolicy. open gives each test the application context and shared database; times builds
 * LessonTime lists numbered from period 1, and itemsOf reads a template's items back as "period
 * start-end" strings. importRename returns a Triple of counts that the tests compare, the third
 * counting entries left out under Skip.
 */
package app.schedule.ui

import android.app.Application
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.db.DatabaseHolder
import app.db.LessonTime
import app.db.ScheduleRepository
import app.db.Timetable
import app.settings.sync.ConflictPolicy
import app.transfer.exportTemplates
import app.transfer.parseTemplates
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Lesson-time templates: save, apply, JSON export and import with each conflict policy. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LessonTimeTemplatesTest {
    /**
     * Set in open before every test.
     */
    private lateinit var context: Application
    private lateinit var dao: ScheduleRepository

    @Before
    fun open() {
        context = ApplicationProvider.getApplicationContext()
        DatabaseHolder.init(context)
        dao = DatabaseHolder.db.scheduleDao()
    }

    /**
     * Each string is split at its first '-' into start and end, and the period is the index plus
     * one, so times("08:00-08:45", "08:55-09:40") gives periods 1 and 2; timetableId is 0.
     */
    private fun times(vararg t: String) = t.mapIndexed { i, s ->
        LessonTime(timetableId = 0, period = i + 1, startTime = s.substringBefore('-'), endTime = s.substringAfter('-'))
    }

    /**
     * The !! fails the test if no template has that name.
     */
    private suspend fun itemsOf(name: String) =
        dao.templateItems(dao.getTemplateByName(name)!!.id).map { "${it.period} ${it.startTime}-${it.endTime}" }

    /**
     * Inserts a timetable, copies each time onto its new id, and returns the row read back from
     * the database.
     */
    private suspend fun timetableWith(vararg t: String): Timetable {
        val id = dao.insertTimetable(Timetable(name = "T", startDate = "2025-09-01"))
        times(*t).forEach { dao.insertLessonTime(it.copy(timetableId = id)) }
        return dao.timetableFlow(id).first()!!
    }

    @Test
    fun exportThenImportKeepsNamesAndTimes() = runBlocking {
        dao.saveTemplate("Day A", times("08:00-08:45", "08:55-09:40"), false, 1, 2)
        dao.saveTemplate("Day B", times("13:00-13:45"), false, 3, 4)
        val templates = mutableStateOf(listOf(dao.getTemplateByName("Day A")!!, dao.getTemplateByName("Day B")!!))
        val uri = Uri.parse("content://test/templates.json")
        val out = ByteArrayOutputStream()
        // Robolectric's content resolver hands this stream to whatever opens the URI for writing,
        // so the export lands in memory.
        shadowOf(context.contentResolver).registerOutputStream(uri, out)
        assertTrue(exportTemplates(context, uri, true, Json { prettyPrint = true }, null, dao, templates))
        // The templates are removed, so the import meets no taken names and creates both anew.
        templates.value.forEach { dao.deleteTemplate(it) }

        // ignoreUnknownKeys lets parsing skip fields of the pretty-printed export that the entries
        // do not model.
        val entries = parseTemplates(Json { ignoreUnknownKeys = true }, out.toString("UTF-8"))
        // With no name taken, Skip creates both entries: (2, 0, 0).
        assertEquals(Triple(2, 0, 0), importRename(entries, ConflictPolicy.Skip, dao, context))
        assertEquals(listOf("1 08:00-08:45", "2 08:55-09:40"), itemsOf("Day A"))
        assertEquals(listOf("1 13:00-13:45"), itemsOf("Day B"))
    }

    @Test
    fun importOverATakenNameFollowsThePolicy() = runBlocking {
        dao.saveTemplate("Taken", times("08:00-08:45"), false, 1, 1)
        val entry = app.norvalio.LessonTimeTemplateExport(templateName = "Taken", createdAt = 5, updatedAt = 6,
            lessonTimes = listOf(app.norvalio.LessonTime(1, "09:00", "09:45")))

        // Skip leaves Taken's 08:00 item in place and counts one entry left out.
        assertEquals(Triple(0, 0, 1), importRename(listOf(entry), ConflictPolicy.Skip, dao, context))
        assertEquals(listOf("1 08:00-08:45"), itemsOf("Taken"))

        // Rename creates the imported 09:00 item under the rename format built from "Taken", and
        // the original keeps its own item.
        assertEquals(Triple(1, 0, 0), importRename(listOf(entry), ConflictPolicy.Rename, dao, context))
        val renamed = context.getString(com.star.schedule.R.string.template_import_rename_format, "Taken")
        assertEquals(listOf("1 09:00-09:45"), itemsOf(renamed))
        assertEquals(listOf("1 08:00-08:45"), itemsOf("Taken"))

        // The import toast reports created as the templates imported and updated as those overwritten.
        assertEquals(Triple(1, 1, 0), importRename(listOf(entry), ConflictPolicy.Overwrite, dao, context))
        // Overwrite replaced Taken's item with the imported one.
        assertEquals(listOf("1 09:00-09:45"), itemsOf("Taken"))
    }

    @Test
    fun savingUnderATakenNameWithoutOverwriteFails() = runBlocking {
        dao.saveTemplate("Kept", times("07:00-07:40"), false, 1, 1)
        val timetable = timetableWith("08:00-08:45")
        // Saving under a taken name with these arguments throws IllegalStateException with the
        // message TEMPLATE_EXISTS, and the existing template's items stay as they were.
        val e = assertThrows(IllegalStateException::class.java) {
            runBlocking { TimetableStateUpdateAction(dao, timetable, "Kept", 0).invoke(this) }
        }
        assertEquals("TEMPLATE_EXISTS", e.message)
        assertEquals(listOf("1 07:00-07:40"), itemsOf("Kept"))
        // A free name succeeds and copies the timetable's 08:00-08:45 lesson time into a template
        // named New.
        TimetableStateUpdateAction(dao, timetable, "New", 0).invoke(this)
        assertEquals(listOf("1 08:00-08:45"), itemsOf("New"))
    }

    @Test
    fun applyingATemplateReplacesTheLessonTimes() = runBlocking {
        dao.saveTemplate("Apply", times("10:00-10:45", "10:55-11:40"), false, 1, 1)
        val timetable = timetableWith("08:00-08:45")
        // The timetable's single 08:00 time is replaced by the template's two, numbered 1 and 2.
        dao.applyTemplate(timetable.id, dao.getTemplateByName("Apply")!!.id)
        assertEquals(listOf("1 10:00-10:45", "2 10:55-11:40"),
            dao.lessonTimesFlow(timetable.id).first().map { "${it.period} ${it.startTime}-${it.endTime}" })
        // An unknown name gives null rather than throwing.
        assertNull(dao.getTemplateByName("Missing"))
    }
}
