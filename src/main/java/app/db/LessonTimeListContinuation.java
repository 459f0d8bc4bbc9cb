/*
 * Lets addLessonTime pause and resume, keeping the lesson time, an iterator with its position and
 * two int counters. The sign bit is set on label2 rather than label, so label2 is the resume
 * marker and label is plain saved state.
 */
package app.db;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.Iterator;

public final class LessonTimeListContinuation extends ContinuationImpl {

    public final ScheduleRepository repo2;
    public ScheduleRepository repo;
    public LessonTime lessonTime;
    public Iterator iterator;
    public Object result;
    public int index;
    public int label;
    public int label2;

    public LessonTimeListContinuation(ScheduleRepository repo, Continuation continuation) {
        super(continuation);
        repo2 = repo;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        this.result = p1;
        // sign bit tells the callee to resume this frame
        this.label2 |= Integer.MIN_VALUE;
        return ScheduleRepository.addLessonTime(repo2, null, this);
    }
}
