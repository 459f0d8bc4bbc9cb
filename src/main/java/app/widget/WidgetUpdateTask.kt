/*
 * Runs one job chosen by the integer passed in: a widget refresh, a preference update, a default
 * timetable check or reminder scheduling. Every branch returns Unit except 3 and 4, which return
 * the DAO call's result.
 */
package app.widget

import android.content.Context
import android.util.Log
import app.db.DatabaseHolder
import app.prefs.PreferenceKeys
import com.star.schedule.R
import db.callbacks.ReminderManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WidgetUpdateTask(private val context: Context, private val variant:Int) {
    suspend fun execute(): Any =
        when (variant) {
            0 -> { ScheduleWidget.updateWidgets(context); Unit }
            1-> {
                try {
                    // Unlike variant 0, this initializes DatabaseHolder if needed and logs and
                    // swallows any exception.
                    if (!DatabaseHolder.isInitialized()) DatabaseHolder.init(context)
                    ScheduleWidget.updateWidgets(context)
                } catch (e: Exception) {
                    Log.e("TwoDaysWidgetReceiver", "更新失败", e)
                }
                Unit
            }
            2->{ PreferenceKeys(context).update(); Unit }
            3->{
                val d = DatabaseHolder.db.scheduleDao()
                d.ensureDefaultTimetable(context.getString(R.string.default_timetable_name))
            }
            // Reruns variant 3 in a new task so the DAO call runs on Dispatchers.IO.
            4->  withContext(Dispatchers.IO) { WidgetUpdateTask(context,3).execute() }
            else-> {
                // Every other value, including negatives, reschedules reminders and only logs
                // failures.
                try{ReminderManager(context).scheduleReminders()}catch (e: Exception) { Log.e("DailyUpdate", "定期更新提醒失败", e) }
                Unit
            }
        }
}
