package app.schedule.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScopeImpl
import androidx.compose.runtime.ComposeNodeLifecycleCallback
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.RememberObserverHolder
import androidx.compose.runtime.ReusableRememberObserver
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import app.actions.ClickLambda
import app.compose.RememberEventDispatcher
import app.compose.composableLambda
import app.feedback.HapticFeedback
import app.labels.LabelLambda
import app.layout.updateCompositeKeyHash
import app.modifier.materializeModifier
import app.options.OptionLambda
import app.runtime.removeData
import app.runtime.setNodeValue
import app.transitions.TransitionLambda
import app.ui2.Button
import app.ui2.ColorScheme
import app.ui2.LocalColorScheme
import app.ui2.SheetState
import app.ui2.TextButton
import app.ui2.buttonColors

/**
 * Holds two captured values whose types depend on kind; each branch casts p1 and p2 to what it
 * expects, so a mismatched kind fails with a ClassCastException.
 */
class CaptureLambda : (Any?, Any?) -> Any? {
    val kind: Int
    val p1: Any?
    val p2: Any?

    constructor(kind: Int, p1: Any?, p2: Any?) {
        this.kind = kind
        this.p1 = p1
        this.p2 = p2
    }

    /**
     * Always builds kind 3, the options-sheet wrapper; flags is accepted but ignored.
     */
    constructor(action: () -> Unit, callback: (Any?) -> Unit, @Suppress("UNUSED_PARAMETER") flags: Int) {
        kind = 3
        p1 = action
        p2 = callback
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val visibleState = this.p1 as State<*>
            val selectedState = this.p2 as MutableState<*>
            val composer = p1 as Composer
            val changed = p2 as Int
            val dirty = (changed and 3) != 2
            val skipFlag = changed and 1
            val impl = composer as ComposerImpl
            if (impl.shouldExecute(skipFlag, dirty)) {
                val value = visibleState.value as Boolean
                // The transition spec is created once and reused across recompositions, because
                // its only input, selectedState, is a State read lazily rather than a changing
                // value.
                var transitionSpec = impl.rememberedValue()
                if (transitionSpec == Composer.Empty) {
                    transitionSpec = TransitionLambda(selectedState, 13)
                    impl.updateRememberedValue(transitionSpec)
                }
                AnimatedContent(value, null, transitionSpec as (Any?) -> Any?, null, "NotificationIcon", null,
                    ScheduleTextComposables.notificationIconContent, impl, 1597824, 42)
            } else {
                impl.skipToGroupEnd()
            }
            Unit
        }

        1 -> {
            val onResult = this.p1 as (Any?, Any?) -> Any?
            val sheetState = this.p2 as SheetState
            val composer = p1 as Composer
            val changed = p2 as Int
            val dirty = (changed and 3) != 2
            val skipFlag = changed and 1
            val impl = composer as ComposerImpl
            if (impl.shouldExecute(skipFlag, dirty)) {
                // The click handler is rebuilt when either captured value changes, so it never
                // calls a stale onResult or sheet.
                val invalid = impl.changedInstance(onResult) or impl.changed(sheetState)
                var onClick = impl.rememberedValue()
                if (invalid || onClick == Composer.Empty) {
                    onClick = ClickLambda(25, onResult, sheetState)
                    impl.updateRememberedValue(onClick)
                }
                TextButton(onClick as () -> Unit, null, false, null, null, null, ScheduleTextComposables.buttonContent,
                    impl, 805306368, 510)
            } else {
                impl.skipToGroupEnd()
            }
            Unit
        }

        2 -> {
            val feedback = this.p1 as HapticFeedback
            val onSelect = this.p2 as (Any?) -> Any?
            val composer = p1 as Composer
            val changed = p2 as Int
            val dirty = (changed and 3) != 2
            val skipFlag = changed and 1
            val impl = composer as ComposerImpl
            if (impl.shouldExecute(skipFlag, dirty)) {
                // Column node holding one button per option
                val measurePolicy = columnMeasurePolicy(Arrangement.spacedBy(8.dp), Alignment.Start, impl, 6)
                // The Column node is emitted by hand: create it on first insertion, otherwise
                // reuse the existing node, then push policy, locals and modifier into it.
                val keyHash = impl.compositeKeyHash.hashCode()
                val localMap = impl.currentCompositionLocalMap
                val modifier = materializeModifier(Modifier, impl)
                val factory = ComposeUiNode.Constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                setNodeValue(measurePolicy, ComposeUiNode.SetMeasurePolicy, impl)
                setNodeValue(localMap, ComposeUiNode.SetResolvedCompositionLocals, impl)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only when inserting or when it differs from the
                // remembered one, avoiding redundant node updates.
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                setNodeValue(modifier, ComposeUiNode.SetModifier, impl)
                impl.startReplaceGroup(-1680006957)
                for (option in Option.entries) {
                    val fillWidth = Modifier.fillMaxWidth()
                    val colors = buttonColors((impl.consume(LocalColorScheme) as ColorScheme).containerColor, 0L, impl, 0, 14)
                    // The option ordinal is part of the key, so each button's remembered handler
                    // is invalidated separately when its option changes.
                    val invalid = impl.changed(feedback) or impl.changedInstance(onSelect) or impl.changed(option.ordinal)
                    var onClick = impl.rememberedValue()
                    if (invalid || onClick == Composer.Empty) {
                        onClick = OptionLambda(feedback, onSelect, option, 7)
                        impl.updateRememberedValue(onClick)
                    }
                    Button(onClick as () -> Unit, fillWidth, false, null, colors, null,
                        composableLambda(112066661, LabelLambda(9, option), impl), impl, 100663344, 236)
                }
                // Closes the replace group opened before the loop; the following end(true) closes
                // the node, and both must stay in this order to keep the slot table balanced.
                impl.end(false)
                impl.end(true)
            } else {
                impl.skipToGroupEnd()
            }
            Unit
        }

        3 -> {
            val action = this.p1 as () -> Unit
            val callback = this.p2 as (Any?) -> Unit
            val composer = p1 as Composer
            p2 as Int
            // The incoming changed flags are ignored; a fixed value of 7 is recomputed for the
            // sheet, so it is always treated as changed.
            ScheduleTextComposables.OptionsSheet(action, callback, composer, updateChangedFlags(7))
            Unit
        }

        4 -> {
            val dispatcher = this.p1 as RememberEventDispatcher
            val writer = this.p2 as SlotWriter
            val index = p1 as Int
            // Slot values are released by type; anything else in the slot is left untouched.
            when (p2) {
                is ComposeNodeLifecycleCallback -> {
                    dispatcher.releasing.add(p2)
                }

                is RememberObserverHolder -> {
                    // Reusable observers keep their slot data so they can be reused instead of
                    // forgotten.
                    if (p2.wrapped !is ReusableRememberObserver) {
                        removeData(writer, index, p2)
                        dispatcher.forgetting(p2)
                    }
                }

                is RecomposeScopeImpl -> {
                    // The data is removed from the slot before release, so the released scope is
                    // no longer reachable from the table.
                    removeData(writer, index, p2)
                    p2.release()
                }
            }
            Unit
        }

        else -> {
            val itemContentFactory = this.p1 as LazyLayoutItemContentFactory
            val measurePolicy = this.p2 as LazyLayoutMeasurePolicy
            val scope = p1 as SubcomposeMeasureScope
            val constraints = p2 as Constraints
            // A fresh measure scope wraps the subcompose scope on each pass, binding item content
            // to this measurement only.
            measurePolicy.measure(LazyLayoutMeasureScopeImpl(itemContentFactory, scope), constraints)
        }
    }
}
