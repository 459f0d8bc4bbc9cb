/*
 * Holds the resume state for decodeUriAsync and re-enters that function each time it is resumed.
 */
package app.schedule.ui;

public final class StateSaveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;

    public StateSaveContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is kept in result, and the sign bit of label is set before this
        // continuation is passed back into decodeUriAsync with null arguments.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object decodeUriAsync = ScheduleDialogsKt.decodeUriAsync(null, null, this);
        if (decodeUriAsync == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return decodeUriAsync;
        }
        // A non-suspended value is boxed as a kotlin.Result before it is returned.
        return ScheduleDialogsKt.boxResult(decodeUriAsync);
    }
}
