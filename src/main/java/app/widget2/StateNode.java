/*
 * Delegating node whose only content is a mutable reference to another DelegatableNode.
 */
package app.widget2;

import androidx.compose.ui.node.DelegatingNode;
import androidx.compose.ui.node.DelegatableNode;

public final class StateNode extends DelegatingNode {
   public DelegatableNode state;
}
