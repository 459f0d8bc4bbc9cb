/*
 * Round-trips the lesson-time template export bundle through kotlinx.serialization with a
 * pretty-printing Json. A formatVersion left at its default is not encoded yet decodes as 1. A
 * lesson time missing fields reports every missing one. An unknown top-level key is rejected,
 * since this Json leaves ignoreUnknownKeys at its default of false.
 */
package app.norvalio

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test

/** The lesson-time template bundle JSON that template export writes and import reads. */
class TemplateBundleJsonTest {
    private val json = Json { prettyPrint = true }

    @Test
    fun defaultFormatVersionIsLeftOutAndReadBackAsOne() {
        val bundle = LessonTimeTemplateExportBundle(
            templates = listOf(LessonTimeTemplateExport(templateName = "Day", createdAt = 1, updatedAt = 2,
                lessonTimes = listOf(LessonTime(1, "08:00", "08:45"), LessonTime(2, "08:55", "09:40"))))
        )
        val text = json.encodeToString(LessonTimeTemplateExportBundle.serializer(), bundle)
        // encodeDefaults is off by default, so a property still at its default value is not
        // written.
        assertFalse(text.contains("formatVersion"))
        val back = json.decodeFromString(LessonTimeTemplateExportBundle.serializer(), text)
        assertEquals(1, back.formatVersion)
        assertEquals(bundle, back)
    }

    @Test
    fun lessonTimeLackingFieldsNamesEveryMissingField() {
        val text = """{"templates":[{"templateName":"Day","createdAt":1,"updatedAt":2,"lessonTimes":[{"startTime":"08:00"}]}]}"""
        val e = assertThrows(MissingFieldException::class.java) {
            json.decodeFromString(LessonTimeTemplateExportBundle.serializer(), text)
        }
        // Only startTime is present, so both period and endTime are reported, in declaration
        // order.
        assertEquals(listOf("period", "endTime"), e.missingFields)
    }

    @Test
    fun unknownFieldIsRefused() {
        assertThrows(SerializationException::class.java) {
            json.decodeFromString(LessonTimeTemplateExportBundle.serializer(), """{"templates":[],"author":"x"}""")
        }
    }
}
