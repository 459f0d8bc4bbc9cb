/*
 * Draws a rotated handle image on top of a node's content. invoke first draws the content, then
 * shifts the origin right by radius and turns the canvas 45 degrees about the shifted origin. The
 * image is drawn there with the given colour filter.
 */
package app.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.drawscope.withTransform

/** The cursor handle's draw step (DatabaseQuery kind 0): the content, then the handle image turned 45°. */
@Suppress("UNUSED_PARAMETER")
class DrawCommand(private val radius: Float, private val image: ImageBitmap, private val colorFilter: ColorFilter, kind: Int) :
    (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        // The content is drawn first, so the handle image lies above it.
        scope.drawContent()
        scope.withTransform({
            // For a radius of 12, the image's top-left corner sits at (12, 0) of the node, and the
            // 45-degree turn pivots on that corner.
            translate(left = radius)
            rotate(degrees = 45f, pivot = Offset.Zero)
        }) {
            drawImage(image = image, colorFilter = colorFilter)
        }
    }
}
