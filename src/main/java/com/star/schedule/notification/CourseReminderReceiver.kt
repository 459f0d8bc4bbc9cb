package com.star.schedule.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.reminder.CourseReminderNotifier

/** Receives a course's reminder alarm (extras course_name, course_location, course_time) and shows its notification. */
class CourseReminderReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        CourseReminderNotifier(context).showReminder(
            intent.getStringExtra("course_name"), intent.getStringExtra("course_location"), intent.getStringExtra("course_time")
        )
    }
}
