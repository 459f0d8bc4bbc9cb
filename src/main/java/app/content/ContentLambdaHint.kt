/*
 * Builds the startup-hint card body against the Composer directly: a padded row holding an info
 * icon, a column of two hint texts that takes the spare width, and an icon button. invoke reads
 * the view model from first and a MutableState from second, and takes scope, composer and changed
 * as untyped arguments. Both captures go to a remembered click handler. The row and the inner
 * column share one node factory and the same four setters, each opened with startReusableNode and
 * closed with endNode in nested order. Invisible-reference checks are suppressed so the file can
 * reach the library's internal throwIllegalArgumentException.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.internal.throwIllegalArgumentException
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.schedule.ui.SettingsSectionLambda
import app.schedule.util.ScheduleUtils
import app.settings.sync.ScheduleViewModel
import app.tasks.TaskDispatcherSettings
import app.ui2.IconCall
import app.ui2.Material3Calls
import app.ui2.TextCall

/**
 * The startup-hint card body (any kind but 5) of the merged ContentLambda, moved here because that
 * class's library kinds need library code that is private. first and second are captured values
 * whose types depend on kind.
 */
class ContentLambdaHint(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // when has only an else branch, so every kind draws the hint card; first must be a
        // ScheduleViewModel and second a MutableState, or the casts throw.
        when (kind) {
            else -> {
                val viewModel = first as ScheduleViewModel
                val state = second as MutableState<*>
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // Same skip test as the course card: hasChanges is false only when the 1 bit is
                // clear and the 16 bit set, e.g. changed 16 or 48.
                val hasChanges = (changed and 17) != 16
                val forceFlag = changed and 1
                val impl = composer
                // When shouldExecute is false the whole row is skipped and its previous content
                // kept.
                if (impl.shouldExecute(hasChanges, forceFlag)) {
                    val padded = Modifier.padding(16.dp)
                    val centerVertically = Alignment.CenterVertically
                    // The row places children from the start and centres them vertically; 48 is
                    // passed as that call's changed flags.
                    val rowPolicy = v.RowMeasurePolicies.rowMeasurePolicy(Arrangement.Start, centerVertically, impl, 48)
                    val hashCode = impl.compositeKeyHashCode.hashCode()
                    val locals = impl.currentCompositionLocalMap
                    val modifier = k1.ModifierMaterializer.materializeModifier(padded, impl)
                    val constructor = i2.ComposeUiNodeCompanion.nodeConstructor
                    impl.startReusableNode()
                    // A new row node is made only while inserting; otherwise the node from the
                    // last composition is reused.
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    val measurePolicySetter = i2.ComposeUiNodeCompanion.setMeasurePolicy
                    y0.ComposeRuntimeCalls.setIfChanged(rowPolicy, measurePolicySetter, impl)
                    val localsSetter = i2.ComposeUiNodeCompanion.setResolvedCompositionLocals
                    y0.ComposeRuntimeCalls.setIfChanged(locals, localsSetter, impl)
                    val keySetter = i2.ComposeUiNodeCompanion.setCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != hashCode) {
                        a1.CompositeKeyHashWrite.rememberAndSet(hashCode, impl, hashCode, keySetter)
                    }
                    val modifierSetter = i2.ComposeUiNodeCompanion.setModifier
                    y0.ComposeRuntimeCalls.setIfChanged(modifier, modifierSetter, impl)
                    val icon = ScheduleUtils.getInfoIcon()
                    val description = a.StringResourceAndColumn.stringResource(impl, com.star.schedule.R.string.content_desc_hint)
                    val colorsKey = app.ui2.ColorSchemeLocal.LocalColorScheme
                    // The icon and both texts take onSecondary from the color scheme local.
                    val iconColor = (impl.consume(colorsKey) as ColorScheme).onSecondary
                    val base: Modifier = Modifier
                    // A 28 dp icon whose colour goes over as the Color's packed bits in a Long;
                    // 384 is the changed mask handed to the call.
                    IconCall.icon(
                        icon,
                        description,
                        base.size(28.dp),
                        iconColor.value.toLong(),
                        impl,
                        384,
                        0
                    )
                    // A 12 dp gap between the icon and the text column.
                    v.SpacerCalls.spacer(base.width(12.dp), impl)
                    // The weight is a fixed 1.0, so this check never throws; it mirrors the rule
                    // that a layout weight must be positive.
                    if (!(1.0f > 0.0)) {
                        throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // A filled weight of 1 lets the text column take all row width left over after
                    // the icon, spacers and button.
                    val weightElement = LayoutWeightElement(1.0f, true)
                    // The text column stacks its two lines from the top, aligned to the start.
                    val columnPolicy = v.ColumnMeasurePolicies.columnMeasurePolicy(Arrangement.Top, Alignment.Start, impl, 0)
                    val columnHashCode = impl.compositeKeyHashCode.hashCode()
                    val columnLocals = impl.currentCompositionLocalMap
                    val columnModifier = k1.ModifierMaterializer.materializeModifier(weightElement, impl)
                    // The inner column reuses the row's node factory and setters; its node is
                    // closed by the endGroup(true) before the trailing spacer.
                    impl.startReusableNode()
                    // The inner node is created or reused by the same rule as the row, nested
                    // inside the row's open node.
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    // The row's setter objects are reused for the column, so both nodes get their
                    // policy, locals, hash and modifier the same way.
                    y0.ComposeRuntimeCalls.setIfChanged(columnPolicy, measurePolicySetter, impl)
                    y0.ComposeRuntimeCalls.setIfChanged(columnLocals, localsSetter, impl)
                    if (impl.inserting || impl.rememberedValue() != columnHashCode) {
                        a1.CompositeKeyHashWrite.rememberAndSet(columnHashCode, impl, columnHashCode, keySetter)
                    }
                    y0.ComposeRuntimeCalls.setIfChanged(columnModifier, modifierSetter, impl)
                    // The primary hint uses titleMedium recoloured to onSecondary; copy keeps the
                    // style's other fields as they are.
                    val primaryHint = a.StringResourceAndColumn.stringResource(impl, com.star.schedule.R.string.startup_hint_primary)
                    val typographyKey = app.ui2.TypographyLocal.LocalTypography
                    TextCall.text(
                        primaryHint, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        (impl.consume(typographyKey) as Typography).titleMedium.copy(
                            color = (impl.consume(colorsKey) as ColorScheme).onSecondary
                        ),
                        impl, 0, 0, 131070
                    )
                    v.SpacerCalls.spacer(base.height(4.dp), impl)
                    // The secondary hint uses labelMedium with onSecondary at 0.8 alpha, so it
                    // shows fainter than the primary line.
                    TextCall.text(
                        a.StringResourceAndColumn.stringResource(impl, com.star.schedule.R.string.startup_hint_secondary), null, 0L, 0L, null, 0L,
                        null, 0L, 0, false, 0, 0,
                        (impl.consume(typographyKey) as Typography).labelMedium.copy(
                            color = (impl.consume(colorsKey) as ColorScheme).onSecondary.copy(alpha = 0.8f)
                        ),
                        impl, 0, 0, 131070
                    )
                    // Closes the text column, so the following spacer and button become children
                    // of the row again.
                    impl.endNode()
                    // An 8 dp gap between the text column and the button.
                    v.SpacerCalls.spacer(base.width(8.dp), impl)
                    // The click handler is rebuilt only when the view model changes or nothing is
                    // remembered yet; otherwise the same instance is reused, so the button sees a
                    // stable lambda.
                    val modelChanged = impl.changed(viewModel)
                    // changed(viewModel) takes its slot before rememberedValue reads the next one;
                    // reading them in another order would misalign the slots on recomposition.
                    var onClick = impl.rememberedValue()
                    if (modelChanged || onClick === Composer.Empty) {
                        // Kind 21 of TaskDispatcherSettings receives the view model and the state.
                        onClick = TaskDispatcherSettings(21, viewModel, state)
                        impl.updateRememberedValue(onClick)
                    }
                    // The remembered handler is cast to () -> Unit, and SettingsSectionLambda 13
                    // is passed as the button's composable argument.
                    Material3Calls.iconButton(
                        onClick as () -> Unit,
                        null,
                        false,
                        null,
                        null,
                        SettingsSectionLambda(13),
                        impl,
                        1572864,
                        62
                    )
                    // Closes the outer row node opened at the start of this branch.
                    impl.endNode()
                } else {
                    // Skipping leaves the row and its children as last composed.
                    impl.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
