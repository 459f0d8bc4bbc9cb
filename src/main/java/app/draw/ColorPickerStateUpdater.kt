/*
 * One-argument callback over two shared state holders, with its behaviour chosen by kind. Kind 0
 * reads the holders as the wheel's center and radius and returns a color paired with the matching
 * point. Every other kind writes a string, or null for kinds 1 to 3, into the first holder, clears
 * the second, and returns Unit.
 */
package app.draw

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class ColorPickerStateUpdater(
    private val centerState: MutableState<Any?>,
    private val radiusState: MutableState<Any?>,
    private val kind: Int
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            // keeps only the digits of the input
            15, 21 -> {
                val newValue = p1 as String
                val n = StringBuilder()
                newValue.toCharArray().let { array ->
                    array.indices.forEach {
                        // For example, "a1b2" is stored as "12".
                        if (Character.isDigit(array[it])) {
                            n.append(array[it])
                        }
                    }
                }
                centerState.value = n.toString()
                radiusState.value = ""
            }

            // maps a position to a hue/saturation color and the matching point clamped to the wheel
            0 -> {
                val pan = (p1 as Offset) - (centerState.value as Offset)
                val atan2 = atan2(
                    pan.y,
                    pan.x
                )
                // A point straight above the center gives atan2 of -π/2, so hue is (90 + 360) %
                // 360 = 90.
                val hue = (-atan2 * (180f / PI.toFloat()) + 360f) % 360f
                val radius = pan.x * pan.x + pan.y *
                        pan.y
                // Saturation is distance divided by radius, capped at 1. With radius 100, a point
                // 150 away gives 1 and is pulled back to the rim.
                val fraction0To1 = sqrt(radius).div((radiusState.value as Number).toFloat()).coerceAtMost(1f)
                val newRad = fraction0To1 * (radiusState.value as Number).toFloat()
                val gPos = Offset(
                    cos(atan2) * newRad, sin(atan2) * newRad
                ) + (centerState.value as Offset)
                return try {
                    Pair(
                        Color.hsv(hue, fraction0To1, 1f), gPos
                    )
                } catch (e: IllegalArgumentException) {
                    Pair(
                        Color.hsv(0f, 0f, 0f), gPos
                    )
                }
            }

            1, 2, 3 -> {
                centerState.value = null
                radiusState.value = ""
            }

            else -> {
                centerState.value = p1 as String
                radiusState.value = ""
            }
        }
        return Unit
    }
}
