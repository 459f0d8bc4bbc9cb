package app.draw

import androidx.compose.runtime.MutableState
import conversions.Converters
import geometry.Bounds
import geometry.PackedOffset
import layout.CoordinateMath
import layout.Coordinates
import sizing.SizeMath
import unit.PackedPosition
import unit.PackedSize
import kotlin.math.min

// Type 0 stores a new size together with the derived radius and center;
// any other type stores the parent position, the bounds and the center of those bounds.
internal class SizeStateUpdater(private val type: Int, private val sizeState: MutableState<Any?>, private val radiusState: MutableState<Any?>, private val centerState: MutableState<Any?>) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val size = value as PackedSize
                sizeState.value = PackedSize(size.packedValue)
                // Reads back the stored size. For example, width 200 and height 100 give a radius
                // of min(200, 100) * 0.5 = 50.
                val packed = (sizeState.value as PackedSize).packedValue
                // Width sits in the upper 32 bits, height in the lower 32 bits.
                radiusState.value = min((packed shr 32).toInt(), (packed and 0xffffffffL).toInt()) * 0.5f
                centerState.value = PackedOffset(SizeMath.centerOf((sizeState.value as PackedSize).packedValue))
            }
            else -> {
                val coordinates = value as Coordinates
                // Without a parent, the stored position is 0L.
                sizeState.value = PackedPosition((coordinates.parent()?.let { Converters.toPosition(it.size()) } ?: 0L))
                radiusState.value = CoordinateMath.bounds(coordinates)
                // Reads the bounds assigned just above through radiusState, so that assignment
                // must come first.
                centerState.value = PackedOffset((radiusState.value as Bounds).center())
            }
        }
    }
}
