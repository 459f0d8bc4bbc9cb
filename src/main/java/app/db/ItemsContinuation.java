/*
 * Lets saveLessonTime pause and resume, holding the lesson time, an iterator with its index, a
 * flag, a long timeMillis and two int counters. Unlike most frames here, the sign bit goes on
 * label2, not label, so label2 carries the resume state and label is ordinary saved data.
 */
package app.db;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.Iterator;

public final class ItemsContinuation extends ContinuationImpl {

    public final ScheduleRepository repo2;
    public ScheduleRepository repo;
    public LessonTime lessonTime;
    public Iterator iterator;
    public Object result;
    public boolean flag;
    public long timeMillis;
    public int label;
    public int index;
    public int label2;

    public ItemsContinuation(ScheduleRepository repo, Continuation continuation) {
        super(continuation);
        repo2 = repo;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        this.result = p1;
        // sign bit tells the callee to resume this frame
        this.label2 |= Integer.MIN_VALUE;
        return ScheduleRepository.saveLessonTime(repo2, null, false, this);
    }
}
