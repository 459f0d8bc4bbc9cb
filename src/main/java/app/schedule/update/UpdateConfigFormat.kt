/*
 * Converts UpdateConfig values to and from text through the shared configJson instance, so text
 * produced by format can be read back with parse.
 */
package app.schedule.update

import app.config.configJson

/** Reads and writes a timetable's autoUpdateJson; its "type" entry picks the UpdateConfig kind. */
object UpdateConfigFormat {
    /** Null for text that is no config of a known type. */
    fun parse(text: String): UpdateConfig? =
        runCatching { configJson.decodeFromString(UpdateConfig.serializer(), text) }.getOrNull()

    fun format(config: UpdateConfig): String = configJson.encodeToString(UpdateConfig.serializer(), config)
}
