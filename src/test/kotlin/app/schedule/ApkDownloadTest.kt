package app.schedule

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** The update APK download (IoTask kind 6) against the stand-in release server (stubs/release_server.py). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApkDownloadTest {
    private var server: Process? = null

    @After
    fun stop() {
        server?.destroy()
        System.clearProperty("schedule.download.proxy")
    }

    @Test
    fun downloadWritesTheApkAndReportsItsSizeAndAMissingOneGivesNull() = runBlocking {
        val process = ProcessBuilder("python3", "stubs/release_server.py").start()
        server = process
        val base = "http://127.0.0.1:" + process.inputStream.bufferedReader().readLine().removePrefix("port ")
        // No proxy in front of the link: the download goes straight to this machine.
        System.setProperty("schedule.download.proxy", "")
        val context = ApplicationProvider.getApplicationContext<Application>()
        val reports = mutableListOf<Pair<Long, Long>>()
        val progress = { done: Long, total: Long -> reports.add(done to total); Unit }

        val file = withContext(Dispatchers.IO, IoTask(context, "$base/app-release.apk", progress, null, 6)) as File

        val served = "PK\u0003\u0004 placeholder apk".toByteArray()
        assertEquals(File(context.getExternalFilesDir(null), "apk/app-update.apk"), file)
        assertArrayEquals(served, file.readBytes())
        assertEquals(served.size.toLong() to served.size.toLong(), reports.last())
        assertNull(withContext(Dispatchers.IO, IoTask(context, "$base/missing.apk", progress, null, 6)))
    }
}
