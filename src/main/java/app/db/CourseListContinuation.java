/*
 * Keeps the state addCourse needs across a suspension: the repository, the course, a long
 * timeMillis and the label marking where execution paused. invokeSuspend stores the resumed value
 * in result and re-enters addCourse with this same frame.
 */
package app.db;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CourseListContinuation extends ContinuationImpl {

    public final ScheduleRepository repo2;
    public ScheduleRepository repo;
    public Course course;
    public long timeMillis;
    public Object result;
    public int label;

    public CourseListContinuation(ScheduleRepository repo, Continuation continuation) {
        super(continuation);
        repo2 = repo;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        this.result = p1;
        // sign bit tells the callee to resume this frame
        this.label |= Integer.MIN_VALUE;
        return ScheduleRepository.addCourse(repo2, null, this);
    }
}
