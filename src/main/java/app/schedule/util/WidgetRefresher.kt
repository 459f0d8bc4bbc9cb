/*
 * Runs the widget update through the preference keys, first setting up DatabaseHolder if nothing
 * has set it up yet, so the update also works when no screen has run.
 */
package app.schedule.util

import android.content.Context
import app.db.DatabaseHolder
import app.prefs.PreferenceKeys

/**
 * Redraws the home-screen widgets after the schedule data changed (the same refresh as
 * WidgetUpdateTask(context, 0), i.e. ScheduleWidget.updateWidgets).
 */
object WidgetRefresher {
    suspend fun refresh(context: Context) {
        // The periodic job may start the process (after a reboot) before any screen has set up the database.
        if (!DatabaseHolder.isInitialized()) DatabaseHolder.init(context)
        PreferenceKeys(context).update()
    }
}
