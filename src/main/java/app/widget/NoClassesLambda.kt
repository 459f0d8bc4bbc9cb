package app.widget

import android.content.Context
import app.db.h0_2
import app.ui2.v9_2

/**
 * Composable lambda bodies: the "no classes" message of the widget, and a row of
 * option items; [kind] selects the body.
 */
class NoClassesLambda : Function2<Any?, Any?, Any?> {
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
                val composer = p1 as Composer
                val changed = p2 as Int
                // Bits 0 and 1 of the change mask: 2 means the parameters are unchanged and the
                // body may be skipped.
                val shouldCompose = (changed and 3) != 2
                val skipBit = changed and 1
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(shouldCompose, skipBit)) {
                    // Today's days get a fixed message; any other day gets the template filled
                    // with the date text.
                    val message: String = if (flag) context.getString(com.star.schedule.R.string.widget_no_classes_today)
                    else context.getString(com.star.schedule.R.string.widget_no_classes_template, dateText)
                    val textColor = (composerImpl.consume(LocalColors) as ColorProviders).v
                    val textSize = 16.sp
                    val fontSize = textSize
                    s0.b_2.a(message, null, TextStyle(color = textColor, fontSize = fontSize, fontWeight = null), 0, composerImpl, 0, 10)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                val state = first as u0.l_2
                val focusTarget = second as p1.i_2
                val composer = p1 as Composer
                val changed = p2 as Int
                val options = v9_2.j
                val shouldCompose = (changed and 3) != 2
                val skipBit = changed and 1
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(shouldCompose, skipBit)) {
                    val count = options.b
                    for (index in 0 until count) {
                        val option = options.c(index)
                        // The semantics block for each option is cached per index and rebuilt only
                        // when the index compared at that slot changes.
                        val indexChanged = composerImpl.changed(index)
                        var semantics = composerImpl.rememberedValue()
                        if (indexChanged || semantics === Composer.Empty) {
                            semantics = h0_2(index, 3)
                            composerImpl.updateRememberedValue(semantics)
                        }
                        val semanticsBlock = semantics as Function1<Any?, Any?>
                        v9_2.d(q2.n_2.c(Modifier, false, semanticsBlock), state, option, flag, focusTarget, composerImpl, 0)
                    }
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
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
