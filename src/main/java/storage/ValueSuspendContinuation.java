/*
 * Frame for GlanceState.getValue. The context, definition, key and Mutex lock are kept here across
 * a suspension. invokeSuspend saves the resumed result, marks the label and calls getValue again
 * with null arguments and this frame.
 */
package storage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.sync.Mutex;

import androidx.glance.state.GlanceState;

public final class ValueSuspendContinuation extends ContinuationImpl {
    public Object context;
    public Object definition;
    public String key;
    public Mutex lock;
    public Object result;
    public int label;
    public final GlanceState owner;

    public ValueSuspendContinuation(GlanceState owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the frame as resumed before re-entering the suspending call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getValue(null, null, null, this);
    }
}
