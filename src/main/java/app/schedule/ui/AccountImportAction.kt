/*
 * Handles the account import button. It launches a coroutine that fetches the timetable from the
 * portal with the entered base URL and credentials. On an Error it shows the message in the error
 * card. On success it stores a new timetable with the account as its auto-update config, makes it
 * the current one, adds its lesson times and courses, refreshes the widgets and confirms.
 */
package app.schedule.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.db.ScheduleRepository
import app.db.Timetable
import app.norvalio.Error
import app.norvalio.Imported
import app.norvalio.PortalClient
import app.schedule.update.UpdateConfig
import app.schedule.update.UpdateConfigFormat
import app.schedule.util.WidgetRefresher
import com.star.schedule.R
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The school-account import button: signs in to the portal at the base URL with the user name and
 * password and reads its timetable page (PortalClient). The timetable is stored as a new, current
 * one with the account as its auto-update config; a failure's message goes to the error card.
 */
@Suppress("UNCHECKED_CAST")
class AccountImportAction(
    private val context: Context,
    private val scope: CoroutineScope,
    private val onConfirm: () -> Unit,
    private val repository: ScheduleRepository,
    private val baseUrlState: MutableState<String>,
    private val errorState: MutableState<String>,
    private val userNameState: MutableState<*>,
    private val passwordState: MutableState<*>,
    private val loadingState: MutableState<*>
) : () -> Unit {

    override fun invoke() {
        // The work runs in the caller's scope, so it ends if that scope is cancelled.
        scope.launch {
            // The loading state is typed loosely and must hold a Boolean.
            val loading = loadingState as MutableState<Boolean>
            loading.value = true
            // The trimmed URL is used for the fetch, the stored config and the remembered setting
            // alike.
            val baseUrl = baseUrlState.value.trim()
            // Both field states must hold Strings, or these casts throw.
            val config = UpdateConfig.Remote(baseUrl, userNameState.value as String, passwordState.value as String)
            val result = PortalClient.fetch(context, baseUrl, config.userName, config.password)
            // On an Error nothing is stored and onConfirm is not called.
            if (result is Error) {
                errorState.value = result.message
            } else {
                val imported = result as Imported
                // The returned id links the setting, the lesson times and the courses to this new
                // timetable.
                val id = repository.insertTimetable(
                    Timetable(
                        name = context.getString(R.string.auto_imported_timetable_name),
                        startDate = LocalDate.now().toString(),
                        autoUpdateJson = UpdateConfigFormat.format(config)
                    )
                )
                // This timetable becomes the current one before its rows are added.
                repository.setSetting("current_timetable", id.toString())
                imported.lessonTimes(id).forEach { repository.insertLessonTime(it) }
                imported.courseRows(id).forEach { repository.insertCourse(it) }
                WidgetRefresher.refresh(context)
                // The base URL is stored only after a successful import.
                repository.setSetting("school_base_url", baseUrl)
                onConfirm()
            }
            // Loading is cleared after either branch.
            loading.value = false
        }
    }
}
