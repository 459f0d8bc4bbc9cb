/*
 * Builds a DelegatableNode for an InteractionSource; hashCode is redeclared as part of the
 * contract.
 */
package app.widget2;

import androidx.compose.ui.node.DelegatableNode;

import androidx.compose.foundation.interaction.InteractionSource;

public interface NodeFactory {

    DelegatableNode create(InteractionSource state);

    @Override
    int hashCode();
}
