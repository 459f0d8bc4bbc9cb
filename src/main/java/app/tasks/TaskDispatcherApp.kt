/*
 * Runs one click action chosen by kind, unpacking its two untyped arguments by casting, and every
 * branch returns Unit.
 */
package app.tasks

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.MutableState

/**
 * The app's click actions of the merged [TaskDispatcher] (moved here; that class stays out of the
 * build): 23 picks a template file to import, 25 confirms a picked time (21 and 22: TaskDispatcherSettings).
 */
class TaskDispatcherApp(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (this.kind) {
            23 -> {
                val launcher = first as ManagedActivityResultLauncher<Array<String>, Uri?>
                val loadingVisible = second as MutableState<Boolean>
                // The loading flag is cleared before the picker opens, so it is not left on while
                // the user chooses a file.
                loadingVisible.value = false
                launcher.launch(
                    arrayOf(
                        "application/json",
                        "text/plain",
                        "*/*",
                    ),
                )
                return Unit
            }

            else -> {
                // Every kind other than 23 takes this branch, and the hour and minute are passed
                // boxed, in that order.
                val callback = first as (Any?, Any?) -> Any?
                val selection = second as TimePickerState
                callback.invoke(selection.hour, selection.minute)
                return Unit
            }
        }
    }
}
