/*
 * Holds the suspended state of ScheduleRepository.updateCourse: the repository and course kept
 * across a suspension, the resumed result and the label. invokeSuspend re-enters updateCourse with
 * a null course and this frame.
 */
package app.db;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OpenContinuation extends ContinuationImpl {
    public ScheduleRepository repository;
    public Course course;
    public Object result;
    public int label;
    public final ScheduleRepository owner;

    public OpenContinuation(ScheduleRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the frame as resumed before re-entering the suspending call.
        this.label |= Integer.MIN_VALUE;
        return ScheduleRepository.updateCourse(this.owner, null, this);
    }
}
