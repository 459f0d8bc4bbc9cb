/*
 * Continuation for ScheduleTextComposables.fling. On resume it stores the result and sets the sign
 * bit of label, then calls fling again with itself, passing 0L and null for the other arguments;
 * savedValue keeps a long across the suspension.
 */
package app.widget2;

import j7.ContinuationImpl;

public final class DispatchContinuation extends ContinuationImpl {
    public DispatchContinuation(ScheduleTextComposables var1, ContinuationImpl var2) {
        super(var2);
        this.this$0 = var1;
    }

    public long savedValue;
    public Object result;
    public int label;
    public final ScheduleTextComposables this$0;

    @Override
    public final Object invokeSuspend(Object var1) {
        this.result = var1;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fling(0L, null, this);
    }
}
