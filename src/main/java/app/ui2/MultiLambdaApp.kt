/*
 * Builds one of two sets of template-dialog buttons and acts as the two-argument function that
 * Compose invokes with a composer and changed flags. Kind 4 emits a Row layout node, spaced 8 dp,
 * holding three text buttons whose clicks are FileConflictAction instances numbered 0 to 2. Any
 * other kind emits one text button backed by ScheduleActionTask. Click callbacks are kept in the
 * composer's slot table and rebuilt only when a compared input changes or the slot is still empty,
 * so they survive recomposition. Each branch skips its whole group when shouldExecute allows it.
 */
package app.ui2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.db.LessonTimeTemplate
import app.db.ScheduleRepository
import app.schedule.ui.FileConflictAction
import app.schedule.ui.firstActionLabel
import app.schedule.ui.secondActionLabel
import app.schedule.ui.templateActionLabel
import app.schedule.ui.thirdActionLabel
import kotlinx.coroutines.CoroutineScope

/**
 * The app's template-dialog buttons of the merged MultiLambda, moved here because that class's
 * library kinds need material3 code that is private: kind 4 is the row of the three import-conflict
 * buttons, any other kind the delete-template button. The five slots are cast per kind.
 */
class MultiLambdaApp(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val kind: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * p1 is the Composer and p2 the changed-flags Int; the result is always Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The slots hold different types for each kind, so a kind that does not match the
        // arguments the instance was built with fails at the first cast with ClassCastException.
        when (kind) {
            4 -> {
                val scope = first as CoroutineScope
                val repository = second as ScheduleRepository
                val context = third as Context
                val firstState = fourth as MutableState<*>
                val secondState = fifth as MutableState<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                // Worked case: changed = 2 gives 2 and 3 = 2, so parametersChanged is false and
                // shouldExecute may return false, which sends control to skipToGroupEnd. changed =
                // 0 or 1 gives a value other than 2 and forces the body to run.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Row node with three buttons
                    val rowPolicy = v.RowMeasurePolicies.rowMeasurePolicy(Arrangement.spacedBy(8.dp), Alignment.Top, composer, 6)
                    // compositeKeyHashCode is folded to an Int with hashCode, because the key-hash
                    // setter below is typed to take an Int.
                    val rowHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowModifier = k1.ModifierMaterializer.materializeModifier(Modifier, composer)
                    val constructor = i2.ComposeUiNodeCompanion.nodeConstructor
                    // startReusableNode opens the node group that endNode closes after the third
                    // button, so every path between them has to leave the group balanced.
                    composer.startReusableNode()
                    // On first composition the composer is inserting and builds a new node from
                    // the constructor. On recomposition, useNode adopts the node already in place.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    y0.ComposeRuntimeCalls.setIfChanged(rowPolicy, i2.ComposeUiNodeCompanion.setMeasurePolicy, composer)
                    y0.ComposeRuntimeCalls.setIfChanged(rowLocals, i2.ComposeUiNodeCompanion.setResolvedCompositionLocals, composer)
                    val setKeyHash = i2.ComposeUiNodeCompanion.setCompositeKeyHash as Function2<Any?, Int, Unit>
                    // The hash has its own remembered slot, ahead of the click slots below. It is
                    // applied to the node only when inserting or when the stored hash differs, so
                    // an unchanged key costs one comparison.
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        composer.updateRememberedValue(rowHash)
                        composer.apply(rowHash, setKeyHash)
                    }
                    y0.ComposeRuntimeCalls.setIfChanged(rowModifier, i2.ComposeUiNodeCompanion.setModifier, composer)
                    // The three buttons share one check of scope, repository and context;
                    // firstState and secondState are not compared, so new state objects alone do
                    // not rebuild the callbacks.
                    val firstChanged = composer.changedInstance(scope) or composer.changedInstance(repository) or composer.changedInstance(context)
                    // Each button reads the next remembered slot, so the three blocks must keep
                    // this order.
                    var firstClick = composer.rememberedValue()
                    // Composer.Empty marks a slot that has never been written, so each callback is
                    // built once even when no input reports a change.
                    val empty = Composer.Empty
                    if (firstChanged || firstClick == empty) {
                        // Index 0 picks the first conflict action. The other two buttons differ
                        // only in this index (1 and 2) and in their labels.
                        firstClick = FileConflictAction(scope, firstState, secondState, context, repository, 0)
                        composer.updateRememberedValue(firstClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    Material3Calls.textButton(firstClick as () -> Unit, null, false, null, null, null, firstActionLabel as ComposableLambda, composer, 805306368, 510)
                    // The checks use `or` rather than `||`, so all three changedInstance calls run
                    // even after an earlier one reports a change. Each call consumes a slot, so
                    // short-circuiting would shift the slot that the following rememberedValue
                    // reads.
                    val secondChanged = composer.changedInstance(scope) or composer.changedInstance(repository) or composer.changedInstance(context)
                    var secondClick = composer.rememberedValue()
                    if (secondChanged || secondClick == empty) {
                        val callback = FileConflictAction(scope, firstState, secondState, context, repository, 1)
                        composer.updateRememberedValue(callback)
                        secondClick = callback
                    }
                    @Suppress("UNCHECKED_CAST")
                    Material3Calls.textButton(secondClick as () -> Unit, null, false, null, null, null, secondActionLabel as ComposableLambda, composer, 805306368, 510)
                    val thirdChanged = composer.changedInstance(scope) or composer.changedInstance(repository) or composer.changedInstance(context)
                    var thirdClick = composer.rememberedValue()
                    if (thirdChanged || thirdClick == empty) {
                        val callback = FileConflictAction(scope, firstState, secondState, context, repository, 2)
                        composer.updateRememberedValue(callback)
                        thirdClick = callback
                    }
                    @Suppress("UNCHECKED_CAST")
                    Material3Calls.textButton(thirdClick as () -> Unit, null, false, null, null, null, thirdActionLabel as ComposableLambda, composer, 805306368, 510)
                    composer.endNode()
                } else {
                    // When skipped, the row and its buttons stay as last composed and their
                    // remembered callbacks are kept.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Here the slots hold scope, repository, template, context and state, an order
                // unlike kind 4, where context is third.
                val scope = first as CoroutineScope
                val repository = second as ScheduleRepository
                val template = third as LessonTimeTemplate
                val context = fourth as Context
                val state = fifth as MutableState<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Unlike kind 4, template is compared with changed (equality) rather than
                    // changedInstance (identity); state is not compared.
                    val inputsChanged = composer.changedInstance(scope) or composer.changedInstance(repository) or
                        composer.changed(template) or composer.changedInstance(context)
                    var onClick = composer.rememberedValue()
                    if (inputsChanged || onClick == Composer.Empty) {
                        // The final argument 3 goes to ScheduleActionTask beside the template the
                        // button acts on. A template that is no longer equal yields a new
                        // callback.
                        val callback = ScheduleActionTask(scope, context, repository, template, state, 3)
                        composer.updateRememberedValue(callback)
                        onClick = callback
                    }
                    @Suppress("UNCHECKED_CAST")
                    Material3Calls.textButton(onClick as () -> Unit, null, false, null, null, null, templateActionLabel as ComposableLambda, composer, 805306368, 510)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
