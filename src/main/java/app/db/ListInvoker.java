/*
 * Packages a call to one of two list-replacing repository operations as a Function1, so code that
 * runs a suspending block can invoke it later with a continuation. The constructor captures the
 * long and the list; invoke casts its only argument to Continuation and returns whatever the
 * repository method returns, which may be the suspension marker.
 */
package app.db;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;

/**
 * Branch 0 calls replaceTemplateItems, every other branch calls replaceLessonTimes; both get the same id
 * and list.
 */
public final class ListInvoker implements Function1 {

    public final int branch;
    public final ScheduleRepository repo;
    public final long timeMillis;
    public final ArrayList items;

    public ListInvoker(ScheduleRepository repo, long timeMillis, ArrayList items, int branch) {
        this.branch = branch;
        this.repo = repo;
        this.timeMillis = timeMillis;
        this.items = items;
    }

    @Override
    public final Object invoke(Object p1) {
        Object result;
        switch (branch) {
            case 0:
                    // p1 must be a Continuation; any other argument throws ClassCastException.
                    result = ScheduleRepository.replaceTemplateItems(repo, timeMillis, items, (Continuation) p1);
                break;
            default:
                    result = ScheduleRepository.replaceLessonTimes(repo, timeMillis, items, (Continuation) p1);
                break;
        }
        return result;
    }
}
