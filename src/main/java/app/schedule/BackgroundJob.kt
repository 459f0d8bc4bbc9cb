/*
 * Runs one of four tasks chosen by an integer kind, casting the untyped constructor arguments to
 * the types that branch expects. Callers build it with matching arguments and call run with a
 * coroutine scope; a mismatched argument fails at the cast.
 */
package app.schedule

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import app.ui.ScheduleAction
import app.norvalio.AppHttp
import app.schedule.ui.dispatchInit
import app.tasks2.ScheduleRepository
import app.tasks2.BatchUpdater
import app.tasks2.BatchUpdaterJob
import app.ui.ScheduleConfig
import app.ui.ScheduleConfigJob
import app.ui2.LessonTimes
import app.ui2.ReminderSink
import com.star.schedule.R
import core.pairs.Settings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import okhttp3.Request
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream

class BackgroundJob(
    private val kind: Int,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val state: Any? = null
) {

    /**
     * Returns parsed courses for kind 0, a Job for kinds 1 and 3, Unit for kind 2, and null for
     * any other kind.
     */
    suspend fun run(scope: CoroutineScope): Any? {
        when (kind) {
            0 -> {
                val bytes = firstArg as ByteArrayInputStream
                val parser = secondArg as CourseTableParser2
                return parser.parseCourses(bytes)
            }
            1 -> {
                val repository = firstArg as ScheduleRepository
                val updater = secondArg as BatchUpdater
                // UNDISPATCHED runs each updater job on the calling thread until its first
                // suspension, so job 1 starts before job 2; only job 2's Job is returned.
                scope.launch(start = CoroutineStart.UNDISPATCHED) {
                    BatchUpdaterJob(1, repository, updater).run(this)
                }
                return scope.launch(start = CoroutineStart.UNDISPATCHED) {
                    BatchUpdaterJob(2, repository, updater).run(this)
                }
            }
            2 -> {
                val sink = firstArg as ReminderSink
                val times = secondArg as LessonTimes
                val settings = state as Settings
                // The first run only marks the settings; later runs push the times
                if (settings.initialized == true) {
                    sink.updateStart(times.start())
                    sink.updateEnd(times.end())
                }
                // Set after the check, so a first call with initialized unset pushes nothing, and
                // every later call pushes start and end.
                settings.initialized = true
                return Unit
            }
            3 -> {
                val config = firstArg as ScheduleConfig
                val action = secondArg as ScheduleAction
                scope.launch { ScheduleConfigJob(1, config, action).run(this) }
                scope.launch { ScheduleConfigJob(2, config, action).run(this) }
                scope.launch { ScheduleConfigJob(3, config, action).run(this) }
                // The four config jobs use default start; only the fourth's Job is returned, so
                // joining it does not wait for the other three.
                return scope.launch { ScheduleConfigJob(4, config, action).run(this) }
            }
        }
        return null
    }
}
