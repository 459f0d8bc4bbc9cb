/*
 * Bundles four Compose lambdas of three arguments into one function object, chosen by id, with two
 * captured values whose types depend on the body. Bodies 0 and 1 are modifier factories: they take
 * a Modifier, a Composer and an Int, open a replace group, fill remembered slots in a fixed order
 * and return a new Modifier. Body 2 and the default body draw column content and return Unit,
 * skipping work when the changed flags allow it. Each remembered slot is identified by its
 * position in the composer's slot table. Every body must therefore read its slots in the same
 * order on every composition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.DateRange
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.db.Timetable
import app.ui2.IconCall
import app.ui2.TextCall
import kotlinx.coroutines.CoroutineScope

/**
 * Any id other than 0, 1 or 2 runs the timetable row body.
 */
class UiContentLambda : Function3<Any?, Any?, Any?, Any?> {
    // Selects which body invoke runs.
    val id: Int
    /**
     * By id, first holds: for 0, the (Offset) -> Unit press callback; for 1, the modifier factory;
     * for 2, the menu builder; for any other id, a Timetable. second holds, in the same order: a
     * MutableInteractionSource, a position provider, ContextMenuColors, and a MutableState with
     * the selected id.
     */
    val first: Any?
    val second: Any?

    constructor(id: Int, first: Any?, second: Any?) {
        this.id = id
        this.first = first
        this.second = second
    }

    /**
     * p3 carries the changed flags. Bodies 0 and 1 cast it without using the value, while body 2
     * and the default body test it against 0x11.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (id) {
            0 -> {
                p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val interactionSource = second as MutableInteractionSource
                val composerImpl = composer
                // This group is closed by endReplaceGroup() just before the result is returned.
                composerImpl.startReplaceGroup(-102778667)
                var scopeSlot = composerImpl.rememberedValue()
                val empty: Any? = Composer.Empty
                if (scopeSlot === empty) {
                    // The first composition finds Composer.Empty and stores a coroutine scope from
                    // the composition. Later compositions reuse that same scope.
                    scopeSlot = y0.ComposeRuntimeCalls.compositionCoroutineScope(composerImpl)
                    composerImpl.updateRememberedValue(scopeSlot)
                }
                val coroutineScope = scopeSlot as CoroutineScope
                var stateSlot = composerImpl.rememberedValue()
                if (stateSlot === empty) {
                    // Holds the current press, if any. The same state object is given to both the
                    // disposable effect and the pointer handler, so they share one press.
                    stateSlot = mutableStateOf<PressInteraction.Press?>(null)
                    composerImpl.updateRememberedValue(stateSlot)
                }
                val pressState = stateSlot as MutableState<PressInteraction.Press?>
                // The callback goes through an updated state. The handler reads the newest
                // callback from it instead of being rebuilt for a new lambda.
                val callbackState = y0.ComposeRuntimeCalls.rememberUpdatedState(first as (Offset) -> Unit, composerImpl) as State<(Offset) -> Unit>
                val sourceChanged = composerImpl.changed(interactionSource)
                var effect = composerImpl.rememberedValue()
                // Rebuilt when interactionSource differs from the last composition, and then
                // registered with interactionSource as its key.
                if (sourceChanged || effect === empty) {
                    effect = DisposableEffectLambda(1, pressState, interactionSource)
                    composerImpl.updateRememberedValue(effect)
                }
                y0.ComposeRuntimeCalls.disposableEffect(interactionSource, effect as (DisposableEffectScope) -> DisposableEffectResult, composerImpl)
                // The non-short-circuit or runs all three changed checks every time. Each check
                // reads a slot, so skipping one would shift every later slot read.
                val changed = composerImpl.changedInstance(coroutineScope) or composerImpl.changed(interactionSource) or
                        composerImpl.changed(callbackState)
                var handlerSlot = composerImpl.rememberedValue()
                if (changed || handlerSlot === empty) {
                    // Rebuilt only on first composition or when the scope, the interaction source
                    // or the callback state has changed.
                    handlerSlot = PointerInputHandler(coroutineScope, pressState, interactionSource, callbackState)
                    composerImpl.updateRememberedValue(handlerSlot)
                }
                val handler = handlerSlot as PointerInputEventHandler
                // Keyed on interactionSource and built from the bare Modifier, not from the
                // incoming p1.
                val result: Modifier = Modifier.pointerInput(interactionSource, handler)
                composerImpl.endReplaceGroup()
                return result
            }
            1 -> {
                p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val composerImpl = composer
                // This group is closed by endReplaceGroup() before the return.
                composerImpl.startReplaceGroup(759876635)
                val positionProvider = second as () -> Any?
                var derivedSlot = composerImpl.rememberedValue()
                val empty: Any? = Composer.Empty
                if (derivedSlot === empty) {
                    // Created once from positionProvider. Its value is recomputed from the states
                    // positionProvider reads and must be an Offset for the cast below.
                    derivedSlot = derivedStateOf(positionProvider)
                    composerImpl.updateRememberedValue(derivedSlot)
                }
                val targetState = derivedSlot as State<*>
                var animatableSlot = composerImpl.rememberedValue()
                if (animatableSlot === empty) {
                    // The animatable starts at the target's value at creation time, so it begins
                    // with no distance to cover. For example, a target of Offset(40f, 10f) gives
                    // that same initial value.
                    val initial = (targetState.value as Offset).packedValue
                    val initialValue = Offset(initial)
                    val spec: TwoWayConverter<Offset, AnimationVector2D> = o0.MagnifierAnimationConstants.offsetConverter
                    val threshold = o0.MagnifierAnimationConstants.displacementThreshold
                    val thresholdValue = Offset(threshold)
                    // The threshold is passed as the Animatable's visibility threshold, so
                    // movements smaller than it are treated as finished.
                    animatableSlot = Animatable(initialValue, spec, thresholdValue)
                    composerImpl.updateRememberedValue(animatableSlot)
                }
                val animatable = animatableSlot as Animatable<Offset, AnimationVector2D>
                val animatableChanged = composerImpl.changedInstance(animatable)
                var effect = composerImpl.rememberedValue()
                if (animatableChanged || effect === empty) {
                    // The effect block captures targetState and animatable, and is rebuilt only
                    // when the animatable instance changes.
                    effect = a0.MagnifierFollowEffect(targetState, animatable, null, 14)
                    composerImpl.updateRememberedValue(effect)
                }
                val launchBlock = effect as Function2<*, *, *>
                // Keyed on Unit, which never changes, so the key alone never forces a relaunch.
                y0.ComposeRuntimeCalls.launchedEffect(Unit, launchBlock, composerImpl)
                val animationState: State<Offset> = animatable.asState()
                val modifierFactory = first as (Any?) -> Any?
                val stateChanged = composerImpl.changed(animationState)
                var provider = composerImpl.rememberedValue()
                if (stateChanged || provider === empty) {
                    // modifierFactory receives this provider function instead of an Offset value.
                    // The animated offset is therefore read when the provider is called, not
                    // during this composition.
                    provider = o0.StateValueProvider(animationState, 0)
                    composerImpl.updateRememberedValue(provider)
                }
                val result = modifierFactory.invoke(provider as () -> Any?) as Modifier
                composerImpl.endReplaceGroup()
                return result
            }
            2 -> {
                p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Example: changed 16 makes shouldCompose false, while changed 0 makes it true.
                // Bit 0 is passed along with it, and when shouldExecute returns false the content
                // skips to the group end.
                val shouldCompose = (changed and 0x11) != 16
                val changedBit = changed and 1
                val composerImpl = composer
                if (composerImpl.shouldExecute(shouldCompose, changedBit)) {
                    var builderSlot = composerImpl.rememberedValue()
                    if (builderSlot === Composer.Empty) {
                        // Remembered once, so the same scope object is reused on every later
                        // composition.
                        builderSlot = ContextMenuScope()
                        composerImpl.updateRememberedValue(builderSlot)
                    }
                    val builder = builderSlot as ContextMenuScope
                    val buildContent = first as (ContextMenuScope) -> Unit
                    val target = second as ContextMenuColors
                    // Cleared before buildContent runs, so items added on a previous composition
                    // are not kept alongside the new ones.
                    builder.clear()
                    buildContent.invoke(builder)
                    // The filled scope is drawn with the given colors and flag 0.
                    q.ContextMenuContentBridge.content(builder, target, composerImpl, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val shouldCompose = (changed and 0x11) != 16
                val changedBit = changed and 1
                val composerImpl = composer
                if (composerImpl.shouldExecute(shouldCompose, changedBit)) {
                    // Lays out a 16 dp padded row holding an icon and a column. The column shows
                    // the timetable name and, for the selected timetable only, a label. Both nodes
                    // use startReusableNode, then createNode or useNode, then the setIfChanged
                    // writes.
                    val emptyModifier: Modifier = Modifier
                    val paddedModifier: Modifier = emptyModifier.padding(16.0f.dp)
                    val centerVertically: Alignment.Vertical = Alignment.CenterVertically
                    val timetable = first as Timetable
                    val selectedIdState: State<*> = second as MutableState<*>
                    val rowPolicy: MeasurePolicy = v.RowMeasurePolicies.rowMeasurePolicy(Arrangement.Start, centerVertically, composerImpl, 48)
                    val rowKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                    val rowLocals: CompositionLocalMap = composerImpl.currentCompositionLocalMap
                    val rowModifier: Modifier = k1.ModifierMaterializer.materializeModifier(paddedModifier, composerImpl)
                    val constructor = i2.ComposeUiNodeCompanion.nodeConstructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = i2.ComposeUiNodeCompanion.setMeasurePolicy
                    y0.ComposeRuntimeCalls.setIfChanged(rowPolicy, setMeasurePolicy, composerImpl)
                    val setLocals = i2.ComposeUiNodeCompanion.setResolvedCompositionLocals
                    y0.ComposeRuntimeCalls.setIfChanged(rowLocals, setLocals, composerImpl)
                    val setKeyHash = i2.ComposeUiNodeCompanion.setCompositeKeyHash
                    // The key hash is written when inserting, or when the remembered value differs
                    // from the hash read before the node was started.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                        a1.CompositeKeyHashWrite.rememberAndSet(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                    }
                    val setModifier = i2.ComposeUiNodeCompanion.setModifier
                    y0.ComposeRuntimeCalls.setIfChanged(rowModifier, setModifier, composerImpl)
                    val icon: ImageVector = Icons.Rounded.DateRange
                    val description: String = a.StringResourceAndColumn.stringResource(composerImpl, com.star.schedule.R.string.content_desc_timetable)
                    val iconModifier: Modifier = emptyModifier.padding(end = 12.0f.dp)
                    val timetableId = timetable.id
                    val selectedForIcon = selectedIdState.value as Long?
                    val iconTint: Long
                    // A timetable counts as selected only when the state holds an id equal to
                    // timetable.id. With state 5 and id 5 the tint is onSecondary; with null or 7
                    // it is onSurfaceVariant. Each branch has its own group key, so a change of
                    // selection swaps the groups.
                    if (selectedForIcon == null || timetableId != selectedForIcon) {
                        composerImpl.startReplaceGroup(452936434)
                        iconTint = (composerImpl.consume(app.ui2.ColorSchemeLocal.LocalColorScheme) as ColorScheme).onSurfaceVariant.value.toLong()
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(452932365)
                        iconTint = (composerImpl.consume(app.ui2.ColorSchemeLocal.LocalColorScheme) as ColorScheme).onSecondary.value.toLong()
                        composerImpl.endReplaceGroup()
                    }
                    IconCall.icon(icon, description, iconModifier, iconTint, composerImpl, 384, 0)
                    val columnPolicy: MeasurePolicy = v.ColumnMeasurePolicies.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composerImpl, 0)
                    val columnKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                    val columnLocals: CompositionLocalMap = composerImpl.currentCompositionLocalMap
                    val columnModifier: Modifier = k1.ModifierMaterializer.materializeModifier(emptyModifier, composerImpl)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    y0.ComposeRuntimeCalls.setIfChanged(columnPolicy, setMeasurePolicy, composerImpl)
                    y0.ComposeRuntimeCalls.setIfChanged(columnLocals, setLocals, composerImpl)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                        a1.CompositeKeyHashWrite.rememberAndSet(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    y0.ComposeRuntimeCalls.setIfChanged(columnModifier, setModifier, composerImpl)
                    val name: String = timetable.name
                    val typography = app.ui2.TypographyLocal.LocalTypography
                    val nameStyle: TextStyle = (composerImpl.consume(typography) as Typography).titleMedium
                    // The name color follows the same selection rule as the icon tint, read again
                    // from the state.
                    val selectedForName = selectedIdState.value as Long?
                    val nameColor: Long
                    if (selectedForName == null || timetableId != selectedForName) {
                        composerImpl.startReplaceGroup(682590684)
                        nameColor = (composerImpl.consume(app.ui2.ColorSchemeLocal.LocalColorScheme) as ColorScheme).onSurfaceVariant.value.toLong()
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(682586359)
                        nameColor = (composerImpl.consume(app.ui2.ColorSchemeLocal.LocalColorScheme) as ColorScheme).onSecondary.value.toLong()
                        composerImpl.endReplaceGroup()
                    }
                    TextCall.text(name, null, nameColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, nameStyle, composerImpl, 0, 0,
                            131066)
                    val selectedForLabel = selectedIdState.value as Long?
                    if (selectedForLabel == null || timetableId != selectedForLabel) {
                        // An empty group is opened even when no label is shown, so the
                        // endReplaceGroup after this if closes a group in both branches.
                        composerImpl.startReplaceGroup(-333690218)
                    } else {
                        composerImpl.startReplaceGroup(-314326378)
                        // The label is formatted from current_timetable_label with the timetable
                        // name as its only argument, then drawn in bodySmall with onSecondary.
                        val label: String = a.StringResourceAndColumn.stringResourceWithArgs(com.star.schedule.R.string.current_timetable_label,
                                arrayOf<Any?>(timetable.name), composerImpl)
                        val labelStyle: TextStyle = (composerImpl.consume(typography) as Typography).bodySmall
                        TextCall.text(label, null, (composerImpl.consume(app.ui2.ColorSchemeLocal.LocalColorScheme) as ColorScheme).onSecondary.value.toLong(), 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                labelStyle, composerImpl, 0, 0, 131066)
                    }
                    // endReplaceGroup() closes the label group. The two endNode() calls then close the column
                    // and the row.
                    composerImpl.endReplaceGroup()
                    composerImpl.endNode()
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }

    /**
     * Sets id 1 and stores positionProvider in second and modifierFactory in first, matching the
     * casts in body 1.
     */
    constructor(positionProvider: () -> Any?, modifierFactory: (Any?) -> Any?) {
        id = 1
        second = positionProvider
        first = modifierFactory
    }
}
