/*
 * Every argument arrives untyped and is cast inside invoke according to kind, so the constructor
 * call must match what that kind reads. Kind 4 and the download turn failures into null, while
 * kind 5 hands back a Result so the caller can show its error message. Both image kinds scale by
 * screen density before use.
 */
package app.schedule

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import androidx.compose.runtime.MutableState
import app.norvalio.AppHttp
import app.norvalio.ServiceUrls
import app.schedule.ui.scaleBitmapToFit
import com.star.schedule.R
import kotlinx.coroutines.CoroutineScope
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream

/**
 * The app's jobs of [BackgroundJob] (moved here; that class stays out of the build), run on the IO
 * dispatcher: 4 loads the saved live-capsule icon, 5 imports a picked image as that icon, any other
 * kind downloads the update APK with a progress callback.
 */
class IoTask private constructor(
    private val kind: Int,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val state: Any?
) : suspend (CoroutineScope) -> Any? {

    /**
     * Fits kinds 4 and 5, which read no state; the download reads state as its Context, so it must
     * be built with the five-argument constructor.
     */
    constructor(firstArg: Any?, secondArg: Any?, completion: kotlin.coroutines.Continuation<*>?, kind: Int) :
        this(kind, firstArg, secondArg, null)

    constructor(state: Any?, firstArg: Any?, secondArg: Any?, completion: kotlin.coroutines.Continuation<*>?, kind: Int) :
        this(kind, firstArg, secondArg, state)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            4 -> {
                // A null path in the state means no saved icon and gives null without touching the
                // disk.
                val path = (firstArg as MutableState<*>).value as String? ?: return null
                val context = secondArg as Activity
                return try {
                    // decodeFile returns null for a missing or undecodable file, so let is skipped
                    // and the result is null.
                    val bitmap = BitmapFactory.decodeFile(
                        path,
                        BitmapFactory.Options().apply {
                            inPreferredConfig = Bitmap.Config.ARGB_8888
                        }
                    )?.let {
                        // 128 dp in pixels, at least 64: density 2.0 gives 256, density 0.4 gives
                        // 51, raised to 64.
                        val size = ((128f * context.resources.displayMetrics.density).toInt()).coerceAtLeast(64)
                        it.scaleBitmapToFit(size)
                    }
                    // The Result is unwrapped by getOrNull, so a thrown error also ends as null.
                    Result.success(bitmap)
                } catch (error: Throwable) {
                    Result.failure(error)
                }.getOrNull()
            }
            5 -> {
                val context = firstArg as Activity
                val uri = secondArg as Uri
                // Unlike kind 4, the Result itself is returned; error() raises
                // IllegalStateException carrying the localized text, which becomes the failure.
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

                        // Scaled to 256 dp, at least 64 px, before saving: twice kind 4's target
                        // size.
                        val prepared = raw.scaleBitmapToFit(
                            ((256f * context.resources.displayMetrics.density).toInt()).coerceAtLeast(64)
                        )
                        val savedDir = File(context.filesDir, "live_icons").apply { mkdirs() }
                        // Always the same file name, and FileOutputStream truncates an existing
                        // file, so each import overwrites the last icon.
                        val outputFile = File(savedDir, "custom_live_icon.png")
                        FileOutputStream(outputFile).use { outputStream ->
                            prepared.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                        }
                        // Both the saved path and the in-memory bitmap are returned.
                        Pair(outputFile.absolutePath, prepared)
                    }
                }
            }
            else -> {
                // firstArg is the link, secondArg the progress callback taking downloaded and
                // total bytes, state the Context.
                val url = firstArg as String
                val context = state as Context
                return try {
                    val apkDir = File(context.getExternalFilesDir(null), "apk").apply { mkdirs() }
                    val apkFile = File(apkDir, "app-update.apk")
                    // An older APK is removed before the request, so on failure no earlier
                    // download remains at this path.
                    if (apkFile.exists()) apkFile.delete()

                    var downloadUrl = url
                    // Plain links are fetched through the proxy
                    if (downloadUrl.startsWith("http")) {
                        // A link starting with http, https included, is appended whole to
                        // downloadProxy; any other value is requested as it is.
                        downloadUrl = ServiceUrls.downloadProxy + downloadUrl
                    }
                    Log.d("ApkUpdater", "download url = $downloadUrl")

                    val httpRequest = Request.Builder().url(downloadUrl).build()
                    val response = AppHttp.client.value.newCall(httpRequest).execute()
                    response.use { resp ->
                        if (!resp.isSuccessful) {
                            // Any non-2xx status gives null and leaves the callback uncalled.
                            Log.w("ApkUpdater", "download failed: HTTP ${resp.code}")
                            return@use null
                        }
                        val body = resp.body ?: return@use null
                        // OkHttp reports -1 when the length is unknown, and that value reaches the
                        // callback as the total.
                        val totalBytes = body.contentLength()
                        val bodySource = body.byteStream()
                        var downloaded = 0L

                        bodySource.use {
                            apkFile.outputStream().use { fileOutput ->
                                val buffer = ByteArray(8192)
                                var bytesRead: Int
                                // Starting at 0 makes the first chunk always report.
                                var lastReportTime = 0L

                                while (bodySource.read(buffer).also { bytesRead = it } != -1) {
                                    fileOutput.write(buffer, 0, bytesRead)
                                    downloaded += bytesRead
                                    val now = System.currentTimeMillis()
                                    // Progress goes out at most about every 200 ms, however small
                                    // the chunks.
                                    if (now - lastReportTime > 200) {
                                        (secondArg as (Long, Long) -> Unit).invoke(downloaded, totalBytes)
                                        lastReportTime = now
                                    }
                                }
                                fileOutput.flush()
                            }
                        }
                        (secondArg as (Long, Long) -> Unit).invoke(downloaded, totalBytes)
                        // Just before this the callback got one last call with the final count,
                        // even when the throttle skipped the latest chunk.
                        Log.d("ApkUpdater", "download success: ${apkFile.absolutePath}, size=${apkFile.length()}")
                        // The written file is returned, the type ApkInstaller.install takes.
                        return@use apkFile
                    }
                } catch (e: Exception) {
                    Log.w("ApkUpdater", "download error", e)
                    // Any exception during the request or the copy ends as null.
                    null
                }
            }
        }
    }
}
