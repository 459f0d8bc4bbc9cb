/*
 * Checks under Robolectric that DynamicColorTheme gives its content the platform's dynamic color
 * scheme matching the night-mode configuration. A helper composes the theme into a real activity
 * and captures MaterialTheme.colorScheme from inside the content. Each test then compares a few
 * color roles against the dynamic scheme built from the same activity.
 */
package app.theme

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DynamicColorThemeTest {
    /** The scheme the theme gives its content, called the way MainScreenContent calls it. */
    private fun themedScheme(activity: ComponentActivity): ColorScheme {
        // Stays null until the content lambda runs inside composition, so the !! on return fails
        // the test if the theme never composed its content.
        var seen: ColorScheme? = null
        val content: @Composable () -> Unit = { seen = MaterialTheme.colorScheme }
        activity.setContent {
            DynamicColorTheme.Content(false, false, composableLambdaInstance(1, true, content), currentComposer, 384)
        }
        // setContent only starts composition, so pending main-looper work is run here to set seen
        // before it is read.
        ShadowLooper.idleMainLooper()
        return seen!!
    }

    @Test
    @Config(qualifiers = "night")
    fun darkModeGivesTheDarkDynamicScheme() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val scheme = themedScheme(activity)
        val dark = dynamicDarkColorScheme(activity)
        // The background must differ from the light scheme's, so a theme that ignores the night
        // qualifier cannot pass.
        assertNotEquals(dynamicLightColorScheme(activity).background, scheme.background)
        assertEquals(dark.primary, scheme.primary)
        assertEquals(dark.background, scheme.background)
        assertEquals(dark.surfaceContainer, scheme.surfaceContainer)
    }

    @Test
    fun lightModeGivesTheLightDynamicScheme() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val scheme = themedScheme(activity)
        val light = dynamicLightColorScheme(activity)
        // Without a night qualifier the configuration is not night mode, so the light scheme is
        // expected.
        assertEquals(light.primary, scheme.primary)
        assertEquals(light.background, scheme.background)
        assertEquals(light.surfaceContainer, scheme.surfaceContainer)
    }
}
