/*
 * Holds the inputs for building system job entries: a clock, a component name for SystemJobService
 * and a persisted flag.
 */
package app.jobs;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

import androidx.work.Clock;
import androidx.work.Logger;

public final class JobInfoConverter {
    public static final String TAG = Logger.tagWithPrefix("SystemJobInfoConverter");
    public final Clock clock;
    public final ComponentName componentName;
    public final boolean isPersisted;

    public JobInfoConverter(Context context, Clock clock, boolean isPersisted) {
        this.clock = clock;
        // ComponentName(Context, Class) reads only the context's package name, so the application
        // context gives the same component.
        context = context.getApplicationContext();
        this.componentName = new ComponentName(context, SystemJobService.class);
        this.isPersisted = isPersisted;
    }
}
