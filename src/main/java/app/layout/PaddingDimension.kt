package app.layout

import androidx.compose.ui.unit.Dp

/**
 * @property dp the padding given in dp units
 */
data class PaddingDimension(val dp: Dp = Dp(0f), val resourceIds: List<Int> = emptyList()) {
    operator fun plus(other: PaddingDimension): PaddingDimension {
        // Sums the dp values and joins both resource lists, so 4dp plus 8dp gives 12dp with every
        // id kept in order.
        return PaddingDimension(Dp(dp.value + other.dp.value), resourceIds + other.resourceIds)
    }

    companion object {
        val ZERO = PaddingDimension()
    }
}
