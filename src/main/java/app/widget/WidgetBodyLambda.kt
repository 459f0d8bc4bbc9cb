/*
 * Emits a two-day schedule widget body into a Glance composition, choosing its layout by caseId,
 * which the constructor's parameter order fixes. Case 0 shows a centred empty-state box when both
 * today's and tomorrow's course lists are empty, and otherwise a full-width row. In either case it
 * then adds a small update-time caption. The row's content is a second instance made with the
 * owner-first constructor, whose case 1 places today's and tomorrow's sections side by side
 * through owner.daySection. Only the second argument is read, and it must be the active Composer.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.widget

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.LocalColors
import androidx.glance.color.ColorProviders
import androidx.glance.layout.Alignment
import androidx.glance.layout.HeightModifier
import androidx.glance.layout.WidthModifier
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.text.TextStyle
import androidx.glance.unit.Dimension
import com.star.schedule.R

class WidgetBodyLambda : (Any?, Any?, Any?) -> Any? {
    val caseId: Int
    val owner: ScheduleWidget
    val context: Context
    val data: WidgetCourseData

    /**
     * Owner-first parameter order selects case 1, the side-by-side day sections used as the row
     * content.
     */
    constructor(owner: ScheduleWidget, context: Context, data: WidgetCourseData) {
        caseId = 1
        this.owner = owner
        this.context = context
        this.data = data
    }

    /**
     * Data-first parameter order selects case 0, the whole body including the update caption.
     */
    constructor(data: WidgetCourseData, context: Context, owner: ScheduleWidget) {
        caseId = 0
        this.data = data
        this.context = context
        this.owner = owner
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (caseId) {
            0 -> {
                val composer = p2 as Composer
                val item = data
                val todayEmpty = item.today.courses.isEmpty()
                val fillDimension = Dimension.Expand
                val baseModifier = GlanceModifier
                val ctx = context
                // The empty state needs both lists to be empty. With 0 courses today and 3
                // tomorrow, the else branch still draws both sections.
                if (todayEmpty && item.tomorrow.courses.isEmpty()) {
                    val composerImpl = composer as Composer
                    // Each branch has its own replace-group key, so switching between empty and
                    // non-empty data replaces the other branch's slots instead of reusing them.
                    composerImpl.startReplaceGroup(1609482426)
                    val boxModifier = baseModifier.fillMaxSize().then(HeightModifier(fillDimension))
                    val emptyContent = composableLambda(composerImpl, -1038950388, true, MultiLambda(0, ctx))
                    e7.GlanceBox.box(boxModifier, Alignment.Center, emptyContent, composerImpl, 384, 0)
                    composerImpl.endReplaceGroup()
                } else {
                    val composerImpl = composer as Composer
                    composerImpl.startReplaceGroup(1610069690)
                    val listModifier = baseModifier.fillMaxWidth().then(HeightModifier(fillDimension))
                    // The row content is this class again, with the same owner, context and data,
                    // so case 1 renders from the same snapshot.
                    d6.GlanceRow.row(
                        listModifier,
                        composableLambda(composerImpl, 1579809629, true, WidgetBodyLambda(owner, ctx, item)),
                        composerImpl,
                        3072
                    )
                    composerImpl.endReplaceGroup()
                }
                // The caption sits after the if/else, so it also appears under the empty state.
                // updateTime fills the string resource's argument.
                val updateText = ctx.getString(R.string.widget_update_time_label, item.updateTime)
                val textModifier = baseModifier.padding(start = 0f.dp, top = 8f.dp, end = 0f.dp, bottom = 0f.dp).fillMaxWidth()
                val colorsLocal: CompositionLocal<ColorProviders> = LocalColors
                // The colour comes from the LocalColors provided to this composition, so it
                // follows the active colour scheme.
                val textColor = ((composer as Composer).consume(colorsLocal) as ColorProviders).onSurfaceVariant
                val fontSize = 11.sp
                val textSize = fontSize
                s0.WidgetTextAndIcons.text(updateText, textModifier, TextStyle(color = textColor, fontSize = textSize, fontWeight = null), 0, composer, 0, 8)
            }

            else -> {
                val composer = p2 as Composer
                val todayLabel = context.getString(R.string.widget_today)
                val today = data.today
                val fillDimension = Dimension.Expand
                val todayWidth = WidthModifier(fillDimension).fillMaxHeight()
                val gap = 6f
                // This 6 dp end padding plus the 6 dp start padding on tomorrow gives a 12 dp gap.
                // Both sections use Expand width and so split the row between them.
                val todayModifier = todayWidth.padding(start = 0f.dp, top = 0f.dp, end = gap.dp, bottom = 0f.dp)
                // The boolean is true only for today's section and false for tomorrow's.
                owner.daySection(todayLabel, today, true, todayModifier, composer, 33152)
                val tomorrowLabel = context.getString(R.string.widget_tomorrow)
                owner.daySection(
                    tomorrowLabel,
                    data.tomorrow,
                    false,
                    WidthModifier(fillDimension).fillMaxHeight().padding(start = gap.dp, top = 0f.dp, end = 0f.dp, bottom = 0f.dp),
                    composer,
                    33152
                )
            }
        }
        return Unit
    }
}
