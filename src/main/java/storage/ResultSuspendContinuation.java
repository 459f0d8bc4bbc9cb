/*
 * Frame for GlanceState.deleteStore, holding only the resumed result and the label; invokeSuspend
 * re-enters deleteStore with three null arguments and this frame.
 */
package storage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import androidx.glance.state.GlanceState;

public final class ResultSuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final GlanceState owner;

    public ResultSuspendContinuation(GlanceState owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the frame as resumed before re-entering the suspending call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.deleteStore(null, null, null, this);
    }
}
