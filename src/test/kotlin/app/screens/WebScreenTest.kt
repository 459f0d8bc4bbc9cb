/*
 * Drives the web import screen under Robolectric. The test finds the activity's WebView and checks
 * that it loaded the portal URL. It then plays the WebView's part by firing onPageFinished and
 * answering the evaluated JavaScript with a portal-style HTML page holding a course table and a
 * lesson-time table. The import is confirmed by waiting for current_timetable to change and
 * reading the new timetable's courses.
 */
package app.screens

import android.webkit.WebView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.db.DatabaseHolder
import app.norvalio.ServiceUrls
import com.star.schedule.WebActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun thePortalPageHtmlIsImportedAsTheCurrentTimetable() {
        val activity = Robolectric.buildActivity(WebActivity::class.java).setup().get()
        rule.waitForIdle()
        // Breadth-first walk of the view tree: each step replaces a level with all children of its
        // ViewGroups, and an empty level becomes null to end the sequence; the first WebView found
        // is used.
        val webView = generateSequence(listOf(activity.window.decorView)) { views ->
            views.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }
                .ifEmpty { null }
        }.flatten().filterIsInstance<WebView>().first()
        val shadow = shadowOf(webView)
        val repository = DatabaseHolder.db.scheduleDao()
        // The database outlives a test in this JVM: wait for a current timetable other than the one before.
        val before = runBlocking { repository.settingFlow("current_timetable").first() }
        assertEquals(ServiceUrls.portal, shadow.lastLoadedUrl)

        // The page finished: the client asks the page for its HTML, which the WebView hands back as a JSON string.
        shadow.webViewClient.onPageFinished(webView, ServiceUrls.portal)
        val html = """
            <table><tr><th>课程名称</th><th>教师</th><th>地点</th><th>星期</th><th>节次</th><th>周次</th></tr>
            <tr><td>Maths</td><td>Li</td><td>A101</td><td>1</td><td>1-2</td><td>1-16周</td></tr></table>
            <table><tr><th>节次</th><th>开始时间</th><th>结束时间</th></tr>
            <tr><td>第 1 节</td><td>08:00</td><td>08:45</td></tr><tr><td>第 2 节</td><td>08:55</td><td>09:40</td></tr></table>
        """.trimIndent()
        // JsonPrimitive(html).toString() quotes and escapes the HTML, which is the form in which
        // evaluateJavascript delivers a string result.
        shadow.lastEvaluatedJavascriptCallback.onReceiveValue(JsonPrimitive(html).toString())

        val courses = runBlocking {
            withTimeout(10_000) {
                // The predicate already excludes null, so !! cannot throw here; withTimeout throws
                // if no new current timetable appears within 10 seconds.
                val id = repository.settingFlow("current_timetable").first { it != null && it != before }!!.toLong()
                repository.coursesFlow(id).first { it.isNotEmpty() }
            }
        }
        // The periods cell "1-2" must arrive as the list [1, 2].
        assertEquals(listOf("Maths" to listOf(1, 2)), courses.map { it.name to it.periods })
    }
}
