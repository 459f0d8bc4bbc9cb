/*
 * Measures one child for horizontally scrollable content. The child may be measured with an
 * unbounded width, but the reported width is clamped to the incoming limit, and placement is
 * handed to ScrollPlacementLambda.
 */
package app.ui

import g2.d0_2
import g2.r0
import g2.t0_2
import g2.u0_2

data class HorizontalScrollLayoutModifier(
    val scrollerPosition: ScrollerPosition,
    val cursorOffset: Int,
    val transformedText: y2.c0_2,
    val textLayoutResultProvider: r7.a_2
) : d0_2 {

    override fun measure_3p2s80s(scope: u0_2, measurable: r0, constraints: Long): t0_2 {
        // originalConstraints keeps the caller's constraints in both branches, so the clamp below
        // uses the caller's limit and not the loosened child constraints.
        val originalConstraints: Long
        var childConstraints = constraints
        // When the content is wider than the maximum width, measure it with an unbounded width.
        if (measurable.A(f3.a_2.g(constraints)) < f3.a_2.h(constraints)) {
            originalConstraints = constraints
        } else {
            originalConstraints = constraints
            childConstraints = f3.a_2.a(originalConstraints, 0, Int.MAX_VALUE, 0, 0, 13)
        }
        val placeable: g2.e1_2 = measurable.E(childConstraints)
        // Example: if placeable.B is 500 and f3.a_2.h gives 300, the layout reports width 300
        // while the child keeps its full measured size.
        val width = Math.min(placeable.B, f3.a_2.h(originalConstraints))
        val height = placeable.L
        val placementBlock = ScrollPlacementLambda(this, scope, placeable, width, 0)
        return scope.p(width, height, e7.s_2.B, placementBlock)
    }
}
