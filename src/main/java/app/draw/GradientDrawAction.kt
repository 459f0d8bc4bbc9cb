/*
 * A draw callback that renders the image held in a shared reference. Over it, it draws a track
 * shaded with a horizontal gradient and a circle whose horizontal position follows a fraction read
 * from the controller. Nothing is drawn while the reference holds null. The colour list and the
 * fraction both come from DispatchFunction calls on the controller at draw time, so each redraw
 * uses their current values.
 */
package app.draw

import androidx.compose.runtime.MutableState
import common.ListOf
import drawing.DrawingScope
import app.schedule.export.DispatchFunction
import graphics.Gradients
import graphics.Image
import graphics.PaintStyle
import graphics.ShaderPaint
import images.ImageSizes
import kotlin.jvm.internal.Ref
import math.MathUtils

// Draws the image, a horizontal gradient track over it and a circle at the controller's position.
internal class GradientDrawAction(private val bitmap: Ref.ObjectRef<Any?>, private val controller: SheetState, private val paint: ShaderPaint, private val colors: DispatchFunction, private val center: Float, private val offset: DispatchFunction, private val radius: Float, color: Long, thickness: Float, private val gradientStyle: PaintStyle, private val isInitialized: MutableState<Boolean>) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val drawScope = value as DrawingScope
        val canvas = drawScope.drawContext().canvas()

        val imageBitmap = bitmap.element as Image?
        if (imageBitmap != null) {
            val intSize = ImageSizes.sizeOf(imageBitmap)
            // The image is drawn first at offset 0, so the track and the circle paint over it.
            canvas.drawImage(imageBitmap, 0L, DrawDefaults.imagePaint)

            // Height is the lower 32 bits of the packed size and width the upper 32. The baseline
            // is the vertical middle, so a 200×40 image gives a baseline of 20.
            val size = intSize and 0xffffffffL
            val baseline = size.toInt() * 0.5f

            val listColors = colors.invoke(controller) as List<*>
            // The gradient spans from x = 0 to the image width along the baseline, so the colours
            // stretch across the full track.
            val offsetStart = ListOf.offset(0f, baseline)
            val endOffset = ListOf.offset((intSize shr 32).toInt().toFloat(), baseline)

            // Apply gradient color horizontally.
            val gradient = Gradients.linear(offsetStart, endOffset, listColors)
            paint.applyShader(gradient)

            DrawDefaults.drawTrack(canvas, ImageSizes.sizeOf(imageBitmap), center, paint)

            // Clamp the value to 0..1 and place it along the width.
            val p = MathUtils.clamp((offset.invoke(controller) as Number).toFloat(), 0f, 1f) * (intSize shr 32).toInt().toFloat()
            val loop = ListOf.offset(p, baseline)
            canvas.drawCircle(radius, loop, gradientStyle)
        }
    }
}
