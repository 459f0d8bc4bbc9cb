/*
 * Opens the file picker to export a lesson time template, using a file name built from the
 * template's name.
 */
package app.schedule.ui

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import app.db.LessonTimeTemplate
import java.util.regex.Pattern

/**
 * 课程时间模板导出动作，负责生成导出文件名并启动导出。
 */
class LessonTimeExportAction(
    val lessonTime: LessonTimeTemplate,
    val launcher: ManagedActivityResultLauncher<String, *>,
    val selectedTemplate: MutableState<LessonTimeTemplate?>,
    val exporting: MutableState<Boolean>,
    val showError: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Records the chosen template and clears the exporting and error flags before the picker
        // opens.
        selectedTemplate.value = lessonTime
        exporting.value = false
        showError.value = false
        // Each of \ / : * ? " < > | becomes "_", and trimming comes after that: "Spring/Fall: A"
        // gives "Spring_Fall_ A", and a name of only spaces falls back to the default.
        val sanitized = lessonTime.name
            .replace(Pattern.compile("[\\\\/:*?\"<>|]").toRegex(), "_")
            .trim()
            .ifEmpty { "lesson_time_template" }
        val fileName = "$sanitized.json"
        launcher.launch(fileName)
    }
}
