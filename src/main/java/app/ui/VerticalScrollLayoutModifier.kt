/*
 * A layout node that lets a text field scroll vertically. It measures the child at its full
 * height, clamps the field's own height to the incoming limit, and hands the child, the clamped
 * height and itself to VerticalScrollPlacement for placement.
 */
package app.ui

import app.layout.MeasureResult
import app.layout.MeasureScope
import app.layout.Measurable
import app.layout.ModifierNode
import app.text.TransformedText
import app.unit.Constraints

data class VerticalScrollLayoutModifier(
    val scrollerPosition: ScrollerPosition,
    val cursorOffset: Int,
    val transformedText: TransformedText,
    val textLayoutResultProvider: () -> Any?,
) : ModifierNode {

    override fun measure(
        measureScope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        /**
         * Measure with an unbounded height, then clamp the layout height to the incoming maximum.
         */
        val placeable = measurable.measure(constraints.copy(maxHeight = Int.MAX_VALUE))
        // For example, a child measured 900 tall under a maximum of 300 gets a layout height of
        // 300.
        val layoutHeight = minOf(placeable.height, constraints.maxHeight)
        // Width is not clamped and is taken unchanged from the measured child.
        val layoutWidth = placeable.width

        return measureScope.layout(
            layoutWidth,
            layoutHeight,
            emptyMap(),
            VerticalScrollPlacement(this, placeable, layoutHeight)
        )
    }
}
