package app.db;

import continuation.Resumable;
import frames.SuspendFrame;

/**
 * Saved state for resuming findBetween; the mutable fields hold locals across a suspension.
 */
public final class LongPairContinuation extends SuspendFrame {

    public final ScheduleRepository repo2;
    public ScheduleRepository repo;
    public long startMillis;
    public long endMillis;
    public Object result;
    public int label;

    public LongPairContinuation(ScheduleRepository repo, Resumable continuation) {
        super(continuation);
        repo2 = repo;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        this.result = p1;
        // sign bit tells the callee to resume this frame
        this.label |= Integer.MIN_VALUE;
        // The zero bounds are placeholders; on resume the callee reads its state from this frame.
        return ScheduleRepository.findBetween(repo2, 0L, 0L, this);
    }
}
