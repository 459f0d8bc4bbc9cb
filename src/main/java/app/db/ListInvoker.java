package app.db;

import continuation.Resumable;
import functions.Callback;
import java.util.ArrayList;

/**
 * Branch 0 calls replaceItems, every other branch calls replaceItemPairs; both get the same time
 * and list.
 */
public final class ListInvoker implements Callback {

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
                    result = ScheduleRepository.replaceItems(repo, timeMillis, items, (Resumable) p1);
                break;
            default:
                    result = ScheduleRepository.replaceItemPairs(repo, timeMillis, items, (Resumable) p1);
                break;
        }
        return result;
    }
}
