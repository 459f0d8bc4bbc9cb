/*
 * Turns a reminder broadcast into a background task that runs after onReceive has returned.
 */
package com.star.schedule.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.db.DatabaseHolder
import app.dispatch.CoroutineTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Receives a course's reminder alarm (extras course_name, course_location, course_time) and hands it to
 * CoroutineTask kind 20, which checks the reminder setting and shows the notification or its fallback.
 */
class CourseReminderReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // goAsync keeps the broadcast active past onReceive until finish is called.
        val pending = goAsync()
        DatabaseHolder.init(context)
        // A missing extra reaches the task as null; the task gets the application context, not the
        // receiver's.
        val task = CoroutineTask(
            context.applicationContext, intent.getStringExtra("course_name"),
            intent.getStringExtra("course_location"), intent.getStringExtra("course_time"), null, 20
        )
        CoroutineScope(Dispatchers.IO).launch {
            try {
                @Suppress("UNCHECKED_CAST")
                (task as suspend CoroutineScope.() -> Unit)(this)
            } finally {
                // finish runs in finally, so the broadcast ends even when the task throws.
                pending.finish()
            }
        }
    }
}
