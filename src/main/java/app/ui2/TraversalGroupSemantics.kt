/*
 * Acts as a semantics block that sets isTraversalGroup on its receiver, so accessibility traversal
 * visits that node's children together before moving past them.
 */
package app.ui2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isTraversalGroup

/** Semantics blocks; kind 1 makes the node a traversal group (material3 containers do this for their content). */
class TraversalGroupSemantics(private val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.isTraversalGroup = true
    }
}
