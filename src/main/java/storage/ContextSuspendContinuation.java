/*
 * Saves the state of owner.a across a suspension: the context, store factory, key and lock fields,
 * the resumed result and the label. invokeSuspend records the result and calls owner.a again with
 * null arguments and this frame.
 */
package storage;

import android.content.Context;

import j7.c_2;

import l8.d_2;

import storage.f_2;

public final class ContextSuspendContinuation extends c_2 {
    public Context context;
    public DefaultStoreFactory storeFactory;
    public String key;
    public d_2 lock;
    public Object result;
    public int label;
    public final f_2 owner;

    public ContextSuspendContinuation(f_2 owner, c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the frame as resumed before re-entering the suspending call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.a(null, null, null, this);
    }
}
