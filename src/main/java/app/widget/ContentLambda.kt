package app.widget

import app.ui2.b9_2
import app.ui2.e9_2
import app.ui2.t0_2
import app.ui2.v0_2

/**
 * Composable lambda bodies taking a composer and a change mask; [kind] selects the body.
 */
class ContentLambda : r7.e_2 {
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val flag: Boolean
    val fourth: Any?

    constructor(widget: ScheduleWidget, title: String, dayCourses: DayCourses, isToday: Boolean, modifier: h4.k_2, changed: Int) {
        kind = 0
        first = widget
        second = title
        third = dayCourses
        flag = isToday
        fourth = modifier
    }

    /**
     * Each branch casts its fields back to the types stored by its own constructor, so kind and
     * constructor must match.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val widget = first as ScheduleWidget
                val title = second as String
                val dayCourses = third as DayCourses
                val modifier = fourth as h4.k_2
                val composer = p1 as y0.o_2
                // Kinds 0 and 1 ignore the incoming change mask and pass a fixed value built by A.
                val changed = y0.b_2.A(33153)
                widget.classList(title, dayCourses, flag, modifier, composer, changed)
            }
            1 -> {
                val modifier = first as k1.q_2
                val controller = second as h6.f_2
                val onDraw = third as r7.c_2
                val color = fourth as r1.r_2
                val composer = p1 as y0.o_2
                val changed = y0.b_2.A(49)
                e9.g_2.F(modifier, controller, flag, onDraw, color, composer, changed)
            }
            2 -> {
                val onClick = first as r7.a_2
                val modifier = third as k1.q_2
                val icon = fourth as w1.f_2
                val description = second as String
                val composer = p1 as y0.o_2
                val changed = p2 as Int
                // Bits 0 and 1 of the mask: a value of 2 means the composer parameter is unchanged
                // and composition may be skipped.
                val shouldCompose = (changed and 3) != 2
                val skipBit = changed and 1
                val composerImpl = composer as y0.s_2
                if (composerImpl.N(skipBit, shouldCompose)) {
                    val iconContent = g1.g_2.d(-1301085432, SlotContent(15, icon, description), composerImpl)
                    t0_2.g(onClick, modifier, flag, null, null, iconContent, composerImpl, 1572864, 56)
                } else {
                    composerImpl.Q()
                }
                return d7.b0_2.a
            }
            else -> {
                val colors = first as b9_2
                val options = second as k.x_2
                val state = third as u0.l_2
                val focusTarget = fourth as p1.i_2
                val composer = p1 as y0.o_2
                val changed = p2 as Int
                val shouldCompose = (changed and 3) != 2
                val skipBit = changed and 1
                val composerImpl = composer as y0.s_2
                if (composerImpl.N(skipBit, shouldCompose)) {
                    val contentColorLocal = v0_2.a
                    val color = colors.f
                    y0.b_2.a(
                        contentColorLocal.a(r1.r_2(color)),
                        g1.g_2.d(-596940007, e9_2(options, state, flag, focusTarget), composerImpl),
                        composerImpl, 56,
                    )
                } else {
                    composerImpl.Q()
                }
                return d7.b0_2.a
            }
        }
        // This return is reached only by kinds 0 and 1.
        return d7.b0_2.a
    }

    /**
     * The changed parameter is not stored and kind 1 builds its own mask. The same holds for the
     * kind 0 constructor.
     */
    constructor(modifier: k1.q_2, controller: h6.f_2, showPointer: Boolean, onDraw: r7.c_2, color: r1.r_2, changed: Int) {
        kind = 1
        first = modifier
        second = controller
        flag = showPointer
        third = onDraw
        fourth = color
    }

    constructor(onClick: r7.a_2, modifier: k1.q_2, enabled: Boolean, icon: w1.f_2, description: String) {
        kind = 2
        first = onClick
        third = modifier
        flag = enabled
        fourth = icon
        second = description
    }

    constructor(colors: b9_2, options: k.x_2, state: u0.l_2, enabled: Boolean, focusTarget: p1.i_2) {
        kind = 3
        first = colors
        second = options
        third = state
        flag = enabled
        fourth = focusTarget
    }
}
