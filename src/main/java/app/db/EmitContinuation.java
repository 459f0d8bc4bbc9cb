package app.db;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.schedule.task.ConvertingCollector;

/**
 * Resume frame for ConvertingCollector.emit; result holds the value passed back on resume.
 */
public final class EmitContinuation extends ContinuationImpl {

    public final ConvertingCollector collector;
    public Object result;
    public int label;

    public EmitContinuation(ConvertingCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        this.result = p1;
        // sign bit tells the callee to resume this frame
        this.label |= Integer.MIN_VALUE;
        // The null value is a placeholder; emit reads its state from this frame.
        return collector.emit(null, this);
    }
}
