/*
 * On each start it checks the widget job, then on an IO coroutine runs two widget update tasks in
 * turn and stops itself.
 */
package com.star.schedule.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.schedule.util.ScheduleUtils
import app.widget.WidgetUpdateTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Started by MainActivity: schedules the periodic widget job (1001) when it isn't there, makes sure a
 * timetable exists, then loads its courses into the home-screen widgets, and stops.
 */
class WidgetInitializationService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Checking first leaves an already scheduled job untouched.
        if (!ScheduleUtils.isJobScheduled(this)) ScheduleUtils.scheduleWidgetUpdate(this)
        CoroutineScope(Dispatchers.IO).launch {
            try {
                WidgetUpdateTask(applicationContext, 4).execute()
                WidgetUpdateTask(applicationContext, 2).execute()
            } finally {
                // stopSelf(startId) stops the service only if no newer start request has arrived
                // since this one.
                stopSelf(startId)
            }
        }
        // If the process is killed, the service is not restarted.
        return START_NOT_STICKY
    }
}
