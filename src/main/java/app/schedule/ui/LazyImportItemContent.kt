/*
 * Fills one lazy-list item with a full-width row holding two buttons separated by a 2dp spacer.
 * The left button runs a FourValueClickLambda built from dataSource, scope, repository and
 * context. The right button runs a FlagSetter built from dataSource and selectedState. Both
 * callbacks live in composer slots read in a fixed order and are rebuilt only when their checked
 * inputs change. The row node is opened by startReusableNode and closed by endNode, with its
 * policy, locals, key hash and modifier set in between.
 */
package app.schedule.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.unit.dp
import app.db.ScheduleRepository
import app.ui2.Material3Calls
import kotlinx.coroutines.CoroutineScope

class LazyImportItemContent(
    val dataSource: HapticFeedback,
    val scope: CoroutineScope,
    val repository: ScheduleRepository,
    val context: Context,
    val selectedState: MutableState<*>,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(itemScope: LazyItemScope, composerParam: Composer, changed: Int) {
        // Worked values: changed = 16 gives (16 and 17) = 16, so parametersChanged is false and
        // force is 0, and the else branch can jump to the group end. Changed = 17 sets both.
        val parametersChanged = (changed and 0x11) != 16
        val force = changed and 1
        val composer = composerParam
        if (composer.shouldExecute(parametersChanged, force)) {
            val fill: Modifier = Modifier.fillMaxWidth()
            val rowPolicy = v.RowMeasurePolicies.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 6)
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = k1.ModifierMaterializer.materializeModifier(fill, composer)
            val nodeFactory = i2.ComposeUiNodeCompanion.nodeConstructor
            // A new row node is created on first composition (inserting); later compositions reuse it.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            y0.ComposeRuntimeCalls.setIfChanged(rowPolicy, i2.ComposeUiNodeCompanion.setMeasurePolicy, composer)
            y0.ComposeRuntimeCalls.setIfChanged(localMap, i2.ComposeUiNodeCompanion.setResolvedCompositionLocals, composer)
            val setKeyHash = i2.ComposeUiNodeCompanion.setCompositeKeyHash
            // The key hash is written on first insert, or whenever it differs from the value
            // stored in the slot.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                a1.CompositeKeyHashWrite.rememberAndSet(keyHash, composer, keyHash, setKeyHash)
            }
            y0.ComposeRuntimeCalls.setIfChanged(materialized, i2.ComposeUiNodeCompanion.setModifier, composer)
            // Two half-width buttons whose outer corners are rounded more than the inner ones
            val outerRadius = 50f
            val innerRadius = 8f
            // The arguments run topStart, topEnd, bottomEnd, bottomStart. The left button
            // therefore gets 50dp on its start side and 8dp next to the spacer, and rightShape
            // mirrors this.
            val leftShape = RoundedCornerShape(outerRadius.dp, innerRadius.dp, innerRadius.dp, outerRadius.dp)
            val leftModifier = v.RowWeight.weight(0.5f)
            val dataSourceChanged = composer.changedInstance(dataSource)
            val scopeChanged = dataSourceChanged or composer.changedInstance(scope)
            val repositoryChanged = scopeChanged or composer.changedInstance(repository)
            // or evaluates every changedInstance call, keeping the four slot reads in the same
            // order on each pass.
            val anyChanged = repositoryChanged or composer.changedInstance(context)
            var leftAction: Any? = composer.rememberedValue()
            val empty = Composer.Empty
            if (anyChanged || leftAction === empty) {
                leftAction = n.FourValueClickLambda(dataSource, scope, repository, context, 8)
                composer.updateRememberedValue(leftAction)
            }
            Material3Calls.button(
                leftAction as () -> Unit, leftModifier, false, leftShape, null, null, null, null,
                ImportComposables.leftButtonContent, composer, 805306368, 500,
            )
            v.SpacerCalls.spacer(Modifier.width(2.dp), composer)
            val rightShape = RoundedCornerShape(innerRadius.dp, outerRadius.dp, outerRadius.dp, innerRadius.dp)
            val rightModifier = v.RowWeight.weight(0.5f)
            // Only dataSource is checked, so a new selectedState instance with the same dataSource
            // keeps the FlagSetter built earlier.
            val rightDataSourceChanged = composer.changedInstance(dataSource)
            var rightAction: Any? = composer.rememberedValue()
            if (rightDataSourceChanged || rightAction === empty) {
                rightAction = FlagSetter(dataSource, selectedState, 3)
                composer.updateRememberedValue(rightAction)
            }
            Material3Calls.button(
                rightAction as () -> Unit, rightModifier, false, rightShape, null, null, null, null,
                ImportComposables.rightButtonContent, composer, 805306368, 500,
            )
            // Closes the row node opened by startReusableNode.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
