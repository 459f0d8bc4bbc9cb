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
                settings.initialized = true
                return Unit
            }
            3 -> {
                val config = firstArg as ScheduleConfig
                val action = secondArg as ScheduleAction
                scope.launch { ScheduleConfigJob(1, config, action).run(this) }
                scope.launch { ScheduleConfigJob(2, config, action).run(this) }
                scope.launch { ScheduleConfigJob(3, config, action).run(this) }
                return scope.launch { ScheduleConfigJob(4, config, action).run(this) }
            }
            4 -> {
                val path = (firstArg as y0.a1_2<*>).value as String? ?: return null
                val context = secondArg as Activity
                return try {
                    val bitmap = BitmapFactory.decodeFile(
                        path,
                        BitmapFactory.Options().apply {
                            inPreferredConfig = Bitmap.Config.ARGB_8888
                        }
                    )?.let {
                        val size = ((128f * context.resources.displayMetrics.density).toInt()).coerceAtLeast(64)
                        dispatchInit(it, size)
                    }
                    Result.success(bitmap)
                } catch (error: Throwable) {
                    Result.failure(error)
                }.getOrNull()
            }
            5 -> {
                val context = firstArg as Activity
                val uri = secondArg as Uri
                return runCatching {
                    val openedStream = context.contentResolver.openInputStream(uri)
                        ?: error(context.getString(R.string.error_image_open_failed))
                    openedStream.use { input ->
                        val raw = BitmapFactory.decodeStream(
                            input,
                            null,
                            BitmapFactory.Options().apply {
                                inPreferredConfig = Bitmap.Config.ARGB_8888
                            }
                        ) ?: error(context.getString(R.string.error_image_read_failed))

                        val prepared = dispatchInit(
                            raw,
                            ((256f * context.resources.displayMetrics.density).toInt()).coerceAtLeast(64)
                        )
                        val savedDir = File(context.filesDir, "live_icons").apply { mkdirs() }
                        val outputFile = File(savedDir, "custom_live_icon.png")
                        FileOutputStream(outputFile).use { outputStream ->
                            prepared.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                        }
                        Pair(outputFile.absolutePath, prepared)
                    }
                }
            }
            else -> {
                val url = firstArg as String
                val context = state as Context
                return try {
                    val apkDir = File(context.getExternalFilesDir(null), "apk").apply { mkdirs() }
                    val apkFile = File(apkDir, "app-update.apk")
                    if (apkFile.exists()) apkFile.delete()

                    var downloadUrl = url
                    // Plain links are fetched through the proxy
                    if (downloadUrl.startsWith("http")) {
                        downloadUrl = "https://gh-proxy.com/$downloadUrl"
                    }
                    Log.d("ApkUpdater", "download url = $downloadUrl")

                    val httpRequest = Request.Builder().url(downloadUrl).build()
                    val response = AppHttp.client.value.newCall(httpRequest).execute()
                    response.use { resp ->
                        if (!resp.isSuccessful) {
                            Log.w("ApkUpdater", "download failed: HTTP ${resp.code}")
                            return@use null
                        }
                        val body = resp.body ?: return@use null
                        val totalBytes = body.contentLength()
                        val bodySource = body.byteStream()
                        var downloaded = 0L

                        bodySource.use {
                            apkFile.outputStream().use { fileOutput ->
                                val buffer = ByteArray(8192)
                                var bytesRead: Int
                                var lastReportTime = 0L

                                while (bodySource.read(buffer).also { bytesRead = it } != -1) {
                                    fileOutput.write(buffer, 0, bytesRead)
                                    downloaded += bytesRead
                                    val now = System.currentTimeMillis()
                                    if (now - lastReportTime > 200) {
                                        (secondArg as (Long, Long) -> Unit).invoke(downloaded, totalBytes)
                                        lastReportTime = now
                                    }
                                }
                                fileOutput.flush()
                            }
                        }
                        (secondArg as (Long, Long) -> Unit).invoke(downloaded, totalBytes)
                        Log.d("ApkUpdater", "download success: ${apkFile.absolutePath}, size=${apkFile.length()}")
                        return@use apkFile
                    }
                } catch (e: Exception) {
                    Log.w("ApkUpdater", "download error", e)
                    null
                }
            }
        }
    }
}
