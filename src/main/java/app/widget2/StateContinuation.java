/*
 * Continuation for HoverNode.emitHoverEnter. invokeSuspend records the result, sets the sign bit
 * of label and re-enters emitHoverEnter with itself as the continuation.
 */
package app.widget2;

import j7.ContinuationImpl;

import t.HoverEnter;

public final class StateContinuation extends ContinuationImpl {
    public StateContinuation(HoverNode var1, ContinuationImpl var2) {
        super(var2);
        this.this$0 = var1;
    }

    public Object result;
    public int label;
    public final HoverNode this$0;

    /**
     * Keeps a HoverEnter across a suspension of emitHoverEnter.
     */
    public HoverEnter pending;

    @Override
    public final Object invokeSuspend(Object var1) {
        this.result = var1;
        this.label |= Integer.MIN_VALUE;
        return HoverNode.emitHoverEnter(this.this$0, this);
    }
}
