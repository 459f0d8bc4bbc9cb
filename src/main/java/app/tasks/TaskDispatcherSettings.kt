/*
 * Runs one settings click action chosen by kind, casting its two untyped arguments. Kind 21 starts
 * work in the scope of the view model and returns at once. Any other kind gives haptic feedback
 * and opens the About screen.
 */
package app.tasks

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.lifecycle.viewModelScope
import app.settings.sync.ScheduleViewModel
import app.settings.sync.SettingsSyncCoroutine
import app.ui2.performHapticFeedback
import com.star.schedule.ui.layouts.AboutActivity
import kotlinx.coroutines.launch

/**
 * The app's click actions of the merged [TaskDispatcher] that need the settings (moved here; that
 * class stays out of the build): 21 closes the startup hint, 22 opens the About page.
 */
class TaskDispatcherSettings(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (this.kind) {
            21 -> {
                val viewModel = first as ScheduleViewModel
                val loadingVisible = second as MutableState<Boolean>
                // viewModelScope ties the work to the view model, so the work is cancelled when
                // that view model is cleared, not when the clicked composable leaves.
                viewModel.viewModelScope.launch {
                    SettingsSyncCoroutine(2, viewModel).run()
                }
                // The loading flag is cleared right after the launch, without waiting for the
                // coroutine to finish.
                loadingVisible.value = false
                return Unit
            }

            else -> {
                // Every kind other than 21 lands here. second must be an Activity, because it
                // serves as the context of the explicit Intent.
                val feedback = first as HapticFeedback
                val context = second as Activity
                performHapticFeedback(feedback, 6)
                context.startActivity(Intent(context, AboutActivity::class.java))
                return Unit
            }
        }
    }
}
