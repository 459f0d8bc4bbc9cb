package app.widget

import app.db.n0_2

/**
 * Single-argument lambda bodies; [kind] selects the body.
 */
class ListItemsLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val flag: Boolean,
) : r7.c_2 {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val items = first as ArrayList<*>
                val widget = second as ScheduleWidget
                val listScope = p1 as l4.g_2
                // Every entry gets the same key, Long.MIN_VALUE; any stable per-item key would
                // have to be supplied here.
                val itemKey: Long? = Long.MIN_VALUE
                val size = items.size
                val renderer = ListItemRenderer(items, widget, flag)
                val itemContent = g1.f_2(-211053950, renderer, true)
                // One lazy list entry per remaining course.
                for (index in 0 until size) {
                    val indexedContent = l4.f_2(itemContent, index)
                    val entryContent = g1.f_2(499182208, indexedContent, true)
                    listScope.a.add(d7.k_2(itemKey, entryContent))
                }
                d7.b0_2.a
            }
            1 -> {
                val controller = first as h6.f_2
                val onDraw = second as r7.e_2
                val drawScope = p1 as t1.e_2
                val canvas = drawScope.W().v()
                // The canvas is saved before clipping to the draw area and restored after onDraw,
                // so the clip does not carry over to the pointer drawn next.
                canvas.w()
                canvas.J(0.0f, 0.0f, q1.e_2.d(drawScope.c()), q1.e_2.b(drawScope.c()), 1)
                val size = drawScope.c()
                onDraw.invoke(canvas, q1.e_2(size))
                canvas.L()
                val position = (controller.d.getValue() as q1.b_2).a
                val radius = drawScope.V(controller.k)
                val paint = controller.l
                // The pointer circle is drawn only when flag is set, at the controller's current
                // position.
                if (flag) {
                    canvas.N(radius, position, paint)
                }
                controller.o.g()
                d7.b0_2.a
            }
            else -> n0_2.o(first as n0_2, second as s6.f_2, flag, p1 as h7.c_2)
        }
    }
}
