/*
 * Checks that ComposeViewHelper.setComposeContent puts a ComposeView as the first child of the
 * activity's content frame. It also checks that a second call swaps the content on that same view
 * instead of adding another one. Robolectric builds a real activity, and the empty compose rule
 * finds the rendered text nodes.
 */
package app.compose

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComposeViewHelperTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private fun content(text: String): ComposableLambda {
        val block: @Composable () -> Unit = { BasicText(text) }
        // The text's hash serves as the lambda's key, and true marks the lambda as tracked.
        return composableLambdaInstance(text.hashCode(), true, block)
    }

    @Test
    fun showsTheLambdaAndReusesTheHostViewOnTheSecondCall() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val root = activity.findViewById<ViewGroup>(android.R.id.content)!!

        ComposeViewHelper.setComposeContent(activity, content("first"))
        val host = root.getChildAt(0)
        assertTrue(host is ComposeView)
        rule.onNodeWithText("first").assertExists()

        ComposeViewHelper.setComposeContent(activity, content("second"))
        // The same instance, and still one child, show the host view was reused rather than
        // replaced.
        assertSame(host, root.getChildAt(0))
        assertTrue(root.childCount == 1)
        rule.onNodeWithText("second").assertExists()
        // The first text is gone, so the content was swapped rather than added beside the old one.
        rule.onNodeWithText("first").assertDoesNotExist()
    }
}
