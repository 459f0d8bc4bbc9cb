/*
 * Closes the template dialog by clearing its state, then starts the chosen work on scope. Kind 3
 * launches SuspendTaskApp with the template; every other kind runs TimetableStateUpdateAction with
 * the name on the IO dispatcher and reports the outcome in a toast.
 */
package dialogs

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.db.LessonTimeTemplate
import app.db.ScheduleRepository
import app.db.Timetable
import app.schedule.ui.TimetableStateUpdateAction
import com.star.schedule.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Confirm buttons of the template dialogs. Kind 0 overwrites the template [name] with the
 * timetable's lesson times; kind 3 applies [template] to the timetable. Both close their dialog
 * (the state goes back to null) first.
 */
class ConfirmAction private constructor(
    private val scope: CoroutineScope,
    private val context: Context,
    private val repository: ScheduleRepository,
    private val timetable: Timetable,
    private val name: String?,
    private val template: LessonTimeTemplate?,
    private val state: MutableState<*>,
    private val kind: Int
) : () -> Unit {

    /**
     * Kind 0 constructor: a template name and no template.
     */
    constructor(
        scope: CoroutineScope, context: Context, repository: ScheduleRepository, timetable: Timetable,
        name: String, state: MutableState<String?>
    ) : this(scope, context, repository, timetable, name, null, state, 0)

    /**
     * The caller supplies kind; only 3 has its own branch.
     */
    constructor(
        scope: CoroutineScope, context: Context, repository: ScheduleRepository, timetable: Timetable,
        template: LessonTimeTemplate, state: MutableState<LessonTimeTemplate?>, kind: Int
    ) : this(scope, context, repository, timetable, null, template, state, kind)

    override fun invoke() {
        (state as MutableState<Any?>).value = null
        when (kind) {
            3 -> {
                @Suppress("UNCHECKED_CAST")
                scope.launch(
                    block = app.tasks2.SuspendTaskApp(repository, timetable, template, null, 12) as suspend CoroutineScope.() -> Unit
                )
            }
            else -> scope.launch {
                try {
                    // withContext waits for the update, so the saved toast shows only after it
                    // returns, and the toast calls run back on scope's dispatcher.
                    withContext(Dispatchers.IO, TimetableStateUpdateAction(repository, timetable, name!!, 1))
                    Toast.makeText(context, context.getString(R.string.toast_template_saved), Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                    // A failure with no message shows the failed text with an empty string in its
                    // place.
                    Toast.makeText(
                        context, context.getString(R.string.toast_template_save_failed, e.message ?: ""), Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}
