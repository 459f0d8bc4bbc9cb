/*
 * Defines one course entry as a serializable value in which every field except name has a default,
 * plus a bitmask constructor and a table of lazily built element serializers. Both follow one
 * fixed element order: name, location, teacher, startTime, endTime, status, color, courseStatus.
 */
package app.widget

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

/**
 * Example: seen1 = 65 (bits 0 and 6) keeps the read name and color, with empty location, teacher
 * and times, null status and ACTIVE; seen1 = 64 throws because bit 0 is clear.
 */
@Serializable
data class CourseItem(
    val name: String,
    val location: String = "",
    val teacher: String = "",
    val startTime: String = "",
    val endTime: String = "",
    val status: String? = null,
    val color: String = "primary",
    val courseStatus: CourseStatus = CourseStatus.ACTIVE
) {
    /**
     * CourseItemSerializer's constructor: bit i of seen1 is set when element i was read; an absent
     * element takes its default, and an absent name fails.
     */
    constructor(
        seen1: Int, name: String?, location: String?, teacher: String?, startTime: String?, endTime: String?,
        status: String?, color: String?, courseStatus: CourseStatus?
    ) : this(
        if (seen1 and 1 != 0) name!! else throw MissingFieldException("name", "com.star.schedule.widget.CourseItem"),
        if (seen1 and 2 != 0) location!! else "",
        if (seen1 and 4 != 0) teacher!! else "",
        if (seen1 and 8 != 0) startTime!! else "",
        if (seen1 and 16 != 0) endTime!! else "",
        if (seen1 and 32 != 0) status else null,
        if (seen1 and 64 != 0) color!! else "primary",
        if (seen1 and 128 != 0) courseStatus!! else CourseStatus.ACTIVE
    )

    /**
     * Index 5 is the only nullable serializer, matching status; lazy builds each serializer on
     * first access.
     */
    companion object {
        /** The element serializers in descriptor order. */
        val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { String.serializer() }, lazy { String.serializer() }, lazy { String.serializer() },
            lazy { String.serializer() }, lazy { String.serializer() }, lazy { String.serializer().nullable },
            lazy { String.serializer() }, lazy { CourseStatus.serializer() }
        )
    }
}
