package app.db;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Carries the timetable and template ids into applyTemplate, passing the callback argument as its continuation.
 */
public final class LongPairInvoker implements Function1 {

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
        return ScheduleRepository.applyTemplate(repo, startMillis, endMillis, (Continuation) p1);
    }
}
