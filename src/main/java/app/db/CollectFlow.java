package app.db;

import continuation.Resumable;
import core.UnitValue;
import flows.DataCollector;
import flows.DataFlow;
import sources.FlowSource;
import suspension.SuspendState;
import tasks.TaskCollector;

/**
 * Wraps a source flow so each item passes through a TaskCollector of a chosen kind; branch 0 maps
 * to kind 2, branch 1 to kind 3, through branch 5 to kind 7.
 */
public final class CollectFlow implements DataFlow {

    public final int branch;
    public final FlowSource source;

    public CollectFlow(FlowSource source, int branch) {
        this.branch = branch;
        this.source = source;
    }

    @Override
    public final Object collect(DataCollector collector, Resumable continuation) {
        Object obj;
        switch (branch) {
            case 0:
                    // Kind numbers are offset by two from branch, for example branch 0 builds kind
                    // 2.
                    TaskCollector collector2 = new TaskCollector(collector, 2);
                    obj = source.collect(collector2, continuation);
                    // A suspended marker must be returned as is so the caller waits; any other
                    // finish is reported as unit.
                    if (obj != SuspendState.COROUTINE_SUSPENDED) {
                        obj = UnitValue.INSTANCE;
                    }
                break;
            case 1:
                    TaskCollector collector3 = new TaskCollector(collector, 3);
                    obj = source.collect(collector3, continuation);
                    if (obj != SuspendState.COROUTINE_SUSPENDED) {
                        obj = UnitValue.INSTANCE;
                    }
                break;
            case 2:
                    TaskCollector collector4 = new TaskCollector(collector, 4);
                    obj = source.collect(collector4, continuation);
                    if (obj != SuspendState.COROUTINE_SUSPENDED) {
                        obj = UnitValue.INSTANCE;
                    }
                break;
            case 3:
                    TaskCollector collector5 = new TaskCollector(collector, 5);
                    obj = source.collect(collector5, continuation);
                    if (obj != SuspendState.COROUTINE_SUSPENDED) {
                        obj = UnitValue.INSTANCE;
                    }
                break;
            case 4:
                    TaskCollector collector6 = new TaskCollector(collector, 6);
                    obj = source.collect(collector6, continuation);
                    if (obj != SuspendState.COROUTINE_SUSPENDED) {
                        obj = UnitValue.INSTANCE;
                    }
                break;
            case 5:
                    TaskCollector collector7 = new TaskCollector(collector, 7);
                    obj = source.collect(collector7, continuation);
                    if (obj != SuspendState.COROUTINE_SUSPENDED) {
                        obj = UnitValue.INSTANCE;
                    }
                break;
            // Branch 6 and any larger value use kind 8.
            default:
                    TaskCollector collector8 = new TaskCollector(collector, 8);
                    obj = source.collect(collector8, continuation);
                    if (obj != SuspendState.COROUTINE_SUSPENDED) {
                        obj = UnitValue.INSTANCE;
                    }
                break;
        }
        return obj;
    }
}
