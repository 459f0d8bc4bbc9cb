package storage;

import j7.c_2;

import j7.i_2;

import storage.f_2;

public final class FlowSuspendContinuation extends c_2 {
    public i_2 block;
    public Object result;
    public int label;
    public final f_2 owner;

    public FlowSuspendContinuation(f_2 owner, c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the frame as resumed before re-entering the suspending call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.d(null, null, null, null, this);
    }
}
