package app.update

import java.io.File

/** Where the download of an offered update stands: idle (offered), running, done, or failed. */
sealed class DownloadState

/** Nothing downloaded yet: the update dialog offers the download. */
object DownloadIdle : DownloadState()

/** Running: [progress] is downloadedBytes / totalBytes (0 when the total is unknown). */
class DownloadProgress(
    @JvmField val progress: Float,
    @JvmField val downloadedBytes: Long,
    @JvmField val totalBytes: Long,
) : DownloadState()

/** The APK is stored in [file]. */
class DownloadDone(@JvmField val file: File) : DownloadState()

/** The download failed with [message]. */
class DownloadError(@JvmField val message: String) : DownloadState()
