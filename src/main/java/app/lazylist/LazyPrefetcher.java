/*
 * Schedules item prefetch requests against the current scope. With no scope, schedulePrefetch
 * returns the shared no-op handle. Otherwise it builds a request carrying the time budget and
 * either appends it to a batching context, tagged 1 for forward and 0 for backward, or passes it
 * straight to the scope's state. The request itself is returned as the handle.
 */
package app.lazylist;

import android.os.Trace;

import db.callbacks.ReminderManager;

import r7.c_2;

import app.lazylist.b_2;
import app.lazylist.s0_2;
import app.lazylist.t0_2;
import app.lazylist.w0_2;

public final class LazyPrefetcher {
    public final c_2 onPrefetch;
    public final ReminderManager requestQueue;
    public int lastScheduled;
    public int lastPrefetched;
    public y0.r0 currentScope;
    public int frameCount;

    public LazyPrefetcher(c_2 onPrefetch) {
        this.onPrefetch = onPrefetch;
        requestQueue = new ReminderManager(19);
        lastScheduled = -1;
        lastPrefetched = -1;
    }

    /**
     * Schedules prefetching of the item at [index]; returns a no-op handle when there is no scope.
     */
    public final PrefetchHandle schedulePrefetch(
            int index,
            long availableTimeNanos,
            boolean isForward,
            c_2 onReceive)
    {
        var scope = currentScope;
        if (scope != null) {
            t0_2 subcomposeState = (t0_2) scope.d;
            var request = new s0_2(scope, index, requestQueue, onReceive);
            // The time budget is attached before the request is queued, so the budget is in place
            // when the request is processed.
            request.d = new f3.a_2(availableTimeNanos);
            if (subcomposeState instanceof b_2) {
                if (isForward) {
                    var batchingContext = (b_2) subcomposeState;
                    batchingContext.L.add(new w0_2(1, request));
                    // The R flag makes one post cover a batch: once it is set, later requests only
                    // append to the list.
                    if (!batchingContext.R) {
                        batchingContext.R = true;
                        batchingContext.B.post(batchingContext);
                    }
                } else {
                    var batchingContext = (b_2) subcomposeState;
                    batchingContext.L.add(new w0_2(0, request));
                    if (!batchingContext.R) {
                        batchingContext.R = true;
                        batchingContext.B.post(batchingContext);
                    }
                }
            } else {
                // A state that is not a batching context receives each request directly, with no
                // direction tag.
                subcomposeState.a(request);
            }
            // Records the scheduled index as a systrace counter for profiling.
            Trace.setCounter("compose:lazy:schedule_prefetch:index", index);
            return request;
        }
        return EmptyPrefetchHandle.INSTANCE;
    }
}
