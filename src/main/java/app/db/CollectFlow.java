/*
 * Adapts a source Flow so every item reaches the downstream collector through a
 * ConvertingCollector, with the int given at construction choosing the converter kind. collect
 * wraps the caller's collector, passes it to source.collect along with the same continuation, and
 * returns either the suspension marker or Unit, which is what the suspending collect protocol
 * expects.
 */
package app.db;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import app.schedule.task.ConvertingCollector;

/**
 * Wraps a source flow so each item passes through a ConvertingCollector of a chosen kind; branch 0 maps
 * to kind 2, branch 1 to kind 3, through branch 5 to kind 7.
 */
public final class CollectFlow implements Flow {

    /**
     * Fixed at construction, but a fresh ConvertingCollector is built on each collect call, so one
     * CollectFlow can be collected many times without sharing converter state.
     */
    public final int branch;
    public final Flow source;

    public CollectFlow(Flow source, int branch) {
        this.branch = branch;
        this.source = source;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object obj;
        // Each case differs only in the kind handed to ConvertingCollector; the source, collector
        // and continuation are passed on unchanged.
        switch (branch) {
            case 0:
                    ConvertingCollector collector2 = new ConvertingCollector(collector, 2);
                    obj = source.collect(collector2, continuation);
                    // When source.collect suspends, COROUTINE_SUSPENDED must be returned as is so
                    // the caller suspends too; any completed result is replaced by Unit because
                    // collect yields no value of its own.
                    if (obj != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        obj = Unit.INSTANCE;
                    }
                break;
            case 1:
                    ConvertingCollector collector3 = new ConvertingCollector(collector, 3);
                    obj = source.collect(collector3, continuation);
                    if (obj != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        obj = Unit.INSTANCE;
                    }
                break;
            case 2:
                    ConvertingCollector collector4 = new ConvertingCollector(collector, 4);
                    obj = source.collect(collector4, continuation);
                    if (obj != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        obj = Unit.INSTANCE;
                    }
                break;
            case 3:
                    ConvertingCollector collector5 = new ConvertingCollector(collector, 5);
                    obj = source.collect(collector5, continuation);
                    if (obj != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        obj = Unit.INSTANCE;
                    }
                break;
            case 4:
                    ConvertingCollector collector6 = new ConvertingCollector(collector, 6);
                    obj = source.collect(collector6, continuation);
                    if (obj != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        obj = Unit.INSTANCE;
                    }
                break;
            case 5:
                    ConvertingCollector collector7 = new ConvertingCollector(collector, 7);
                    obj = source.collect(collector7, continuation);
                    if (obj != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        obj = Unit.INSTANCE;
                    }
                break;
            // Any branch above 5 or below 0 lands here and uses kind 8, so an unexpected value
            // still collects instead of throwing.
            default:
                    ConvertingCollector collector8 = new ConvertingCollector(collector, 8);
                    obj = source.collect(collector8, continuation);
                    if (obj != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        obj = Unit.INSTANCE;
                    }
                break;
        }
        return obj;
    }
}
