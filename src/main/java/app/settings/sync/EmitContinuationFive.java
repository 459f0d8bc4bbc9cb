/*
 * Suspension state for ConvertingCollector.emit: on resume it stores the result, sets the sign bit
 * of label so emit can tell it is resuming rather than starting fresh, and re-enters emit with
 * itself.
 */
package app.settings.sync;

import app.schedule.task.ConvertingCollector;

public final class EmitContinuationFive extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ConvertingCollector collector;

    public EmitContinuationFive(ConvertingCollector collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
