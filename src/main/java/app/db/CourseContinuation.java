/*
 * Holds the state deleteCourse needs across a suspension: the repository, the course and the label
 * marking the pause point. invokeSuspend stores the resumed value in result and re-enters
 * deleteCourse with this frame.
 */
package app.db;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CourseContinuation extends ContinuationImpl {

    public final ScheduleRepository repo2;
    public ScheduleRepository repo;
    public Course course;
    public Object result;
    public int label;

    public CourseContinuation(ScheduleRepository repo, Continuation continuation) {
        super(continuation);
        repo2 = repo;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        this.result = p1;
        // sign bit tells the callee to resume this frame
        this.label |= Integer.MIN_VALUE;
        // Returns whatever deleteCourse returns, which is the suspension marker if it pauses
        // again.
        return ScheduleRepository.deleteCourse(repo2, null, this);
    }
}
