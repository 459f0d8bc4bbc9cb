/*
 * Renders the body of a timetable import sheet as a Compose content lambda whose layout is picked
 * by kind, which only the two secondary constructors set. Each path opens a scrolling column node,
 * writes a bold heading and a hint card, adds message cards when their text states are non-empty,
 * and ends with either a centered loading indicator or an import button, chosen by a Boolean
 * state. Kind 0 adds a file-pick button and builds an ImportActionLambda. The other kind shows
 * three text fields, each of whose edits clears titleState, and builds an AccountImportAction.
 * Callbacks are remembered in composer slots whose read order must not change between passes.
 */
package app.schedule.ui

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.star.schedule.R
import app.screens.InfoCardContent
import app.db.ScheduleRepository
import app.ui2.ShapesLocal
import app.ui2.OutlinedTextFieldCall
import app.ui2.TypographyLocal
import app.ui2.ColorSchemeLocal
import app.ui2.Material3Calls
import app.ui2.TextCall
import kotlinx.coroutines.CoroutineScope

/**
 * Bottom sheet content for importing a timetable.
 * Kind 0 imports an XLS file and holds the file picker launcher in [extra];
 * any other kind imports from a school account and holds the loading state in [extra].
 */
@Suppress("UNCHECKED_CAST")
class ImportSheetLambda private constructor(
    val kind: Int,
    val context: Context,
    val viewModel: CoroutineScope,
    val repository: ScheduleRepository,
    val onConfirm: () -> Unit,
    val titleState: MutableState<String>,
    val subtitleState: MutableState<String>,
    val flagState: MutableState<*>,
    val uriState: MutableState<*>,
    val extra: Any,
) : (ColumnScope, Composer, Int) -> Unit {

    /**
     * Account-import form: loadingState is stored as extra and read back in the else branch of
     * invoke. Unlike the launcher constructor, onConfirm comes before repository here, so callers
     * must match this order.
     */
    constructor(
        context: Context,
        viewModel: CoroutineScope,
        onConfirm: () -> Unit,
        repository: ScheduleRepository,
        titleState: MutableState<String>,
        subtitleState: MutableState<String>,
        flagState: MutableState<*>,
        uriState: MutableState<*>,
        loadingState: MutableState<*>,
    ) : this(1, context, viewModel, repository, onConfirm, titleState, subtitleState, flagState, uriState, loadingState)

    /**
     * File-import form: the launcher is stored as extra and cast back at the start of the kind 0
     * branch.
     */
    constructor(
        launcher: ManagedActivityResultLauncher<*, *>,
        context: Context,
        viewModel: CoroutineScope,
        repository: ScheduleRepository,
        onConfirm: () -> Unit,
        titleState: MutableState<String>,
        subtitleState: MutableState<String>,
        flagState: MutableState<*>,
        uriState: MutableState<*>,
    ) : this(0, context, viewModel, repository, onConfirm, titleState, subtitleState, flagState, uriState, launcher)

    /**
     * Each branch runs its own skip test, so a pass either emits the whole column or skips it. The
     * slot and node calls inside a branch must stay in the same order from pass to pass.
     */
    override fun invoke(scope: ColumnScope, composerParam: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // The cast holds because only the launcher constructor sets kind 0.
                val launcher = extra as ManagedActivityResultLauncher<*, *>
                // Worked values: changed = 16 gives (16 and 17) = 16, so parametersChanged is
                // false and force is 0. Changed = 17 gives 17, so parametersChanged is true and
                // force is 1.
                val parametersChanged = (changed and 0x11) != 16
                val force = changed and 1
                val composer = composerParam
                // When shouldExecute reports nothing to do, the else branch calls skipToGroupEnd to skip the whole group
                // and keep its previous output.
                if (composer.shouldExecute(parametersChanged, force)) {
                    val fill: Modifier = Modifier.fillMaxWidth()
                    val spacing = 16f
                    // The column fills the width with 16 padding and scrolls with the state from q0 (rememberScrollState);
                    // the same steps are repeated in the other kind.
                    val columnModifier = fill.padding(spacing.dp).navigationBarsPadding().verticalScroll(
                        e9.ScrollStateRemember.rememberScrollState(composer),
                    )
                    val arrangement = Arrangement.Top
                    // The outer column stacks its children from the top and aligns them at the
                    // start edge.
                    val columnPolicy = v.ColumnMeasurePolicies.columnMeasurePolicy(arrangement, Alignment.Start, composer, 0)
                    // The key hash is read before the node starts and compared with the slot value
                    // at the step below. It is written only on insert or when it differs.
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = k1.ModifierMaterializer.materializeModifier(columnModifier, composer)
                    val nodeFactory = i2.ComposeUiNodeCompanion.nodeConstructor
                    // Starts the column node: a fresh node is created when inserting (first
                    // composition), otherwise the existing one is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = i2.ComposeUiNodeCompanion.setMeasurePolicy
                    // These setters run between startReusableNode and the first child, so the node
                    // has its measure policy, locals, key hash and modifier before any content is
                    // added.
                    y0.ComposeRuntimeCalls.setIfChanged(columnPolicy, setMeasurePolicy, composer)
                    val setLocals = i2.ComposeUiNodeCompanion.setResolvedCompositionLocals
                    y0.ComposeRuntimeCalls.setIfChanged(localMap, setLocals, composer)
                    val setKeyHash = i2.ComposeUiNodeCompanion.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        a1.CompositeKeyHashWrite.rememberAndSet(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = i2.ComposeUiNodeCompanion.setModifier
                    y0.ComposeRuntimeCalls.setIfChanged(materialized, setModifier, composer)
                    val title = a.StringResourceAndColumn.stringResource(composer, R.string.import_xls_title)
                    val titleWeight = FontWeight.Bold
                    val typographyLocal = TypographyLocal.LocalTypography
                    // consume returns the Typography provided for this local, and headlineSmall
                    // styles the heading.
                    val titleStyle = (composer.consume(typographyLocal) as Typography).headlineSmall
                    val base: Modifier = Modifier
                    TextCall.text(
                        title, base.padding(bottom = spacing.dp), 0L, 0L, titleWeight, 0L,
                        null, 0L, 0, false, 0, 0, titleStyle, composer, 1572912, 0, 131004,
                    )
                    val subtitle = a.StringResourceAndColumn.stringResource(composer, R.string.import_xls_subtitle)
                    val subtitleStyle = (composer.consume(typographyLocal) as Typography).bodyMedium
                    val smallSpacing = 8f
                    // The subtitle uses bodyMedium with 8dp below it, tighter than the 16dp under
                    // the heading.
                    TextCall.text(
                        subtitle, base.padding(bottom = smallSpacing.dp), 0L, 0L, null,
                        0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer, 48, 0, 131068,
                    )
                    val colorSchemeLocal = ColorSchemeLocal.LocalColorScheme
                    // Color.value is a packed ULong, and toLong keeps its bits for the Long colour
                    // argument of cardColors. Every card below uses the same conversion.
                    Material3Calls.card(
                        fill, null, Material3Calls.cardColors((composer.consume(colorSchemeLocal) as ColorScheme).surfaceVariant.value.toLong(), 0L, composer, 0, 14), null,
                        ImportComposables.xlsHintContent, composer, 196614, 26,
                    )
                    v.SpacerCalls.spacer(base.height(spacing.dp), composer)
                    // The pick callback captures launcher, so it is rebuilt only when a different
                    // launcher instance arrives. Otherwise the lambda stored in the slot is
                    // reused.
                    val launcherChanged = composer.changedInstance(launcher)
                    var pickAction: Any? = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (launcherChanged || pickAction === empty) {
                        pickAction = { (launcher as ManagedActivityResultLauncher<Array<String>, *>).launch(arrayOf("*/*")) }
                        composer.updateRememberedValue(pickAction)
                    }
                    // This button passes the large entry of the Shapes local in the position where
                    // the import button below passes null.
                    Material3Calls.button(
                        pickAction as () -> Unit, fill, false, (composer.consume(ShapesLocal.LocalShapes) as Shapes).large, null, null, null, null,
                        ImportComposables.pickFileButtonContent, composer, 805306416, 500,
                    )
                    // The title card is shown only for a non-empty titleState. Both branches open
                    // a group with a different key, and each is closed by the endReplaceGroup() that
                    // follows.
                    if (titleState.value.length > 0) {
                        // Switching branches changes the group key. When titleState goes from
                        // empty to some text, the card's slots are inserted fresh instead of
                        // reusing those of the empty branch.
                        composer.startReplaceGroup(147038051)
                        v.SpacerCalls.spacer(base.height(smallSpacing.dp), composer)
                        Material3Calls.card(
                            fill, null, Material3Calls.cardColors((composer.consume(colorSchemeLocal) as ColorScheme).primaryContainer.value.toLong(), 0L, composer, 0, 14), null,
                            g1.ComposableLambdaRemember.rememberComposableLambda(135130852, InfoCardContent(titleState as MutableState<Any?>, 5), composer), composer, 196614, 26,
                        )
                    } else {
                        composer.startReplaceGroup(-17055861)
                    }
                    composer.endReplaceGroup()
                    // The subtitle card uses the errorContainer colour and is shown only when subtitleState is
                    // non-empty.
                    if (subtitleState.value.length > 0) {
                        composer.startReplaceGroup(148092547)
                        v.SpacerCalls.spacer(base.height(smallSpacing.dp), composer)
                        Material3Calls.card(
                            fill, null, Material3Calls.cardColors((composer.consume(colorSchemeLocal) as ColorScheme).errorContainer.value.toLong(), 0L, composer, 0, 14), null,
                            g1.ComposableLambdaRemember.rememberComposableLambda(-589443813, InfoCardContent(subtitleState as MutableState<Any?>, 6), composer), composer, 196614, 26,
                        )
                    } else {
                        composer.startReplaceGroup(-17055861)
                    }
                    composer.endReplaceGroup()
                    // Reads flagState through FormFieldStep.gapThenValue; true means an import is running, so the
                    // progress indicator replaces the import button.
                    if (n.FormFieldStep.gapThenValue(base, spacing, composer, flagState) as Boolean) {
                        // Centered progress indicator while the import runs
                        composer.startReplaceGroup(148749468)
                        // The nested column fills the width and centers the indicator
                        // horizontally. It reuses nodeFactory and the setters captured for the
                        // outer column.
                        val loadingPolicy = v.ColumnMeasurePolicies.columnMeasurePolicy(arrangement, Alignment.CenterHorizontally, composer, 48)
                        val loadingKeyHash = composer.compoundKeyHash.hashCode()
                        val loadingLocalMap = composer.currentCompositionLocalMap
                        val loadingModifier = k1.ModifierMaterializer.materializeModifier(fill, composer)
                        // This nested node must be closed by endNode before endReplaceGroup, or
                        // the group and node nesting would no longer match.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        // The nested node gets the same setters, in the same order as the outer
                        // column, but with its own policy, locals, key hash and modifier.
                        y0.ComposeRuntimeCalls.setIfChanged(loadingPolicy, setMeasurePolicy, composer)
                        y0.ComposeRuntimeCalls.setIfChanged(loadingLocalMap, setLocals, composer)
                        if (composer.inserting || composer.rememberedValue() != loadingKeyHash) {
                            a1.CompositeKeyHashWrite.rememberAndSet(loadingKeyHash, composer, loadingKeyHash, setKeyHash)
                        }
                        y0.ComposeRuntimeCalls.setIfChanged(loadingModifier, setModifier, composer)
                        Material3Calls.loadingIndicator(null, 0L, null, composer, 0)
                        // endNode() closes the nested column node and endReplaceGroup() closes the group
                        // opened by startReplaceGroup.
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(148986370)
                        // The import action is keyed on context, viewModel, repository and
                        // onConfirm. uriState, subtitleState and flagState are captured but not
                        // checked, so the remembered ImportActionLambda keeps the state objects it
                        // was first given.
                        val contextChanged = composer.changedInstance(context)
                        val scopeChanged = contextChanged or composer.changedInstance(viewModel)
                        val repositoryChanged = scopeChanged or composer.changedInstance(repository)
                        // or runs every changed call on each pass, which keeps the four slot reads
                        // aligned even after an earlier one reports a change.
                        val anyChanged = repositoryChanged or composer.changed(onConfirm)
                        var importAction: Any? = composer.rememberedValue()
                        if (anyChanged || importAction === empty) {
                            importAction = ImportActionLambda(context, viewModel, uriState, subtitleState, flagState as MutableState<Boolean>, repository, onConfirm, 0)
                            composer.updateRememberedValue(importAction)
                        }
                        // The third argument is true only when flagState is false and uriState
                        // holds a Uri. For example, before any file is chosen uriState is null, so
                        // the argument is false.
                        Material3Calls.button(
                            importAction as () -> Unit, fill, !(flagState.value as Boolean) && (uriState.value as Uri?) != null,
                            null, null, null, null, null, ImportComposables.xlsImportButtonContent, composer, 805306416, 504,
                        )
                        composer.endReplaceGroup()
                    }
                    // Closes the outer column node opened by startReusableNode.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // The cast holds because only the account constructor reaches this branch.
                val loadingState = extra as MutableState<*>
                val parametersChanged = (changed and 0x11) != 16
                val force = changed and 1
                val composer = composerParam
                if (composer.shouldExecute(parametersChanged, force)) {
                    val fill: Modifier = Modifier.fillMaxWidth()
                    val spacing = 16f
                    val columnModifier = fill.padding(spacing.dp).navigationBarsPadding().verticalScroll(
                        e9.ScrollStateRemember.rememberScrollState(composer),
                    )
                    val arrangement = Arrangement.Top
                    val columnPolicy = v.ColumnMeasurePolicies.columnMeasurePolicy(arrangement, Alignment.Start, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = k1.ModifierMaterializer.materializeModifier(columnModifier, composer)
                    val nodeFactory = i2.ComposeUiNodeCompanion.nodeConstructor
                    // This node setup matches kind 0 step for step: startReusableNode, create or
                    // use, setters, children, then endNode.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = i2.ComposeUiNodeCompanion.setMeasurePolicy
                    y0.ComposeRuntimeCalls.setIfChanged(columnPolicy, setMeasurePolicy, composer)
                    val setLocals = i2.ComposeUiNodeCompanion.setResolvedCompositionLocals
                    y0.ComposeRuntimeCalls.setIfChanged(localMap, setLocals, composer)
                    val setKeyHash = i2.ComposeUiNodeCompanion.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        a1.CompositeKeyHashWrite.rememberAndSet(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = i2.ComposeUiNodeCompanion.setModifier
                    y0.ComposeRuntimeCalls.setIfChanged(materialized, setModifier, composer)
                    // Only the heading text and the hint card differ from kind 0 in this opening
                    // part.
                    val title = a.StringResourceAndColumn.stringResource(composer, R.string.norvalio_import_title)
                    val titleWeight = FontWeight.Bold
                    val titleStyle = (composer.consume(TypographyLocal.LocalTypography) as Typography).headlineSmall
                    val base: Modifier = Modifier
                    TextCall.text(
                        title, base.padding(bottom = spacing.dp), 0L, 0L, titleWeight, 0L,
                        null, 0L, 0, false, 0, 0, titleStyle, composer, 1572912, 0, 131004,
                    )
                    val colorSchemeLocal = ColorSchemeLocal.LocalColorScheme
                    Material3Calls.card(
                        fill, null, Material3Calls.cardColors((composer.consume(colorSchemeLocal) as ColorScheme).surfaceVariant.value.toLong(), 0L, composer, 0, 14), null,
                        ImportComposables.accountHintContent, composer, 196614, 26,
                    )
                    // In this kind titleState carries the error text. The error card shows it, and
                    // each field edit below resets it to an empty string.
                    val errorState = titleState
                    // The value is cast as String because titleState holds text. For example, ""
                    // skips the card, while any message opens the card group followed by an 8dp
                    // spacer.
                    if ((n.FormFieldStep.gapThenValue(base, spacing, composer, errorState) as String).length > 0) {
                        composer.startReplaceGroup(-1499188893)
                        Material3Calls.card(
                            fill, null, Material3Calls.cardColors((composer.consume(colorSchemeLocal) as ColorScheme).errorContainer.value.toLong(), 0L, composer, 0, 14), null,
                            g1.ComposableLambdaRemember.rememberComposableLambda(930884234, InfoCardContent(errorState as MutableState<Any?>, 1), composer), composer, 196614, 26,
                        )
                        // Here the spacer follows the card, whereas in kind 0 the spacers come
                        // before the cards.
                        v.SpacerCalls.spacer(base.height(8.dp), composer)
                    } else {
                        composer.startReplaceGroup(-1649037685)
                    }
                    composer.endReplaceGroup()
                    // subtitleState holds the first field's text in this kind.
                    val firstFieldState = subtitleState
                    val firstFieldValue = firstFieldState.value
                    // No input is checked before building, so this lambda is made once, when the
                    // slot is empty, and keeps the state objects captured then. The same holds for
                    // the other two field callbacks.
                    var onFirstFieldChange: Any? = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (onFirstFieldChange === empty) {
                        // Each edit stores the new text and clears the error. For example, typing
                        // after a failed import that left an error message hides the error card on
                        // the next pass.
                        onFirstFieldChange = { value: String -> (firstFieldState as MutableState<String>).value = value; errorState.value = "" }
                        composer.updateRememberedValue(onFirstFieldChange)
                    }
                    OutlinedTextFieldCall.outlinedTextField(
                        firstFieldValue, onFirstFieldChange as (String) -> Unit, fill, false, false, null,
                        ImportComposables.firstFieldLabel, ImportComposables.firstFieldPlaceholder, null, null, false, null,
                        null, null, true, 0, 0, null, null, composer, 14156208, 12582912, 8257336,
                    )
                    val smallSpacing = 8f
                    val secondFieldState = flagState
                    // The value arrives through gapThenValue with the 8dp smallSpacing argument
                    // and must be a String.
                    val secondFieldValue = n.FormFieldStep.gapThenValue(base, smallSpacing, composer, secondFieldState) as String
                    var onSecondFieldChange: Any? = composer.rememberedValue()
                    if (onSecondFieldChange === empty) {
                        onSecondFieldChange = { value: String -> (secondFieldState as MutableState<String>).value = value; errorState.value = "" }
                        composer.updateRememberedValue(onSecondFieldChange)
                    }
                    OutlinedTextFieldCall.outlinedTextField(
                        secondFieldValue, onSecondFieldChange as (String) -> Unit, fill, false, false, null,
                        ImportComposables.secondFieldLabel, null, null, null, false, null, null,
                        null, true, 0, 0, null, null, composer, 1573296, 12582912, 8257464,
                    )
                    // uriState holds the password text in this kind.
                    val passwordState = uriState
                    val passwordValue = n.FormFieldStep.gapThenValue(base, smallSpacing, composer, passwordState) as String
                    // PasswordVisualTransformation masks only what the field displays;
                    // passwordState still holds the plain text.
                    val passwordTransformation = PasswordVisualTransformation()
                    var onPasswordChange: Any? = composer.rememberedValue()
                    if (onPasswordChange === empty) {
                        onPasswordChange = { value: String -> (passwordState as MutableState<String>).value = value; errorState.value = "" }
                        composer.updateRememberedValue(onPasswordChange)
                    }
                    OutlinedTextFieldCall.outlinedTextField(
                        passwordValue, onPasswordChange as (String) -> Unit, fill, false, false, null,
                        ImportComposables.passwordFieldLabel, null, null, null, false, passwordTransformation, null,
                        null, true, 0, 0, null, null, composer, 1573296, 12582912, 8241080,
                    )
                    // loadingState is cast as Boolean, and true replaces the import button with
                    // the indicator.
                    if (n.FormFieldStep.gapThenValue(base, spacing, composer, loadingState) as Boolean) {
                        // Centered progress indicator while the import runs
                        composer.startReplaceGroup(-1497215588)
                        val loadingPolicy = v.ColumnMeasurePolicies.columnMeasurePolicy(arrangement, Alignment.CenterHorizontally, composer, 48)
                        val loadingKeyHash = composer.compoundKeyHash.hashCode()
                        val loadingLocalMap = composer.currentCompositionLocalMap
                        val loadingModifier = k1.ModifierMaterializer.materializeModifier(fill, composer)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        y0.ComposeRuntimeCalls.setIfChanged(loadingPolicy, setMeasurePolicy, composer)
                        y0.ComposeRuntimeCalls.setIfChanged(loadingLocalMap, setLocals, composer)
                        if (composer.inserting || composer.rememberedValue() != loadingKeyHash) {
                            a1.CompositeKeyHashWrite.rememberAndSet(loadingKeyHash, composer, loadingKeyHash, setKeyHash)
                        }
                        y0.ComposeRuntimeCalls.setIfChanged(loadingModifier, setModifier, composer)
                        Material3Calls.loadingIndicator(null, 0L, null, composer, 0)
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1496945113)
                        // As in kind 0, the action is keyed on context, viewModel, repository and
                        // onConfirm. The form states passed in are captured, not checked.
                        val contextChanged = composer.changedInstance(context)
                        val scopeChanged = contextChanged or composer.changedInstance(viewModel)
                        val repositoryChanged = scopeChanged or composer.changedInstance(repository)
                        val anyChanged = composer.changed(onConfirm) or repositoryChanged
                        var importAction: Any? = composer.rememberedValue()
                        if (anyChanged || importAction === empty) {
                            importAction = AccountImportAction(
                                context, viewModel, onConfirm, repository, firstFieldState, errorState,
                                secondFieldState, passwordState, loadingState,
                            )
                            composer.updateRememberedValue(importAction)
                        }
                        // The third argument is the inverse of loadingState. Unlike kind 0, it
                        // does not depend on the field contents, so empty fields still pass true.
                        Material3Calls.button(
                            importAction as () -> Unit, fill, !(loadingState.value as Boolean), null, null, null, null, null,
                            ImportComposables.accountImportButtonContent, composer, 805306416, 504,
                        )
                        composer.endReplaceGroup()
                    }
                    // Closes the outer column node. Every path through the branch, including the
                    // one with the loading node, must reach this call exactly once.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
