package app.widget

import androidx.compose.runtime.Composer

/**
 * Item content of the lazy course list: renders the course at the given index.
 */
class ListItemRenderer(
    val items: ArrayList<*>,
    val widget: ScheduleWidget,
    val isToday: Boolean,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val index = p2 as Int
        val composer = p3 as Composer
        val item = items[index] as CourseItem
        // Only the first entry is marked, so that section can style the top item differently.
        val isFirst = index == 0
        widget.courseRow(item, isToday, isFirst, composer, 4096)
        return Unit
    }
}
