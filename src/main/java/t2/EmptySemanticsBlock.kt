/*
 * Its invoke writes nothing, whatever kind it was built with, so clear-and-set semantics leaves
 * the node without descendants' semantics and without any of its own.
 */
package t2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** The empty semantics block a Text's clearAndSetSemantics gets (WidgetState variant 0): no properties. */
@Suppress("UNUSED_PARAMETER")
class EmptySemanticsBlock(kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
    }
}
