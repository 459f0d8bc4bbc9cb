/*
 * Gathers requests built against a LazyPrefetcher's current scope and shared request queue.
 * schedulePrefetch does nothing when the prefetcher has no scope, and the requests are only kept
 * in the list here.
 */
package app.lazylist;

import java.util.ArrayList;

import app.lazylist.s0_2;

public final class PrefetchRequest {
    public final LazyPrefetcher state;
    public final int index;
    public final ArrayList<s0_2> requests;

    public PrefetchRequest(LazyPrefetcher state, int index) {
        this.state = state;
        this.index = index;
        this.requests = new ArrayList<>();
    }

    public final void schedulePrefetch(int index) {
        y0.r0 scope = state.currentScope;
        if (scope == null) return;
        var request = new s0_2(scope, index, state.requestQueue, null);
        requests.add(request);
    }
}
