/*
 * Holds three composable bodies for the settings page, chosen by kind. Each is called with a
 * Composer and change flags as its two arguments, while its captured values live in the properties
 * p1 and p2. Every body first checks whether it must run and otherwise skips its group. Every body
 * also caches its click handler or transition spec in the composer's remembered slot.
 */
package app.schedule.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.unit.dp
import app.labels.LabelLambda
import app.options.OptionLambda
import app.tasks.TaskDispatcherApp
import app.transitions.TransitionLambda
import app.ui2.Material3Calls

/**
 * The app's settings-page pieces of the merged CaptureLambda, moved here because that class's
 * library kinds need runtime code that is private: kind 0 is the reminder row's animated
 * supporting content, 1 the time picker's confirm button, 2 the export-format buttons. The two
 * captured values' types depend on kind.
 */
class CaptureLambdaApp(val kind: Int, val p1: Any?, val p2: Any?) : (Any?, Any?) -> Any? {

    /**
     * The parameters shadow the properties. this.p1 and this.p2 are the captured values, while
     * bare p1 and p2 are the Composer and the change flags.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val visibleState = this.p1 as State<*>
            val selectedState = this.p2 as MutableState<*>
            val composer = p1 as Composer
            val changed = p2 as Int
            // The low two bits of changed equal 2 only when the caller reports no change. So
            // changed = 2 gives dirty = false, and changed = 3 gives true. Bit 0 goes to
            // shouldExecute as its flags.
            val dirty = (changed and 3) != 2
            val skipFlag = changed and 1
            val impl = composer
            if (impl.shouldExecute(dirty, skipFlag)) {
                // The Boolean is the animation's target state, so a state that holds anything else
                // makes this cast throw.
                val value = visibleState.value as Boolean
                // The transition spec is created once and reused across recompositions, because
                // its only input, selectedState, is a State read lazily rather than a changing
                // value.
                var transitionSpec = impl.rememberedValue()
                if (transitionSpec == Composer.Empty) {
                    transitionSpec = TransitionLambda(selectedState, 13)
                    impl.updateRememberedValue(transitionSpec)
                }
                androidx.compose.animation.AnimatedContentCalls.animatedContent(value, null, transitionSpec as (Any?) -> Any?, null, "NotificationIcon", null,
                    ScheduleTextComposables.notificationIconContent, impl, 1597824, 42)
            } else {
                // Nothing changed, so the output from the last composition stays in place.
                impl.skipToGroupEnd()
            }
            Unit
        }

        1 -> {
            // The first captured value is a two-argument callback, and the second is the time
            // picker's state.
            val onResult = this.p1 as (Any?, Any?) -> Any?
            val sheetState = this.p2 as TimePickerState
            val composer = p1 as Composer
            val changed = p2 as Int
            val dirty = (changed and 3) != 2
            val skipFlag = changed and 1
            val impl = composer
            if (impl.shouldExecute(dirty, skipFlag)) {
                // The click handler is rebuilt when either captured value changes, so it never
                // calls a stale onResult or sheet.
                val invalid = impl.changedInstance(onResult) or impl.changed(sheetState)
                var onClick = impl.rememberedValue()
                if (invalid || onClick == Composer.Empty) {
                    // The new handler captures the current callback and picker state.
                    onClick = TaskDispatcherApp(25, onResult, sheetState)
                    impl.updateRememberedValue(onClick)
                }
                // The button's label is ComposeSlot 13.
                Material3Calls.textButton(onClick as () -> Unit, null, false, null, null, null, ComposeSlot(13),
                    impl, 805306368, 510)
            } else {
                impl.skipToGroupEnd()
            }
            Unit
        }

        2 -> {
            // The first captured value is the haptic feedback, and the second is the one-argument
            // selection callback.
            val feedback = this.p1 as HapticFeedback
            val onSelect = this.p2 as (Any?) -> Any?
            val composer = p1 as Composer
            val changed = p2 as Int
            val dirty = (changed and 3) != 2
            val skipFlag = changed and 1
            val impl = composer
            if (impl.shouldExecute(dirty, skipFlag)) {
                // Column node holding one button per option
                val measurePolicy = v.ColumnMeasurePolicies.columnMeasurePolicy(Arrangement.spacedBy(8.dp), Alignment.Start, impl, 6)
                // The Column node is emitted by hand: create it on first insertion, otherwise
                // reuse the existing node, then push policy, locals and modifier into it.
                val keyHash = impl.compositeKeyHashCode.hashCode()
                val localMap = impl.currentCompositionLocalMap
                val modifier = k1.ModifierMaterializer.materializeModifier(Modifier, impl)
                val factory = i2.ComposeUiNodeCompanion.nodeConstructor
                // Every startReusableNode must be matched by the endNode further down.
                impl.startReusableNode()
                if (impl.inserting) {
                    // A new node is made only on first insertion, and later passes reuse the
                    // existing one.
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                // setIfChanged writes to the node only when the value differs from the last one.
                y0.ComposeRuntimeCalls.setIfChanged(measurePolicy, i2.ComposeUiNodeCompanion.setMeasurePolicy, impl)
                y0.ComposeRuntimeCalls.setIfChanged(localMap, i2.ComposeUiNodeCompanion.setResolvedCompositionLocals, impl)
                val setKeyHash = i2.ComposeUiNodeCompanion.setCompositeKeyHash
                // The key hash is written only when inserting or when it differs from the
                // remembered one, avoiding redundant node updates.
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    a1.CompositeKeyHashWrite.rememberAndSet(keyHash, impl, keyHash, setKeyHash)
                }
                y0.ComposeRuntimeCalls.setIfChanged(modifier, i2.ComposeUiNodeCompanion.setModifier, impl)
                // The replace group holds the loop's buttons.
                impl.startReplaceGroup(-1680006957)
                // One button per ExportFormat entry, in declaration order: CSV, HTML, then XLS.
                // Adding an entry adds a button.
                for (option in ExportFormat.entries) {
                    val fillWidth = Modifier.fillMaxWidth()
                    // Each button takes the current color scheme's secondary color, read from the
                    // composition local.
                    val colors = Material3Calls.buttonColors((impl.consume(app.ui2.ColorSchemeLocal.LocalColorScheme) as ColorScheme).secondary.value.toLong(), 0L, impl, 0, 14)
                    // The option ordinal is part of the key, so each button's remembered handler
                    // is invalidated separately when its option changes.
                    val invalid = impl.changed(feedback) or impl.changedInstance(onSelect) or impl.changed(option.ordinal)
                    var onClick = impl.rememberedValue()
                    if (invalid || onClick == Composer.Empty) {
                        // The handler captures the feedback, the callback and this button's
                        // option.
                        onClick = OptionLambda(feedback, onSelect, option, 7)
                        impl.updateRememberedValue(onClick)
                    }
                    // Each button's label is a remembered composable built for its own option.
                    Material3Calls.button(onClick as () -> Unit, fillWidth, false, null, colors, null, null, null,
                        g1.ComposableLambdaRemember.rememberComposableLambda(112066661, LabelLambda(9, option), impl), impl, 100663344, 236)
                }
                // Closes the replace group opened before the loop; the following end(true) closes
                // the node, and both must stay in this order to keep the slot table balanced.
                impl.endReplaceGroup()
                impl.endNode()
            } else {
                // Nothing changed, so the column and its buttons stay as they were last composed.
                impl.skipToGroupEnd()
            }
            Unit
        }
        else -> Unit
    }
}
