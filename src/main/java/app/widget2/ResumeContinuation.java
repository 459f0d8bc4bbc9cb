/*
 * Continuation for HoverNode.emitHoverExit. invokeSuspend records the result, sets the sign bit of
 * label and re-enters emitHoverExit with itself as the continuation.
 */
package app.widget2;

import j7.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public ResumeContinuation(HoverNode var1, ContinuationImpl var2) {
        super(var2);
        this.this$0 = var1;
    }

    public Object result;
    public int label;
    public final HoverNode this$0;

    @Override
    public final Object invokeSuspend(Object var1) {
        this.result = var1;
        this.label |= Integer.MIN_VALUE;
        return HoverNode.emitHoverExit(this.this$0, this);
    }
}
