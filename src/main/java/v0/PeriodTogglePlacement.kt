/*
 * Acts as the placement block for one measured child. It moves the child back by gap pixels on one
 * axis so its enlarged bounds reach over the neighbour's edge.
 */
package v0

import androidx.compose.ui.layout.Placeable

/**
 * Placement of a child measured [gap] px larger on both sides (material3 time picker's period toggle, so
 * neighbouring outlines overlap): mode 1 shifts it left by the gap, mode 0 up by the gap.
 */
class PeriodTogglePlacement(private val gap: Int, private val mode: Int, private val placeable: Placeable) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) = with(scope) {
        // Any mode other than 1 takes the vertical shift.
        if (mode == 1) placeable.place(-gap, 0) else placeable.place(0, -gap)
    }
}
