/*
 * Carries the suspended state of ScheduleFileLoader.load between suspensions; the fields keep its
 * values across resumes.
 */
package app.schedule.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import android.content.Context;

import app.db.ScheduleRepository;

public final class LoadContinuation extends ContinuationImpl {
    public ScheduleRepository site;
    public Context context;
    public int step;
    public int state;
    public Object result;
    public String path;
    public String name;

    public LoadContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of state marks this call as a resumption before load is re-entered
        // with this continuation.
        this.state |= Integer.MIN_VALUE;
        return ScheduleFileLoader.load(null, null, null, this);
    }
}
