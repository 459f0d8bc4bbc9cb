/*
 * Runs one widget refresh task per job start on a main-thread coroutine, handing it the service
 * and the job parameters.
 */
package com.star.schedule.service

import android.app.job.JobParameters
import android.app.job.JobService
import app.schedule.task.SuspendTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The periodic job (id 1001, see ScheduleUtils.scheduleWidgetUpdate) that refreshes the widgets.
 */
class WidgetUpdateJobService : JobService() {
    @Suppress("UNCHECKED_CAST")
    override fun onStartJob(params: JobParameters): Boolean {
        CoroutineScope(Dispatchers.Main).launch(block = SuspendTask(this, params, null, 12) as suspend CoroutineScope.() -> Unit)
        // true tells the system the job goes on after onStartJob returns.
        return true
    }

    /**
     * false asks for no reschedule of a job stopped early.
     */
    override fun onStopJob(params: JobParameters): Boolean = false
}
