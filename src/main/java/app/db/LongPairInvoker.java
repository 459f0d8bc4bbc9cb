package app.db;

import continuation.Resumable;
import functions.Callback;

/**
 * Carries the two time bounds into findBetween, passing the callback argument as its continuation.
 */
public final class LongPairInvoker implements Callback {

    public final ScheduleRepository repo;
    public final long startMillis;
    public final long endMillis;

    public LongPairInvoker(ScheduleRepository repo, long startMillis, long endMillis) {
        this.repo = repo;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    @Override
    public final Object invoke(Object p1) {
        return ScheduleRepository.findBetween(repo, startMillis, endMillis, (Resumable) p1);
    }
}
