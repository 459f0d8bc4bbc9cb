/*
 * Runs the update check, the update dialog and the APK download against a local HTTP server that
 * each test starts from a Python script. The server's first output line names its port, which
 * forms the base URL. System properties point the release check and the download proxy at that
 * URL. After each test the process is destroyed and both properties are cleared. The dialog test
 * runs MainActivity's screen and follows a failed download through retry back to the prompt.
 */
package app.schedule

import android.app.Application
import android.os.Looper
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.compose.ComposeViewHelper
import app.db.DatabaseHolder
import app.dispatch.CoroutineTask
import app.norvalio.LatestRelease
import app.screens.MainScreenContent
import app.update.DownloadIdle
import com.star.schedule.MainActivity
import com.star.schedule.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** The update check (CoroutineTask kind 14) and the APK download (IoTask kind 6) against the stand-in release server (stubs/release_server.py). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApkDownloadTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Nullable so that stop() destroys only a process a test actually started.
     */
    private var server: Process? = null

    @After
    fun stop() {
        server?.destroy()
        System.clearProperty("schedule.download.proxy")
        System.clearProperty("schedule.release.url")
    }

    private fun startServer(): String {
        val process = ProcessBuilder("python3", "stubs/release_server.py").start()
        server = process
        // readLine blocks until the server prints a line of the form port N, so no request is made
        // before the port is known.
        return "http://127.0.0.1:" + process.inputStream.bufferedReader().readLine().removePrefix("port ")
    }

    @Test
    fun theUpdateCheckOffersANewerReleaseOnly() = runBlocking {
        System.setProperty("schedule.release.url", startServer() + "/releases/latest")
        // Plain mutable states in place of the screen's own: the check writes any offered release
        // into pending and the download state into download.
        val pending = mutableStateOf<Any?>(null)
        val download = mutableStateOf<Any?>(null)
        // MainScreenContent's check, with the app's version name (the stand-in's release is 99.0).
        @Suppress("UNCHECKED_CAST")
        for (current in listOf("99.1", "1.0")) {
            // coroutineScope waits for everything the task launches before the next version is
            // tried; the cast exposes the task as a suspend lambda on a scope.
            coroutineScope { (CoroutineTask(current, pending, download, null, 14) as suspend CoroutineScope.() -> Unit)(this) }
            // Checked inside the loop, because the second pass sets pending.
            if (current == "99.1") assertNull(pending.value)
        }
        assertEquals("99.0", (pending.value as LatestRelease).tag)
        // Offering a release leaves the download idle, ready for the user to start it.
        assertEquals(DownloadIdle, download.value)
    }

    @Test
    fun theUpdateDialogShowsTheAppsVersionAndItsRetryOffersTheFailedDownloadAgain() {
        val base = startServer()
        System.setProperty("schedule.release.url", "$base/releases/latest")
        // The APK's link behind a path the stand-in does not serve: the download fails.
        System.setProperty("schedule.download.proxy", "$base/missing/")
        // Behind the integrity check (it fails under Robolectric): what MainActivity runs after a passed one.
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        val activity = controller.get()
        // The database is opened with the activity's context before the screen reads it.
        DatabaseHolder.init(activity)
        // The content is set before the activity is started, resumed and made visible, so it is on
        // screen from the first frame.
        ComposeViewHelper.setComposeContent(activity, composableLambdaInstance(-174601902, true, MainScreenContent(activity, 0)))
        controller.start().resume().visible()
        // Formats a string resource, then waits up to 10 s, idling the main looper, until a node
        // with exactly that text exists. It returns the text so that the caller can click it.
        fun shown(id: Int, vararg args: Any) = activity.getString(id, *args).also { text ->
            rule.waitUntil(10_000) {
                shadowOf(Looper.getMainLooper()).idle()
                rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
            }
        }
        // The manifest's version.
        shown(R.string.update_dialog_current_version, "1.0")
        // Clicking download fails, after which the retry button is awaited.
        rule.onNodeWithText(shown(R.string.update_dialog_btn_download)).performClick()
        // Retry goes back to the prompt with the download button, as the next two waits check.
        rule.onNodeWithText(shown(R.string.update_dialog_btn_retry)).performClick()
        shown(R.string.update_dialog_prompt)
        shown(R.string.update_dialog_btn_download)
    }

    @Test
    fun downloadWritesTheApkAndReportsItsSizeAndAMissingOneGivesNull() = runBlocking {
        val base = startServer()
        // No proxy in front of the link: the download goes straight to this machine.
        System.setProperty("schedule.download.proxy", "")
        val context = ApplicationProvider.getApplicationContext<Application>()
        val reports = mutableListOf<Pair<Long, Long>>()
        val progress = { done: Long, total: Long -> reports.add(done to total); Unit }

        // IoTask runs on IO and returns the saved File, or null on failure, and reports progress
        // as done and total byte counts.
        val file = withContext(Dispatchers.IO, IoTask(context, "$base/app-release.apk", progress, null, 6)) as File

        // The bytes the server sends for this path.
        val served = "PK\u0003\u0004 placeholder apk".toByteArray()
        // The APK is saved under a fixed name in the apk folder of the app's external files
        // directory.
        assertEquals(File(context.getExternalFilesDir(null), "apk/app-update.apk"), file)
        assertArrayEquals(served, file.readBytes())
        // The last report has done equal to total, both equal to the served size.
        assertEquals(served.size.toLong() to served.size.toLong(), reports.last())
        // A path the server does not serve gives null instead of a file.
        assertNull(withContext(Dispatchers.IO, IoTask(context, "$base/missing.apk", progress, null, 6)))
    }
}
