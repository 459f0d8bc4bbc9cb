/*
 * Gathers the import sheets' fixed composable slots as static fields, each already in the function
 * shape its caller invokes. The row and card helpers turn a RowScope or ColumnScope composable
 * into the three-argument shape (scope, Composer, changed flags) through compiled. The other
 * fields cast existing slot objects directly.
 */
package app.schedule.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.star.schedule.R

/**
 * A composable lambda in its compiled shape. It is one object for every arity, while an `as` to a
 * function type checks the arity it reports (2): the shape is taken through an unchecked generic instead.
 */
@Suppress("UNCHECKED_CAST")
fun <T> compiled(content: Any): T = content as T

/**
 * The import sheets' fixed composable slots (button labels, hint cards, field labels), in the
 * compiled shapes the lowered ImportSheetLambda and LazyImportItemContent pass on.
 */
@Suppress("UNCHECKED_CAST")
object ImportComposables {
    /**
     * Going through compiled avoids the runtime arity check that an as cast would make.
     */
    private fun row(content: @Composable RowScope.() -> Unit): (RowScope, Composer, Int) -> Unit = compiled(content)
    /**
     * This helper does the same for card content with a ColumnScope receiver.
     */
    private fun card(content: @Composable ColumnScope.() -> Unit): (ColumnScope, Composer, Int) -> Unit = compiled(content)

    /** The timetable list's create and import buttons. */
    @JvmField val leftButtonContent = ComposeSlot(1) as (RowScope, Composer, Int) -> Unit
    /**
     * The left and right buttons differ only in their slot, 1 or 4.
     */
    @JvmField val rightButtonContent = ComposeSlot(4) as (RowScope, Composer, Int) -> Unit

    /** The file import sheet. */
    @JvmField val xlsHintContent = card { Text(stringResource(R.string.import_xls_hint), Modifier.padding(12.dp)) }
    /**
     * The pick-file and import buttons each get their own lambda with a string label.
     */
    @JvmField val pickFileButtonContent = row { Text(stringResource(R.string.action_pick_file)) }
    @JvmField val xlsImportButtonContent = row { Text(stringResource(R.string.action_import)) }

    /** The school-account import sheet. */
    @JvmField val accountHintContent = card { Text(stringResource(R.string.norvalio_import_hint), Modifier.padding(12.dp)) }
    /**
     * Label and placeholder for the first field of the account sheet, from ScheduleDialogLambda 27
     * and 28.
     */
    @JvmField val firstFieldLabel = ScheduleDialogLambda(27) as (Composer, Int) -> Unit
    @JvmField val firstFieldPlaceholder = ScheduleDialogLambda(28) as (Composer, Int) -> Unit
    /** The user-name label: the lambda's default kind (R.string.label_account). */
    @JvmField val secondFieldLabel = ScheduleDialogLambda(29) as (Composer, Int) -> Unit
    /**
     * The password label comes from ComposeLambda 0, unlike the other labels here.
     */
    @JvmField val passwordFieldLabel = ComposeLambda(0) as (Composer, Int) -> Unit
    /**
     * This button shows the same text as the file import button but is its own lambda instance.
     */
    @JvmField val accountImportButtonContent = row { Text(stringResource(R.string.action_import)) }
}
