/*
 * Builds the row shown inside each lesson-time template card as a function object that a list item
 * calls with its column scope, composer and change flags. The row shows the template name and
 * three icon buttons. Apply and delete only write the shared MutableStates the sheet passed in,
 * and export hands the template to LessonTimeExportAction. invoke forwards to the stored
 * composable lambda, which is created once per instance.
 */
package app.schedule.ui

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.db.LessonTimeTemplate

/**
 * The card body of one lesson-time template (LazyItemContent): its name, then apply, export and
 * delete buttons. Apply and delete only mark the template for their confirm dialogs; export opens
 * the file picker through LessonTimeExportAction.
 */
@Suppress("UNCHECKED_CAST")
class TemplateItemContent(
    private val template: LessonTimeTemplate,
    private val exportLauncher: ManagedActivityResultLauncher<*, *>,
    private val templateToExport: MutableState<LessonTimeTemplate?>,
    private val isExporting: MutableState<Boolean>,
    private val templateToApply: MutableState<LessonTimeTemplate?>,
    private val templateToDelete: MutableState<LessonTimeTemplate?>,
    private val exportError: MutableState<Boolean>,
) : (ColumnScope, Composer, Int) -> Unit {
    // The row is called through Function3.invoke, which a class declared as a composable function
    // type lacks; the composable lambda below has it.
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(scope, composer, changed)
    }

    /**
     * The name takes all the space the three buttons leave (weight 1f) and is cut to one line with
     * an ellipsis, so a long name never pushes the buttons off the row.
     */
    private val content: @Composable (ColumnScope) -> Unit = {
        Row(modifier = Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = template.name,
                modifier = Modifier.weight(1f),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.titleMedium
            )
            IconButton(onClick = { templateToApply.value = template }, content = ScheduleDialogLambda(11) as @Composable () -> Unit)
            // The launcher is cast to take a String input for LessonTimeExportAction, which also
            // gets isExporting and exportError.
            IconButton(
                onClick = LessonTimeExportAction(
                    template, exportLauncher as ManagedActivityResultLauncher<String, *>, templateToExport, isExporting, exportError
                ),
                content = ScheduleDialogLambda(12) as @Composable () -> Unit
            )
            IconButton(onClick = { templateToDelete.value = template }, content = ScheduleDialogLambda(13) as @Composable () -> Unit)
        }
    }
}
