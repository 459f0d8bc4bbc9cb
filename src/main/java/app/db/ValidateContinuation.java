package app.db;

public final class ValidateContinuation extends j7.c_2 {
    public ScheduleRepository repository;
    public Timetable timetable;
    public Object result;
    public int label;
    public final ScheduleRepository owner;

    public ValidateContinuation(ScheduleRepository owner, h7.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the frame as resumed before re-entering the suspending call.
        this.label |= Integer.MIN_VALUE;
        return ScheduleRepository.validate(this.owner, null, this);
    }
}
