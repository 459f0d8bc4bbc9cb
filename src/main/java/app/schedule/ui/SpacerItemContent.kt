/*
 * Renders an empty vertical gap 32 dp taller than spacerHeight, read as dp; for example, 16f
 * yields a 48 dp spacer.
 */
package app.schedule.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class SpacerItemContent(
    private val spacerHeight: Float
) {
    @Composable
    fun Content() {
        Spacer(modifier = Modifier.height((spacerHeight + 32).dp))
    }
}
