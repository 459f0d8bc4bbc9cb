/*
 * A one-argument callback for the reminder switch that keeps its five captures in untyped fields
 * and casts them back when a new checked value arrives. Turning the switch on while the Long state
 * holds a value requests exact-alarm permission through the activity result launcher. Any other
 * change launches a sync coroutine in the view model's scope.
 */
package app.compose

import android.app.Activity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.State
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.lifecycle.viewModelScope
import app.schedule.ui.ViewModelActionLambda
import app.schedule.ui.requestExactAlarmPermission
import app.settings.sync.ScheduleViewModel
import app.settings.sync.SettingsSyncCoroutine
import app.ui2.performHapticFeedback
import kotlinx.coroutines.launch

/**
 * The app's callback of the merged [SuspendTask] (case 5, moved here; that class stays out of the
 * build): the reminder switch's onCheckedChange.
 */
internal class SuspendTaskApp(
    haptic: HapticFeedback,
    viewModel: ScheduleViewModel,
    state: State<Long?>,
    activity: Activity,
    launcher: ManagedActivityResultLauncher<String, Boolean>,
) : (Any?) -> Any? {
    // The state goes to fifth and activity/launcher to third/fourth, matching the casts below.
    val caseIndex: Int = 5
    val first: Any? = haptic
    val second: Any? = viewModel
    val third: Any? = activity
    val fourth: Any? = launcher
    val fifth: Any? = state

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Each cast must match the field holding that type; a mismatch throws ClassCastException
        // when the switch is toggled.
        val haptic = first as HapticFeedback
        val viewModel = second as ScheduleViewModel
        val state = fifth as State<*>
        val activity = third as Activity
        val launcher = fourth as ManagedActivityResultLauncher<String, Boolean>
        val enabled = value as Boolean
        // Haptic feedback comes first, for every change.
        performHapticFeedback(haptic, 6)
        // The launcher path runs only when enabled and the Long state holds a value.
        // Otherwise the view-model task is launched.
        if (enabled && state.value as Long? != null) {
            activity.requestExactAlarmPermission(launcher, ViewModelActionLambda(viewModel, 1) as () -> Unit)
        } else {
            viewModel.viewModelScope.launch {
                // The coroutine belongs to the view model's scope, so it is cancelled when the
                // view model is cleared.
                SettingsSyncCoroutine(3, viewModel).run()
            }
        }
        // Unit is returned so the callback fits the (Any?) -> Any? type.
        return Unit
    }
}
