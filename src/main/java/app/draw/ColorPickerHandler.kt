/*
 * Two-argument callback whose kind picks its job. Kind 0 treats the first argument as a pointer
 * change and selects the color at its position. Other kinds treat it as a Canvas and draw two
 * circles.
 */
package app.draw

import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.input.pointer.PointerInputChange

class ColorPickerHandler(private val controller: SheetState, private val kind: Int) : Function2<Any, Any, Unit> {
	override operator fun invoke(p1: Any, p2: Any) {
		when (kind) {
			0 -> {
				controller.selectByPosition(
					(p1 as PointerInputChange).position, true
                )
				return Unit
			}
			else -> {
				// draws the wheel and its overlay as two circles filling the canvas
				val size = controller.canvasSize
				val center = size.center
				// Half the shorter side, so a 200 by 100 canvas gives radius 50 and the circles
				// fit inside it.
				val f = size.minDimension * 0.5f
				wheelBrush.applyTo(size, wheelPaint, 1f)
				overlayBrush.applyTo(size, overlayPaint, 1f)
				(p1 as Canvas).drawCircle(center, f, wheelPaint)
				p1.drawCircle(center, f, overlayPaint)
				return Unit
			}
		}
	}
}
