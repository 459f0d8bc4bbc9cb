/*
 * Runs one of three single-argument bodies chosen by kind. Kind 0 fills a Glance lazy list with
 * one item per course, rendered by ListItemRenderer. Kind 1 draws a colour-picker wheel on a
 * clipped canvas and, when flag is set, a circle at the selected point. Any other kind forwards to
 * ScheduleRepository.saveLessonTime with p1 as the continuation and returns its result.
 */
package app.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.glance.appwidget.lazy.LazyItemScope
import androidx.glance.appwidget.lazy.LazyListScope
import app.db.LessonTime
import app.db.ScheduleRepository
import app.schedule.ui.compiled
import com.github.skydoves.colorpicker.compose.ColorPickerController
import kotlin.coroutines.Continuation

/**
 * Single-argument lambda bodies; [kind] selects the body.
 */
@Suppress("UNCHECKED_CAST", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
class ListItemsLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val flag: Boolean,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val items = first as ArrayList<*>
                val widget = second as ScheduleWidget
                val listScope = p1 as LazyListScope
                // The id lambda ignores the index and returns Long.MIN_VALUE for every item.
                val itemKey: Long? = Long.MIN_VALUE
                val size = items.size
                // The renderer indexes into the same list, so entry i shows items[i] and only
                // index 0 is marked as first.
                val renderer = ListItemRenderer(items, widget, flag)
                val itemContent = composableLambdaInstance(-211053950, true, renderer)
                // One lazy list entry per remaining course.
                listScope.items(size, { itemKey!! }, compiled<@Composable LazyItemScope.(Int) -> Unit>(itemContent))
                Unit
            }
            1 -> {
                val controller = first as ColorPickerController
                val onDraw = second as Function2<Any?, Any?, Any?>
                val drawScope = p1 as DrawScope
                val canvas = drawScope.drawContext.canvas
                // Save, clip and restore bracket onDraw so its drawing stays inside the draw area;
                // the selection circle drawn after the restore is not clipped.
                canvas.save()
                canvas.clipRect(0.0f, 0.0f, drawScope.size.width, drawScope.size.height, ClipOp.Intersect)
                val size = drawScope.size
                onDraw.invoke(canvas, size)
                canvas.restore()
                val position = controller.selectedPoint.value
                val radius = with(drawScope) { controller.wheelRadius.toPx() }
                val paint = controller.wheelPaint
                if (flag) {
                    canvas.drawCircle(position, radius, paint)
                }
                // The value is discarded. If reviseTick is snapshot state, this read makes the
                // drawing observe its changes.
                controller.reviseTick.intValue
                Unit
            }
            else -> ScheduleRepository.saveLessonTime(first as ScheduleRepository, second as LessonTime, flag, p1 as Continuation<Any?>)
        }
    }
}
