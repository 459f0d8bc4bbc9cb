/*
 * Lets Java draw lambdas reach drawing-API members typed with value classes. Sizes, offsets and
 * colours go in and out as packed Longs and Dp values as Floats; each function unpacks its
 * arguments, calls the library member and repacks the result.
 */
@file:JvmName("ComposeBridgesKt")
@file:JvmMultifileClass

package app.ui2

import androidx.compose.material3.SliderDefaults
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawTransform
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

// Value-class members of the drawing API for the Java draw lambdas (CircleDrawer, ArcProgressDrawLambda);
// sizes, offsets and colours travel as their packed Longs, Dp values as Floats.

fun sliderTickSize(): Float = SliderDefaults.TickSize.value
/**
 * Multiplies by the density: at density 2.0, 4 dp gives 8 px, and toDp turns 8 px back into 4.
 */
fun toPx(density: Density, dp: Float): Float = with(density) { dp.dp.toPx() }
fun toDp(density: Density, px: Float): Float = with(density) { px.toDp().value }
fun colorValue(color: Any): Long = (color as Color).value.toLong()
fun drawCircle(scope: DrawScope, color: Long, radius: Float, center: Long) =
    scope.drawCircle(Color(color.toULong()), radius, Offset(center))
fun size(scope: DrawScope): Long = scope.size.packedValue
fun center(scope: DrawScope): Long = scope.center.packedValue
fun contextSize(context: DrawContext): Long = context.size.packedValue
/**
 * The order differs from DrawTransform.rotate, which takes the degrees before the pivot.
 */
fun rotate(transform: DrawTransform, pivot: Long, degrees: Float) = transform.rotate(degrees, Offset(pivot))

/** The end of an inlined withTransform: restore the canvas and the size saved before it. */
fun restoreTransform(context: DrawContext, size: Long) {
    context.canvas.restore()
    context.size = Size(size)
}

/** A circular indicator arc inside the stroke (material3's drawCircularIndicator). */
fun drawCircularIndicator(scope: DrawScope, startAngle: Float, sweep: Float, color: Long, style: Any) {
    val stroke = style as Stroke
    // The arc is inset by half the stroke width so the whole stroke stays inside the bounds. A
    // width of 100 with a 10 px stroke gives offset 5 and a 90 by 90 arc. Only the width is read,
    // so both sides of the arc follow it.
    val diameterOffset = stroke.width / 2
    val arcDimen = scope.size.width - 2 * diameterOffset
    scope.drawArc(Color(color.toULong()), startAngle, sweep, false, Offset(diameterOffset, diameterOffset), Size(arcDimen, arcDimen), style = stroke)
}
