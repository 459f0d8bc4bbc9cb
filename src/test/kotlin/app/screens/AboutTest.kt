/*
 * Checks the About screen under Robolectric. The project and group cards must each start an
 * ACTION_VIEW intent, and the sponsor card opens a dialog that its close button dismisses.
 */
package app.screens

import android.content.Intent
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.star.schedule.R
import com.star.schedule.ui.layouts.AboutActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun theProjectAndGroupCardsOpenTheirLinks() {
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        // The group headline is the member-count string formatted with 2, so the test stops
        // finding the card if the shown count differs.
        val headlines = listOf(activity.getString(R.string.about_github), activity.getString(R.string.about_team_member_count, 2))
        // Each headline is clicked in turn and the next started activity is taken off the shadow's
        // queue; destructuring expects exactly two URIs, in headline order.
        val (project, group) = headlines.map { headline ->
            rule.onNodeWithText(headline).performScrollTo().performClick()
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            intent.data!!
        }
        // The project card shows the address it opens.
        rule.onNodeWithText(project.host + project.path).assertExists()
        assertEquals("qun.qq.com", group.host)
    }

    @Test
    fun theSponsorCardOpensItsDialogAndItsButtonClosesIt() {
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val subtitle = activity.getString(R.string.about_sponsor_subtitle)
        rule.onNodeWithText(activity.getString(R.string.about_sponsor)).performScrollTo().performClick()
        // The subtitle is found twice while the dialog is open and once after it closes; the count
        // is the only signal that the dialog came and went.
        rule.onAllNodesWithText(subtitle).assertCountEquals(2)
        rule.onNodeWithText(activity.getString(R.string.about_sponsor_close)).performClick()
        rule.onAllNodesWithText(subtitle).assertCountEquals(1)
    }
}
