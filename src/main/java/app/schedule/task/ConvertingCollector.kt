/*
 * Turns each stored setting, which is text or null, into the typed value for its field before
 * passing it downstream. kind selects the conversion, and the conversion happens for every emitted
 * value.
 */
package app.schedule.task

import kotlinx.coroutines.flow.FlowCollector
import live.LiveTemplate

/**
 * Passes a stored setting (text or null) on as the value its view-model field holds: kind 3 a
 * timetable id, kinds 4 to 6 a flag, kind 7 a path (blank is none), kind 8 the live template;
 * kind 2 passes the text on unchanged.
 */
class ConvertingCollector(
    private val downstream: FlowCollector<Any?>,
    private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The incoming value must be a String or null, or this cast throws.
        val text = value as String?
        downstream.emit(
            when (kind) {
                // Text that is not a number gives null, just as a missing setting does.
                3 -> text?.toLongOrNull()
                // Only the exact text "true" gives true. Null and any other text give false.
                4, 5, 6 -> text == "true"
                7 -> text?.takeIf { it.isNotBlank() }
                // An unknown or missing name falls back to Classic rather than null.
                8 -> LiveTemplate.entries.firstOrNull { it.name == text } ?: LiveTemplate.Classic
                else -> text
            }
        )
    }
}
