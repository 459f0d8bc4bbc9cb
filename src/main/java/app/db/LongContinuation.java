/*
 * Keeps the state updateTimetable needs across a suspension: the repository, a long timeMillis and
 * the label marking the pause point. invokeSuspend stores the resumed value in result and
 * re-enters updateTimetable with this frame.
 */
package app.db;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LongContinuation extends ContinuationImpl {

    public final ScheduleRepository repo2;
    public ScheduleRepository repo;
    public long timeMillis;
    public Object result;
    public int label;

    public LongContinuation(ScheduleRepository repo, Continuation continuation) {
        super(continuation);
        repo2 = repo;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        this.result = p1;
        // sign bit tells the callee to resume this frame
        this.label |= Integer.MIN_VALUE;
        return ScheduleRepository.updateTimetable(repo2, null, this);
    }
}
