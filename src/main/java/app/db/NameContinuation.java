package app.db;

import continuation.Resumable;
import frames.SuspendFrame;

/**
 * Saved state for resuming findByName; name and timeMillis survive the suspension.
 */
public final class NameContinuation extends SuspendFrame {

    public final ScheduleRepository repo2;
    public ScheduleRepository repo;
    public String name;
    public long timeMillis;
    public Object result;
    public int label;

    public NameContinuation(ScheduleRepository repo, Resumable continuation) {
        super(continuation);
        repo2 = repo;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        this.result = p1;
        // sign bit tells the callee to resume this frame
        this.label |= Integer.MIN_VALUE;
        // The null name is a placeholder; the resumed call reads name from this frame.
        return ScheduleRepository.findByName(repo2, null, this);
    }
}
