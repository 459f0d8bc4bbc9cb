/*
 * Turns a tap on a timetable's update control into a guarded background update. The early return
 * drops taps while the card is being removed or an update is flagged, and only then is the stored
 * config text parsed. An unparsable config ends in a long toast and nothing else. A remote config
 * adds the timetable id to the shared set and launches AutoUpdateTask on the given scope, handing
 * it the parsed config, the repository and that same set.
 */
package app.schedule.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import app.db.ScheduleRepository
import app.db.Timetable
import app.schedule.task.AutoUpdateTask
import app.schedule.update.UpdateConfig
import app.schedule.update.UpdateConfigFormat
import com.star.schedule.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Starts an auto-update for one timetable, marking its id in updatingTimetables while the task runs.
 */
internal class AutoUpdateAction(
    private val updating: Boolean,
    private val hapticFeedback: HapticFeedback,
    private val configText: String?,
    private val appContext: Context,
    private val item: Timetable,
    private val scope: CoroutineScope,
    private val removing: MutableState<Boolean>,
    private val updatingTimetables: MutableState<Set<Long>>,
    private val repository: ScheduleRepository,
) : () -> Unit {

    override operator fun invoke() {
        // Ignores taps while the card is being removed or its timetable updated, so no haptic or
        // toast fires either.
        if (removing.value || updating) {
            return
        }
        hapticFeedback.performHapticFeedback(HapticFeedbackType(6))
        // A null config text is parsed as an empty string, so a missing config and a malformed one
        // both reach the null branch and get the same toast.
        val updateConfig = UpdateConfigFormat.parse(configText ?: "")
        when (updateConfig) {
            null -> {
                Toast.makeText(
                    appContext,
                    appContext.getString(R.string.auto_update_config_invalid),
                    Toast.LENGTH_LONG,
                ).show()
            }

            is UpdateConfig.Remote -> {
                // The id joins the set before the task is launched, so the set already holds it
                // when the task starts; adding an id that is already present leaves the set
                // unchanged, e.g. {4} + 4 stays {4}.
                updatingTimetables.value = updatingTimetables.value + item.id
                scope.launch(
                    block = AutoUpdateTask(appContext, item, updateConfig, repository, updatingTimetables, null, 13),
                )
            }
        }
    }
}
