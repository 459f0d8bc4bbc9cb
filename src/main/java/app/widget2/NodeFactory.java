package app.widget2;

import i2.NodeDelegate;

import t.InteractionSourceImpl;

public interface NodeFactory {

    NodeDelegate create(InteractionSourceImpl state);

    /**
     * Redeclares Object.hashCode. Implementing classes inherit Object's version unless they
     * override it.
     */
    @Override
    int hashCode();
}
