/*
 * Draws one of three composable layouts chosen by variant, and the meaning of first, second and
 * third depends on it: a full-size column hosting the web view below the scaffold's top padding
 * (activity, callback, title state), a scrollable download sheet with a title, a description and
 * one button (coroutine scope, sheet state, state), or a scrollable import sheet with three
 * clickable cards (three click lambdas). Every branch casts p2 to the Composer and p3 to the
 * change-flag int, and only variant 0 reads p1, as the scaffold's PaddingValues. Each branch
 * either builds a column node with its children or skips the group, and keeps its click or title
 * handlers in the composer so they survive recomposition.
 */
package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.star.schedule.R
import com.star.schedule.WebActivity
import app.ui.StateSetterLambda
import app.ui2.Material3Calls
import app.ui2.TextCall
import kotlinx.coroutines.CoroutineScope

/**
 * Composable content for the web screen scaffold (variant 0), the download options sheet (variant 1)
 * and the import options sheet (any other variant).
 */
class OptionsSheetContent(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val variant: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        when (variant) {
            0 -> {
                val activity = first as WebActivity
                val callback = second as (Any?) -> Unit
                val titleState = third as MutableState<Any?>
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                // A var because this branch folds in its own check of paddingValues before
                // deciding whether to skip.
                var changed = p3 as Int
                // When bits 1 and 2 are both clear the caller gave no word about paddingValues, so
                // it is compared here: 4 is set if it changed, 2 if it is the same.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(paddingValues)) 4 else 2)
                }
                // Trace with changed = 16 on entry: unchanged padding gives 16 or 2 = 18, and 18
                // and 0x13 = 18, so the column is skipped; changed padding gives 16 or 4 = 20, and
                // 20 and 0x13 = 16, so it is composed.
                val shouldCompose = (changed and 0x13) != 18
                if (composer.shouldExecute(shouldCompose, changed and 1)) {
                    val fill = Modifier.fillMaxSize()
                    val measurePolicy = v.ColumnMeasurePolicies.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val modifier = k1.ModifierMaterializer.materializeModifier(fill, composer)
                    val nodeFactory = i2.ComposeUiNodeCompanion.nodeConstructor
                    // Start, create or reuse, apply the four properties, emit children, then
                    // endNode; the endNode below must close this start.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    y0.ComposeRuntimeCalls.setIfChanged(measurePolicy, i2.ComposeUiNodeCompanion.setMeasurePolicy, composer)
                    y0.ComposeRuntimeCalls.setIfChanged(localMap, i2.ComposeUiNodeCompanion.setResolvedCompositionLocals, composer)
                    val setCompositeHash = i2.ComposeUiNodeCompanion.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        a1.CompositeKeyHashWrite.rememberAndSet(compositeKeyHash, composer, compositeKeyHash, setCompositeHash)
                    }
                    y0.ComposeRuntimeCalls.setIfChanged(modifier, i2.ComposeUiNodeCompanion.setModifier, composer)
                    // Spacer that keeps the content below the scaffold's top padding
                    val topPadding = paddingValues.calculateTopPadding()
                    v.SpacerCalls.spacer(Modifier.height(topPadding), composer)
                    var onTitleChange = composer.rememberedValue()
                    // Built once from titleState on first composition and reused; this is what
                    // WebViewContent receives as its title callback.
                    if (onTitleChange == Composer.Empty) {
                        onTitleChange = StateSetterLambda(titleState, 6)
                        composer.updateRememberedValue(onTitleChange)
                    }
                    val titleCallback = onTitleChange as (Any?) -> Unit
                    // weight(1f, fill = true) in the column scope gives the web view all height
                    // left over after the top spacer.
                    WebViewContent(activity, titleCallback, callback, with(v.ColumnContentScope.scope) { Modifier.weight(1.0f, true) }, composer, 384)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val scope = first as CoroutineScope
                val sheetState = second as SheetState
                val state = third as MutableState<Any?>
                val composer = p2 as Composer
                val changed = p3 as Int
                // Only masked bits equal to 16 allow skipping, e.g. changed = 16 skips while 17
                // forces composition.
                val shouldCompose = (changed and 0x11) != 16
                if (composer.shouldExecute(shouldCompose, changed and 1)) {
                    val fill = Modifier.fillMaxWidth()
                    val spacing = 16f
                    // Order matters: padding first, then navigation-bar insets, then scrolling, so
                    // the 16 dp padding and the insets stay outside the scrolled content and only
                    // the inner column scrolls.
                    val modifier = fill.padding(spacing.dp).navigationBarsPadding().verticalScroll(
                        e9.ScrollStateRemember.rememberScrollState(composer),
                    )
                    val measurePolicy = v.ColumnMeasurePolicies.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = k1.ModifierMaterializer.materializeModifier(modifier, composer)
                    val nodeFactory = i2.ComposeUiNodeCompanion.nodeConstructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    y0.ComposeRuntimeCalls.setIfChanged(measurePolicy, i2.ComposeUiNodeCompanion.setMeasurePolicy, composer)
                    y0.ComposeRuntimeCalls.setIfChanged(localMap, i2.ComposeUiNodeCompanion.setResolvedCompositionLocals, composer)
                    val setCompositeHash = i2.ComposeUiNodeCompanion.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        a1.CompositeKeyHashWrite.rememberAndSet(compositeKeyHash, composer, compositeKeyHash, setCompositeHash)
                    }
                    y0.ComposeRuntimeCalls.setIfChanged(materializedModifier, i2.ComposeUiNodeCompanion.setModifier, composer)
                    val title = a.StringResourceAndColumn.stringResource(composer, R.string.download_options_title)
                    val titleStyle = (composer.consume(app.ui2.TypographyLocal.LocalTypography) as Typography).headlineSmall
                    val baseModifier = Modifier
                    // Title and description each get 16 dp bottom padding, so the button sits 16
                    // dp below the description.
                    TextCall.text(
                        title, baseModifier.padding(bottom = spacing.dp),
                        0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 48, 0, 131068,
                    )
                    TextCall.text(
                        a.StringResourceAndColumn.stringResource(composer, R.string.download_options_description),
                        baseModifier.padding(bottom = spacing.dp),
                        0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 262140,
                    )
                    // `or` instead of `||` makes both checks run on every pass; each check reads
                    // and updates its own slot, so skipping the second would shift the slots read
                    // after it. A new scope instance or a different sheetState rebuilds the
                    // download action.
                    val dependenciesChanged = composer.changedInstance(scope) or composer.changed(sheetState)
                    var onDownload = composer.rememberedValue()
                    if (dependenciesChanged || onDownload == Composer.Empty) {
                        // The launcher holds scope, sheetState and state; rebuilding it on change
                        // keeps it from holding an old scope or sheet state.
                        onDownload = TaskLauncher(scope, sheetState, state, 2)
                        composer.updateRememberedValue(onDownload)
                    }
                    // The button reuses fill, so it spans the column's width inside the 16 dp
                    // padding.
                    Material3Calls.button(
                        onDownload as () -> Unit, fill, false, null, null, null, null, null,
                        mainScreenLambda6, composer, 805306416, 508,
                    )
                    // Closes the column node opened by startReusableNode; every path that starts
                    // the node must reach this call.
                    composer.endNode()
                } else {
                    // Taken when shouldExecute returns false; the column and its children keep
                    // what they showed before.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val onFirstImport = first as () -> Unit
                val onSecondImport = second as () -> Unit
                val onThirdImport = third as () -> Unit
                val composer = p2 as Composer
                val changed = p3 as Int
                val shouldCompose = (changed and 0x11) != 16
                if (composer.shouldExecute(shouldCompose, changed and 1)) {
                    val fill = Modifier.fillMaxWidth()
                    val spacing = 16f
                    val modifier = fill.padding(spacing.dp).navigationBarsPadding().verticalScroll(
                        e9.ScrollStateRemember.rememberScrollState(composer),
                    )
                    val measurePolicy = v.ColumnMeasurePolicies.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = k1.ModifierMaterializer.materializeModifier(modifier, composer)
                    val nodeFactory = i2.ComposeUiNodeCompanion.nodeConstructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    y0.ComposeRuntimeCalls.setIfChanged(measurePolicy, i2.ComposeUiNodeCompanion.setMeasurePolicy, composer)
                    y0.ComposeRuntimeCalls.setIfChanged(localMap, i2.ComposeUiNodeCompanion.setResolvedCompositionLocals, composer)
                    val setCompositeHash = i2.ComposeUiNodeCompanion.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        a1.CompositeKeyHashWrite.rememberAndSet(compositeKeyHash, composer, compositeKeyHash, setCompositeHash)
                    }
                    y0.ComposeRuntimeCalls.setIfChanged(materializedModifier, i2.ComposeUiNodeCompanion.setModifier, composer)
                    val title = a.StringResourceAndColumn.stringResource(composer, R.string.import_options_title)
                    // Bold is passed apart from headlineSmall, so the title is bold whatever
                    // weight the theme's headline style carries.
                    val fontWeight = FontWeight.Bold
                    val typography = app.ui2.TypographyLocal.LocalTypography
                    val titleStyle = (composer.consume(typography) as Typography).headlineSmall
                    val baseModifier = Modifier
                    TextCall.text(
                        title, baseModifier.padding(bottom = spacing.dp),
                        0L, 0L, fontWeight, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572912, 0, 131004,
                    )
                    val colorScheme = app.ui2.ColorSchemeLocal.LocalColorScheme
                    // Each card requests its colors separately but with the same surfaceVariant
                    // container color, so the three cards look alike.
                    val firstColors = Material3Calls.cardColors((composer.consume(colorScheme) as ColorScheme).surfaceVariant.value.toLong(), 0L, composer, 0, 14)
                    // The change check runs before rememberedValue and is kept per card; a new
                    // onFirstImport instance rebuilds its click wrapper, otherwise the stored one
                    // is reused.
                    val firstChanged = composer.changed(onFirstImport)
                    var onFirstClick = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (firstChanged || onFirstClick == empty) {
                        // Each card's wrapper pairs a distinct number, 6, 7 or 8, with that card's
                        // own import lambda.
                        onFirstClick = q.ImportOptionClick(6, onFirstImport)
                        composer.updateRememberedValue(onFirstClick)
                    }
                    Material3Calls.clickableCard(onFirstClick as () -> Unit, fill, false, null, firstColors, null, w6.CardSingletons.wakeupImportCard, composer, 100663344, 236)
                    val gap = 8f
                    // 8 dp gaps separate the cards; after the last card a 16 dp spacer plus the
                    // note's 8 dp top padding put 24 dp between the third card and the note.
                    v.SpacerCalls.spacer(baseModifier.height(gap.dp), composer)
                    val secondColors = Material3Calls.cardColors((composer.consume(colorScheme) as ColorScheme).surfaceVariant.value.toLong(), 0L, composer, 0, 14)
                    val secondChanged = composer.changed(onSecondImport)
                    var onSecondClick = composer.rememberedValue()
                    if (secondChanged || onSecondClick == empty) {
                        onSecondClick = q.ImportOptionClick(7, onSecondImport)
                        composer.updateRememberedValue(onSecondClick)
                    }
                    Material3Calls.clickableCard(onSecondClick as () -> Unit, fill, false, null, secondColors, null, w6.CardSingletons.xuexitongImportCard, composer, 100663344, 236)
                    v.SpacerCalls.spacer(baseModifier.height(gap.dp), composer)
                    val thirdColors = Material3Calls.cardColors((composer.consume(colorScheme) as ColorScheme).surfaceVariant.value.toLong(), 0L, composer, 0, 14)
                    val thirdChanged = composer.changed(onThirdImport)
                    var onThirdClick = composer.rememberedValue()
                    if (thirdChanged || onThirdClick == empty) {
                        onThirdClick = q.ImportOptionClick(8, onThirdImport)
                        composer.updateRememberedValue(onThirdClick)
                    }
                    Material3Calls.clickableCard(onThirdClick as () -> Unit, fill, false, null, thirdColors, null, w6.CardSingletons.norvalioImportCard, composer, 100663344, 236)
                    v.SpacerCalls.spacer(baseModifier.height(spacing.dp), composer)
                    val moreComing = a.StringResourceAndColumn.stringResource(composer, R.string.import_more_coming)
                    val bodyStyle = (composer.consume(typography) as Typography).bodySmall
                    // The closing note uses bodySmall in onSurfaceVariant color, set apart from
                    // the headlineSmall title.
                    val secondaryColor = (composer.consume(colorScheme) as ColorScheme).onSurfaceVariant.value.toLong()
                    TextCall.text(
                        moreComing, baseModifier.padding(top = gap.dp),
                        secondaryColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 48, 0, 131064,
                    )
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every branch returns Unit; what is drawn goes into the composer, not the return value.
        return Unit
    }
}
