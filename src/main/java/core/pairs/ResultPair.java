/*
 * Pairs an activity result callback with the contract that maps its result, keeping both in public
 * final fields set once by the constructor.
 */
package core.pairs;

import androidx.activity.result.ActivityResultCallback;

import androidx.activity.result.contract.ActivityResultContract;

public final class ResultPair {

    public final ActivityResultCallback listenerFactory;

    public final ActivityResultContract mapper;

    public ResultPair(ActivityResultCallback coilListenerFactory, ActivityResultContract mapper) {
        this.listenerFactory = coilListenerFactory;
        this.mapper = mapper;
    }
}
