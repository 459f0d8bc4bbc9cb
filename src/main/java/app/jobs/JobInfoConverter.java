package app.jobs;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

import u5.j_2;
import u5.u_2;

public final class JobInfoConverter {
    public static final String TAG = u_2.f("SystemJobInfoConverter");
    public final j_2 clock;
    public final ComponentName componentName;
    public final boolean isPersisted;

    public JobInfoConverter(Context context, j_2 clock, boolean isPersisted) {
        this.clock = clock;
        context = context.getApplicationContext();
        // The component always targets SystemJobService in the application's package, whatever
        // context the caller passes in.
        this.componentName = new ComponentName(context, SystemJobService.class);
        this.isPersisted = isPersisted;
    }
}
