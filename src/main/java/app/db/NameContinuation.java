package app.db;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for resuming ensureDefaultTimetable; name and the new id survive the suspension.
 */
public final class NameContinuation extends ContinuationImpl {

    public final ScheduleRepository repo2;
    public ScheduleRepository repo;
    public String name;
    public long timeMillis;
    public Object result;
    public int label;

    public NameContinuation(ScheduleRepository repo, Continuation continuation) {
        super(continuation);
        repo2 = repo;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        this.result = p1;
        // sign bit tells the callee to resume this frame
        this.label |= Integer.MIN_VALUE;
        // The null name is a placeholder; the resumed call reads name from this frame.
        return ScheduleRepository.ensureDefaultTimetable(repo2, null, this);
    }
}
