/*
 * Click handlers over four captured slots whose meaning depends on kind; each branch casts only
 * the slots it needs, and every call returns Unit, even for a kind with no branch.
 */
package n

import android.content.Context
import app.norvalio.LatestRelease
import app.tasks2.ApkDownloadTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** No-argument lambdas over four captured values; [kind] selects the body. */
class FourValueClickLambda(private val first: Any?, private val second: Any?, private val third: Any?, private val fourth: Any?, private val kind: Int) :
    () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            // The update dialog's Download: fetch the release's APK into the download state, then install it.
            1 -> (third as CoroutineScope).launch(
                block = ApkDownloadTask(second as Context, (first as LatestRelease).apkUrl, fourth, null, 6) as suspend CoroutineScope.() -> Unit
            )
            // The timetable list's Create (by sui1): haptic, then a new timetable starting today.
            8 -> {
                app.ui2.performHapticFeedback(first as androidx.compose.ui.hapticfeedback.HapticFeedback, 6)
                // The insert runs in a launched coroutine, so the click returns at once; startDate
                // is LocalDate.now().toString(), which gives today in yyyy-MM-dd form.
                val context = fourth as Context
                (second as CoroutineScope).launch {
                    (third as app.db.ScheduleRepository).insertTimetable(
                        app.db.Timetable(name = context.getString(com.star.schedule.R.string.new_timetable_name), startDate = java.time.LocalDate.now().toString())
                    )
                }
            }
        }
        return Unit
    }
}
