/*
 * Keeps the state addTimetable needs across a suspension: the repository, the timetable and the
 * label marking where it paused. invokeSuspend stores the resumed value in result and re-enters
 * addTimetable with this same frame.
 */
package app.db;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimetableContinuation extends ContinuationImpl {

    public final ScheduleRepository repo2;
    public ScheduleRepository repo;
    public Timetable timetable;
    public Object result;
    public int label;

    public TimetableContinuation(ScheduleRepository repo, Continuation continuation) {
        super(continuation);
        repo2 = repo;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        this.result = p1;
        // sign bit tells the callee to resume this frame
        this.label |= Integer.MIN_VALUE;
        return ScheduleRepository.addTimetable(repo2, null, this);
    }
}
