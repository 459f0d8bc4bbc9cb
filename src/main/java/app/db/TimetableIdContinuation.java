/*
 * Keeps the state loadTimetableId needs across a suspension: a long timetableId, a boxed Long id
 * and the label of the pause point. Here the callee is an instance method, so invokeSuspend calls
 * it on the stored repository with 0L and this frame.
 */
package app.db;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimetableIdContinuation extends ContinuationImpl {

    public final ScheduleRepository repo;
    public long timetableId;
    public Long id;
    public Object result;
    public int label;

    public TimetableIdContinuation(ScheduleRepository repo, ContinuationImpl continuation) {
        super(continuation);
        this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        this.result = p1;
        // sign bit tells the callee to resume this frame
        this.label |= Integer.MIN_VALUE;
        return repo.loadTimetableId(0L, this);
    }
}
