package app.widget

import android.content.Context
import app.db.h0_2
import app.ui2.v9_2

/**
 * Composable lambda bodies: the "no classes" message of the widget, and a row of
 * option items; [kind] selects the body.
 */
class NoClassesLambda : r7.e_2 {
    val kind: Int
    val first: Any?
    val flag: Boolean
    val second: Any?

    constructor(state: u0.l_2, enabled: Boolean, focusTarget: p1.i_2) {
        kind = 1
        first = state
        flag = enabled
        second = focusTarget
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val context = first as Context
                val dateText = second as String
                val composer = p1 as y0.o_2
                val changed = p2 as Int
                // Bits 0 and 1 of the change mask: 2 means the parameters are unchanged and the
                // body may be skipped.
                val shouldCompose = (changed and 3) != 2
                val skipBit = changed and 1
                val composerImpl = composer as y0.s_2
                if (composerImpl.N(skipBit, shouldCompose)) {
                    // Today's days get a fixed message; any other day gets the template filled
                    // with the date text.
                    val message: String = if (flag) context.getString(com.star.schedule.R.string.widget_no_classes_today)
                    else context.getString(com.star.schedule.R.string.widget_no_classes_template, dateText)
                    val textColor = (composerImpl.j(h4.e_2.e) as p4.a_2).v
                    val textSize = c5.d0_2.E(16)
                    val fontSize = f3.o_2(textSize)
                    s0.b_2.a(message, null, t4.e_2(textColor, fontSize, null, 124), 0, composerImpl, 0, 10)
                } else {
                    composerImpl.Q()
                }
                d7.b0_2.a
            }
            else -> {
                val state = first as u0.l_2
                val focusTarget = second as p1.i_2
                val composer = p1 as y0.o_2
                val changed = p2 as Int
                val options = v9_2.j
                val shouldCompose = (changed and 3) != 2
                val skipBit = changed and 1
                val composerImpl = composer as y0.s_2
                if (composerImpl.N(skipBit, shouldCompose)) {
                    val count = options.b
                    for (index in 0 until count) {
                        val option = options.c(index)
                        // The semantics block for each option is cached per index and rebuilt only
                        // when the index compared at that slot changes.
                        val indexChanged = composerImpl.d(index)
                        var semantics = composerImpl.K()
                        if (indexChanged || semantics === y0.n_2.a) {
                            semantics = h0_2(index, 3)
                            composerImpl.i0(semantics)
                        }
                        val semanticsBlock = semantics as r7.c_2
                        v9_2.d(q2.n_2.c(k1.n_2.a, false, semanticsBlock), state, option, flag, focusTarget, composerImpl, 0)
                    }
                } else {
                    composerImpl.Q()
                }
                d7.b0_2.a
            }
        }
    }

    /**
     * This sets kind 0; the other constructor sets kind 1. The fields each branch reads must match
     * the constructor that set its kind.
     */
    constructor(isToday: Boolean, context: Context, dateText: String) {
        kind = 0
        flag = isToday
        first = context
        second = dateText
    }
}
