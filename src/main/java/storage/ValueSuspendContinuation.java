package storage;

import j7.c_2;

import l8.d_2;

import storage.f_2;

public final class ValueSuspendContinuation extends c_2 {
    public Object context;
    public Object definition;
    public String key;
    public d_2 lock;
    public Object result;
    public int label;
    public final f_2 owner;

    public ValueSuspendContinuation(f_2 owner, c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the frame as resumed before re-entering the suspending call.
        this.label |= Integer.MIN_VALUE;
        // Null arguments are ignored on resume.
        return this.owner.b(null, null, null, this);
    }
}
