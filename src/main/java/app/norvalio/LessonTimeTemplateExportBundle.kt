/*
 * Group of exported templates under a format version that defaults to 1.
 */
package app.norvalio

import kotlinx.serialization.Serializable

@Serializable(with = LessonTimeTemplateExportBundleSerializer::class)
data class LessonTimeTemplateExportBundle(
    val formatVersion: Int = 1,
    val templates: List<LessonTimeTemplateExport>
)
