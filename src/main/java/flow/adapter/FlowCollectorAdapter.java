/*
 * Presents a Settings object as a FlowSource. getData exposes the settings' data flow. collect
 * wraps the suspend block in a CollectCoroutine and passes it, with the continuation, to
 * updateData, returning whatever updateData returns.
 */
package flow.adapter;

import app.schedule.task.CollectCoroutine;
import app.schedule.task.FlowSource;
import app.schedule.task.Settings;

import streams.DataFlow;

import functions.SuspendFunction;

import continuations.ContinuationImpl;

public final class FlowCollectorAdapter implements FlowSource {
    public final Settings delegate;

    public FlowCollectorAdapter(Settings delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object collect(SuspendFunction block, ContinuationImpl continuation) {
        CollectCoroutine wrapper = new CollectCoroutine(block, null);
        return delegate.updateData(wrapper, continuation);
    }

    @Override
    public final DataFlow getData() {
        return delegate.data;
    }
}
