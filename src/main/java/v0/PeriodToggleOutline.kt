/*
 * Both widths are one dp, so the outline is equally thick either way.
 */
package v0

import androidx.compose.ui.unit.dp

/** The period toggle's outline width (material3 time picker tokens), horizontal and vertical. */
object PeriodToggleOutline {
    val horizontalWidth = 1.dp
    val verticalWidth = 1.dp
}
