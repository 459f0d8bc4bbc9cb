package app.schedule.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.db.ScheduleRepository
import com.star.schedule.R
import kotlinx.coroutines.CoroutineScope

/**
 * The school-account import button: it would sign in to the portal at the base URL with the user
 * name and password, fetch the timetable page (app.norvalio.Endpoints names the portal's login,
 * main and timetable pages) and import it through HtmlTimetableParser. The code does not say how
 * the portal's login works (form fields, session, page paths), so no sign-in is attempted: the
 * sheet shows that the account import is not available. The portal's page can still be imported
 * from the web page screen.
 */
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
        errorState.value = context.getString(R.string.norvalio_error_login_unavailable)
    }
}
