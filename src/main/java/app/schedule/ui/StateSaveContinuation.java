package app.schedule.ui;

/**
 * Continuation state for decodeUriAsync. label keeps the resume step, and its sign bit marks a
 * resumed call.
 */
public final class StateSaveContinuation extends j7.c_2 {
    public Object result;
    public int label;

    public StateSaveContinuation(h7.c_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit tells decodeUriAsync to resume this frame instead of making a new
        // one.
        this.label |= Integer.MIN_VALUE;
        Object decodeUriAsync = ScheduleDialogsKt.decodeUriAsync(null, null, this);
        if (decodeUriAsync == i7.a_2.COROUTINE_SUSPENDED) {
            return decodeUriAsync;
        }
        // A non-suspended value is wrapped in d7.n_2 before it is returned.
        return new d7.n_2(decodeUriAsync);
    }
}
