package app.widget

import android.content.Context
import com.star.schedule.R
import y0.r2_2

/**
 * caseId comes from argument order: owner-first builds the two-column row, data-first builds the
 * full body.
 */
class WidgetBodyLambda : (Any?, Any?, Any?) -> Any? {
    val caseId: Int
    val owner: ScheduleWidgetUi
    val context: Context
    val data: WidgetCourseData

    constructor(owner: ScheduleWidgetUi, context: Context, data: WidgetCourseData) {
        caseId = 1
        this.owner = owner
        this.context = context
        this.data = data
    }

    constructor(data: WidgetCourseData, context: Context, owner: ScheduleWidgetUi) {
        caseId = 0
        this.data = data
        this.context = context
        this.owner = owner
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (caseId) {
            0 -> {
                val composer = p2 as y0.o_2
                val item = data
                val todayEmpty = item.today.courses.isEmpty()
                val fillDimension = u4.c_2.a
                val baseModifier = h4.i_2.a
                val ctx = context
                // The empty view appears only when both today and tomorrow have no courses; one
                // non-empty day shows both columns.
                if (todayEmpty && item.tomorrow.courses.isEmpty()) {
                    val composerImpl = composer as y0.s_2
                    composerImpl.X(1609482426)
                    val boxModifier = e9.g_2.c0(baseModifier).c(q4.k_2(fillDimension))
                    val emptyContent = g1.g_2.d(-1038950388, WidgetEmptyLambda(0, ctx), composerImpl)
                    e7.k_2.b(boxModifier, q4.c_2.e, emptyContent, composerImpl, 384, 0)
                    composerImpl.p(false)
                } else {
                    val composerImpl = composer as y0.s_2
                    composerImpl.X(1610069690)
                    val listModifier = e9.g_2.d0(baseModifier).c(q4.k_2(fillDimension))
                    d6.f_2.h(
                        listModifier,
                        g1.g_2.d(1579809629, WidgetBodyLambda(owner, ctx, item), composerImpl),
                        composerImpl,
                        3072
                    )
                    composerImpl.p(false)
                }
                // The update label is drawn after either branch, so it appears even when there are
                // no courses.
                val updateText = ctx.getString(R.string.widget_update_time_label, item.updateTime)
                val textModifier = e9.g_2.d0(c5.d0_2.O(baseModifier, 0f, 8f, 0f, 0f, 13))
                val colorsLocal: r2_2 = h4.e_2.e
                val textColor = ((composer as y0.s_2).j(colorsLocal) as p4.a_2).v
                val fontSize = c5.d0_2.E(11)
                val textSize = f3.o_2(fontSize)
                s0.b_2.a(updateText, textModifier, t4.e_2(textColor, textSize, null, 124), 0, composer, 0, 8)
            }

            else -> {
                val composer = p2 as y0.o_2
                val todayLabel = context.getString(R.string.widget_today)
                val today = data.today
                val fillDimension = u4.c_2.a
                val todayWidth = e9.g_2.b0(q4.p_2(fillDimension))
                // Each column gets a 6 padding on its inner side, giving 12 between today and
                // tomorrow.
                val gap = 6f
                val todayModifier = c5.d0_2.O(todayWidth, 0f, 0f, gap, 0f, 11)
                // Today passes true and tomorrow false as the third argument, so daySection can
                // tell the two columns apart.
                owner.daySection(todayLabel, today, true, todayModifier, composer, 33152)
                val tomorrowLabel = context.getString(R.string.widget_tomorrow)
                owner.daySection(
                    tomorrowLabel,
                    data.tomorrow,
                    false,
                    c5.d0_2.O(e9.g_2.b0(q4.p_2(fillDimension)), gap, 0f, 0f, 0f, 14),
                    composer,
                    33152
                )
            }
        }
        return Unit
    }
}
