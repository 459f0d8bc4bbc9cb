package core.pairs;

import app.compose.CoilListenerFactory;

import results.ListOf;

/**
 * Holds a listener factory together with its result mapper.
 */
public final class ResultPair {

    public final CoilListenerFactory listenerFactory;

    public final ListOf mapper;

    public ResultPair(CoilListenerFactory coilListenerFactory, ListOf mapper) {
        this.listenerFactory = coilListenerFactory;
        this.mapper = mapper;
    }
}
