/*
 * Continuation frame for GlanceState.updateValue. The block field keeps the suspend lambda across
 * a suspension; invokeSuspend stores the resumed result and re-enters updateValue with null for
 * all four value arguments and this frame.
 */
package storage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.glance.state.GlanceState;

public final class FlowSuspendContinuation extends ContinuationImpl {
    public SuspendLambda block;
    public Object result;
    public int label;
    public final GlanceState owner;

    public FlowSuspendContinuation(GlanceState owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the frame as resumed before re-entering the suspending call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateValue(null, null, null, null, this);
    }
}
