package app.schedule.util

import android.content.Context
import app.prefs.PreferenceKeys

/**
 * Redraws the home-screen widgets after the schedule data changed (the same refresh as
 * WidgetUpdateTask(context, 0), i.e. ScheduleWidget.updateWidgets).
 */
object WidgetRefresher {
    suspend fun refresh(context: Context) {
        PreferenceKeys(context).update()
    }
}
