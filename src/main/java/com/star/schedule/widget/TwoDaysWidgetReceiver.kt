/*
 * Glance receiver that, after Glance's own update handling, starts a widget update task on an IO
 * coroutine.
 */
package com.star.schedule.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import app.widget.ScheduleWidget
import app.widget.WidgetUpdateTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The home-screen widget's receiver: shows ScheduleWidget and loads its courses when widgets update. */
class TwoDaysWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = ScheduleWidget()

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // super is called before the task is launched.
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // The launch is not awaited: onUpdate returns while the task may still be running.
        CoroutineScope(Dispatchers.IO).launch { WidgetUpdateTask(context.applicationContext, 1).execute() }
    }
}
