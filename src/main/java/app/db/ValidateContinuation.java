/*
 * Holds the suspended state of ScheduleRepository.deleteTimetable: the repository and timetable
 * kept across a suspension, the resumed result and the label. invokeSuspend re-enters
 * deleteTimetable with a null timetable and this frame.
 */
package app.db;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValidateContinuation extends ContinuationImpl {
    public ScheduleRepository repository;
    public Timetable timetable;
    public Object result;
    public int label;
    public final ScheduleRepository owner;

    public ValidateContinuation(ScheduleRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the frame as resumed before re-entering the suspending call.
        this.label |= Integer.MIN_VALUE;
        return ScheduleRepository.deleteTimetable(this.owner, null, this);
    }
}
