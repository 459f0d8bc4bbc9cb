package app.layout

/**
 * @property dp the padding given in dp units
 */
data class PaddingDimension(val dp: f3.f_2 = f3.f_2(0f), val resourceIds: List<Int> = emptyList()) {
    operator fun plus(other: PaddingDimension): PaddingDimension {
        // Sums the dp values and joins both resource lists, so 4dp plus 8dp gives 12dp with every
        // id kept in order.
        return PaddingDimension(f3.f_2(dp.B + other.dp.B), resourceIds + other.resourceIds)
    }

    companion object {
        val ZERO = PaddingDimension()
    }
}
