/*
 * Packs three two-argument behaviours into one function object. The kind field picks the
 * behaviour. Two values, p1 and p2, are captured at construction, and two more arrive as arguments
 * to invoke. Kind 3 renders the options sheet from a captured action and callback. Kind 4 handles
 * slot values being removed, using a captured dispatcher and slot writer. Any other kind runs a
 * captured lazy layout measure policy. Captured values are cast back to their types only when
 * invoke runs, so a kind paired with the wrong objects fails with a ClassCastException at call
 * time.
 */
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

class CaptureLambda : (Any?, Any?) -> Any? {
    /**
     * Selects the branch in invoke. Only 3 and 4 are matched by value, and every other number, 0
     * included, falls through to the measuring branch.
     */
    val kind: Int
    val p1: Any?
    val p2: Any?

    constructor(kind: Int, p1: Any?, p2: Any?) {
        this.kind = kind
        this.p1 = p1
        this.p2 = p2
    }

    /**
     * Shortcut for kind 3. The action and callback are stored as p1 and p2 in the same order the
     * kind 3 branch casts them back, and flags is not stored.
     */
    constructor(action: () -> Unit, callback: (Any?) -> Unit, @Suppress("UNUSED_PARAMETER") flags: Int) {
        kind = 3
        p1 = action
        p2 = callback
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        3 -> {
            val action = this.p1 as () -> Unit
            val callback = this.p2 as (Any?) -> Unit
            val composer = p1 as Composer
            // The incoming changed value is only type-checked; the call below passes
            // updateChangedFlags(7) instead.
            p2 as Int
            ScheduleTextComposables.OptionsSheet(action, callback, composer, updateChangedFlags(7))
            Unit
        }

        4 -> {
            val dispatcher = this.p1 as RememberEventDispatcher
            val writer = this.p2 as SlotWriter
            val index = p1 as Int
            // Each removed slot value is handled by its runtime type, and values of any other type
            // are left as they are.
            when (p2) {
                is ComposeNodeLifecycleCallback -> {
                    dispatcher.releasing.add(p2)
                }

                is RememberObserverHolder -> {
                    // Reusable observers are neither cleared from the slot nor reported as
                    // forgotten.
                    if (p2.wrapped !is ReusableRememberObserver) {
                        removeData(writer, index, p2)
                        dispatcher.forgetting(p2)
                    }
                }

                is RecomposeScopeImpl -> {
                    // The slot entry at index is cleared first, then the scope itself is released.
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
            // Wraps the subcompose scope with the item content factory so the policy can compose
            // items while measuring. The policy's measure result is what invoke returns.
            measurePolicy.measure(LazyLayoutMeasureScopeImpl(itemContentFactory, scope), constraints)
        }
    }
}
