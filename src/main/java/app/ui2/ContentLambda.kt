/*
 * Composable lambda adapter that, in modes 0 and 1, emits a Column layout node with top
 * arrangement and start alignment and runs the wrapped content inside it with the column scope.
 * Any other mode hands the content to LayoutHost.render instead. The composer and changed flags
 * arrive as untyped Function2 arguments and are cast before use, so any other argument types fail
 * with ClassCastException. Modes 0 and 1 follow identical steps.
 */
package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import k1.Alignments
import v.Arrangements
import v.ColumnContentScope
import v.MeasurePolicies
import z.LayoutHost

/**
 * The marker byte only gives the primary constructor a signature distinct from the secondary
 * (ComposableLambda, Int) one; its value is never stored.
 */
class ContentLambda(
    val content: ComposableLambda,
    val mode: Int,
    @Suppress("UNUSED_PARAMETER") marker: Byte
) : Function2<Any?, Any?, Any?> {
    // The given mode is ignored here; this constructor always selects mode 2.
    constructor(content: ComposableLambda, @Suppress("UNUSED_PARAMETER") ignoredMode: Int) : this(content, 2, 0)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = p2 as Int
        when (mode) {
            0 -> {
                // Runs the body unless the low two bits of changed equal 2, which tells
                // composer.shouldExecute the arguments are unchanged; for example changed = 2 may
                // skip to the group end, while changed = 0 or 1 always composes. Bit 0 is passed
                // on as the force flag.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Column node around the content
                    val columnPolicy = MeasurePolicies.column(Arrangements.top, Alignments.start, composer, 0)
                    // The key hash, locals and modifier are read before startReusableNode so they
                    // describe this call site, not the node being opened.
                    val columnHash = composer.currentCompositeKeyHashCode.hashCode()
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = composer.materializeModifier(Modifier)
                    val constructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    // A new node is created on first composition; on recomposition the existing
                    // node is reused and only the setters below update it.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // Comparing with the remembered hash means SetCompositeKeyHash is applied only
                    // when inserting or when the hash changed, not on every recomposition.
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        composer.updateRememberedValue(columnHash)
                        composer.apply(columnHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(columnModifier, ComposeUiNode.SetModifier)
                    content.invoke(ColumnContentScope.instance, composer, 6)
                    // endNode closes the node opened by startReusableNode; the two calls must stay
                    // paired or the node tree goes out of step with the slot table.
                    composer.endNode()
                } else {
                    // Skipping leaves the previously composed column and its content in place.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                // Same column steps as mode 0.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Column node around the content
                    val columnPolicy = MeasurePolicies.column(Arrangements.top, Alignments.start, composer, 0)
                    val columnHash = composer.currentCompositeKeyHashCode.hashCode()
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = composer.materializeModifier(Modifier)
                    val constructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        composer.updateRememberedValue(columnHash)
                        composer.apply(columnHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(columnModifier, ComposeUiNode.SetModifier)
                    content.invoke(ColumnContentScope.instance, composer, 6)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // This path never reads the incoming changed value; the fixed flag value 7 is
                // passed through updateChangedFlags instead.
                val flags = updateChangedFlags(7)
                LayoutHost.render(content, composer, flags)
            }
        }
        // Function2 requires an Any? result; callers always receive Unit.
        return Unit
    }
}
