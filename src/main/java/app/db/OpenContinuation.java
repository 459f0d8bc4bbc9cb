package app.db;

public final class OpenContinuation extends j7.c_2 {
    public ScheduleRepository repository;
    public Course course;
    public Object result;
    public int label;
    public final ScheduleRepository owner;

    public OpenContinuation(ScheduleRepository owner, h7.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the frame as resumed before re-entering the suspending call.
        this.label |= Integer.MIN_VALUE;
        return ScheduleRepository.open(this.owner, null, this);
    }
}
