package app.db;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for resuming applyTemplate; the mutable fields hold locals across a suspension.
 */
public final class LongPairContinuation extends ContinuationImpl {

    public final ScheduleRepository repo2;
    public ScheduleRepository repo;
    public long startMillis;
    public long endMillis;
    public Object result;
    public int label;

    public LongPairContinuation(ScheduleRepository repo, Continuation continuation) {
        super(continuation);
        repo2 = repo;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        this.result = p1;
        // sign bit tells the callee to resume this frame
        this.label |= Integer.MIN_VALUE;
        // The zero ids are placeholders; on resume the callee reads its state from this frame.
        return ScheduleRepository.applyTemplate(repo2, 0L, 0L, this);
    }
}
