package app.db;

import continuation.Resumable;
import frames.SuspendFrame;
import tasks.TaskCollector;

/**
 * Resume frame for TaskCollector.emit; result holds the value passed back on resume.
 */
public final class EmitContinuation extends SuspendFrame {

    public final TaskCollector collector;
    public Object result;
    public int label;

    public EmitContinuation(TaskCollector collector, Resumable continuation) {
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
