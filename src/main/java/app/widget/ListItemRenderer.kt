package app.widget

/**
 * Item content of the lazy course list: renders the course at the given index.
 */
class ListItemRenderer(
    val items: ArrayList<*>,
    val widget: ScheduleWidget,
    val isToday: Boolean,
) : r7.g_2 {

    override fun a(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val index = p2 as Int
        val composer = p3 as y0.o_2
        val item = items[index] as CourseItem
        // Only the first entry is marked, so that section can style the top item differently.
        val isFirst = index == 0
        widget.section(item, isToday, isFirst, composer, 4096)
        return d7.b0_2.a
    }
}
