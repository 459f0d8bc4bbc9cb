/*
 * Drives the settings screen's image-picker callback end to end, using native graphics so real PNG
 * encoding and decoding run. Two content URIs are registered on the shadow content resolver: one
 * holds a real PNG and the other plain text. The callback is built over a ScheduleViewModel backed
 * by the shared database and is invoked once with each URI. Its work finishes on coroutines, so
 * results are awaited by pumping the main looper rather than checked at once.
 */
package app.ui

import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import app.db.DatabaseHolder
import app.settings.sync.ScheduleViewModel
import com.star.schedule.R
import db.callbacks.ReminderManager
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** The settings page's live-capsule icon: the picked image is scaled, saved, stored as the icon path and shown. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NotificationIconTest {
    @Test
    fun aPickedImageBecomesTheIconAndAnUnreadableOneIsReported() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        DatabaseHolder.init(activity)
        val dao = DatabaseHolder.db.scheduleDao()
        val viewModel = ScheduleViewModel(dao, ReminderManager(activity))
        // An 8x8 ARGB bitmap compressed to PNG at quality 100, so the registered bytes decode as a
        // genuine image.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val image = Uri.parse("content://test/icon.png")
        val text = Uri.parse("content://test/notes.txt")
        shadowOf(activity.contentResolver).registerInputStream(image, ByteArrayInputStream(png.toByteArray()))
        shadowOf(activity.contentResolver).registerInputStream(text, ByteArrayInputStream("not an image".toByteArray()))
        // Starts null, so the later `is Bitmap` check only passes if the picked image was decoded
        // and placed here.
        val preview = mutableStateOf<Any?>(null)
        // What the image picker's result runs.
        val picked = SwitchLambdaSettings(CoroutineScope(Dispatchers.Main), activity, viewModel, preview, 7)

        picked(image)
        // The file the scaled icon is expected to be saved to, under the app's private files
        // directory.
        val path = File(activity.filesDir, "live_icons/custom_live_icon.png").absolutePath
        // The setting is written asynchronously, so the test polls the first value of the
        // setting's flow until it equals the saved file's path.
        waitFor { runBlocking { dao.settingFlow("live_capsule_icon_path").first() } == path }
        assertTrue(preview.value is Bitmap)
        assertEquals(activity.getString(R.string.notification_icon_updated), ShadowToast.getTextOfLatestToast())

        picked(text)
        // The failure toast takes the image-read error message as its format argument, so the text
        // bytes must be reported as unreadable.
        val failed = activity.getString(R.string.notification_icon_update_failed, activity.getString(R.string.error_image_read_failed))
        waitFor { ShadowToast.getTextOfLatestToast() == failed }
    }

    /**
     * Polls for up to 5 seconds. Each round runs pending main-looper tasks and sleeps 20 ms so
     * background coroutines can post their results. The assertTrue fails the test once the
     * deadline passes.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition()) {
            assertTrue(System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
