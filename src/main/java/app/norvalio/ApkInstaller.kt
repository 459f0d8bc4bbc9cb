/*
 * Starts the system installer for an APK: the file becomes a content URI through the FileProvider,
 * and the view intent carries the package-archive MIME type plus a read grant, without which the
 * receiving installer could not open that URI.
 */
package app.norvalio

import android.app.Activity
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

/** Hands a downloaded update APK to the system installer. */
object ApkInstaller {
    /** The APK is shared through the app's FileProvider (authority <package>.fileprovider). */
    fun install(activity: Activity, file: File) {
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(intent)
    }
}
