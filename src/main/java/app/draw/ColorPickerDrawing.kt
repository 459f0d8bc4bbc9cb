/*
 * Provides a shared default Paint and a rounded-rectangle helper that takes a packed size.
 */
package app.draw

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Paint

val DEFAULT_PAINT =
    Paint()

fun Canvas.drawRoundRect(size: Long,cornerRadius: Float, paint: Paint) {
        // Width is the high 32 bits of size and height the low 32 bits, each read as an Int.
        drawRoundRect(
            0f,
            0f,
            (size shr 32).toInt().toFloat(),
            (size and 0xFFFFFFFFL).toInt().toFloat(),
            cornerRadius,
            cornerRadius, paint
        )

}
