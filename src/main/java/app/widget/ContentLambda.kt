package app.widget

import app.ui2.b9_2
import app.ui2.e9_2
import app.ui2.t0_2
import app.ui2.v0_2

/**
 * Composable lambda bodies taking a composer and a change mask; [kind] selects the body.
 */
class ContentLambda : Function2<Any?, Any?, Any?> {
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val flag: Boolean
    val fourth: Any?

    constructor(widget: ScheduleWidget, title: String, dayCourses: DayCourses, isToday: Boolean, modifier: GlanceModifier, changed: Int) {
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
                val modifier = fourth as GlanceModifier
                val composer = p1 as Composer
                // Kinds 0 and 1 ignore the incoming change mask and pass a fixed value built by A.
                val changed = updateChangedFlags(33153)
                widget.classList(title, dayCourses, flag, modifier, composer, changed)
            }
            1 -> {
                val modifier = first as Modifier
                val controller = second as h6.f_2
                val onDraw = third as Function1<Any?, Any?>
                val color = fourth as r1.r_2
                val composer = p1 as Composer
                val changed = updateChangedFlags(49)
                e9.g_2.F(modifier, controller, flag, onDraw, color, composer, changed)
            }
            2 -> {
                val onClick = first as Function0<Any?>
                val modifier = third as Modifier
                val icon = fourth as w1.f_2
                val description = second as String
                val composer = p1 as Composer
                val changed = p2 as Int
                // Bits 0 and 1 of the mask: a value of 2 means the composer parameter is unchanged
                // and composition may be skipped.
                val shouldCompose = (changed and 3) != 2
                val skipBit = changed and 1
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(shouldCompose, skipBit)) {
                    val iconContent = composableLambda(composerImpl, -1301085432, true, SlotContent(15, icon, description))
                    t0_2.g(onClick, modifier, flag, null, null, iconContent, composerImpl, 1572864, 56)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val colors = first as b9_2
                val options = second as k.x_2
                val state = third as u0.l_2
                val focusTarget = fourth as p1.i_2
                val composer = p1 as Composer
                val changed = p2 as Int
                val shouldCompose = (changed and 3) != 2
                val skipBit = changed and 1
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(shouldCompose, skipBit)) {
                    val contentColorLocal = v0_2.a
                    val color = colors.f
                    y0.b_2.a(
                        contentColorLocal.a(r1.r_2(color)),
                        composableLambda(composerImpl, -596940007, true, e9_2(options, state, flag, focusTarget)),
                        composerImpl, 56,
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
        }
        // This return is reached only by kinds 0 and 1.
        return Unit
    }

    /**
     * The changed parameter is not stored and kind 1 builds its own mask. The same holds for the
     * kind 0 constructor.
     */
    constructor(modifier: Modifier, controller: h6.f_2, showPointer: Boolean, onDraw: Function1<Any?, Any?>, color: r1.r_2, changed: Int) {
        kind = 1
        first = modifier
        second = controller
        flag = showPointer
        third = onDraw
        fourth = color
    }

    constructor(onClick: Function0<Any?>, modifier: Modifier, enabled: Boolean, icon: w1.f_2, description: String) {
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
