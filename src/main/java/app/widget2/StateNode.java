package app.widget2;

import i2.DelegatingModifierNode;
import i2.NodeDelegate;

public final class StateNode extends DelegatingModifierNode {
   /**
    * Not assigned by this class; it starts null.
    */
   public NodeDelegate state;
}
