/*
 * Keeps the state loadId needs across a suspension: the repository, a boxed Long id and the label
 * of the pause point. invokeSuspend stores the resumed value in result and re-enters loadId with
 * this frame.
 */
package app.db;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IdContinuation extends ContinuationImpl {

    public final ScheduleRepository repo2;
    public ScheduleRepository repo;
    public Long id;
    public Object result;
    public int label;

    public IdContinuation(ScheduleRepository repo, Continuation continuation) {
        super(continuation);
        repo2 = repo;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        this.result = p1;
        // sign bit tells the callee to resume this frame
        this.label |= Integer.MIN_VALUE;
        return ScheduleRepository.loadId(repo2, this);
    }
}
