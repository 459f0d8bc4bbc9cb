package app.db;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Resume state for replaceTemplateItems; iterator and index let the loop continue from the same element
 * after a suspension.
 */
public final class ArrayListContinuation extends ContinuationImpl {

    public final ScheduleRepository repo2;
    public ScheduleRepository repo;
    public ArrayList items;
    public Iterator iterator;
    public Object result;
    public long timeMillis;
    public int index;
    public int label;

    public ArrayListContinuation(ScheduleRepository repo, Continuation continuation) {
        super(continuation);
        repo2 = repo;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        this.result = p1;
        // sign bit tells the callee to resume this frame
        this.label |= Integer.MIN_VALUE;
        // The 0L and null are placeholders; the list and id are read from this frame.
        return ScheduleRepository.replaceTemplateItems(repo2, 0L, null, this);
    }
}
