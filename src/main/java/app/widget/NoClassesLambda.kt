
/*
 * Runs two composable bodies through one Function2, chosen by kind from the constructor used. Kind
 * 0 is built by ClassListContent when every course of a day has ended. It shows a message in
 * Glance text coloured onSurfaceVariant: a fixed string for today, otherwise a template filled
 * with the date text. Kind 1 emits one ClockText per ExtraHours entry, each with a traversal index
 * taken from its position. Both read the change mask from p2 and skip when the composer allows it.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package app.widget

import android.content.Context
import androidx.compose.material3.AnalogTimePickerState
import androidx.compose.material3.ClockText
import androidx.compose.material3.ExtraHours
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.sp
import androidx.glance.LocalColors
import androidx.glance.color.ColorProviders
import androidx.glance.text.TextStyle

/**
 * Composable lambda bodies: the "no classes" message of the widget, and a row of
 * option items; [kind] selects the body.
 */
class NoClassesLambda : Function2<Any?, Any?, Any?> {
    /**
     * first holds the context in kind 0 and the picker state in kind 1; second holds the date text
     * or the focus manager; flag holds isToday or enabled.
     */
    val kind: Int
    val first: Any?
    val flag: Boolean
    val second: Any?

    constructor(state: AnalogTimePickerState, enabled: Boolean, focusTarget: FocusManager) {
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
                val shouldCompose = (changed and 3) != 2
                val skipBit = changed and 1
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(shouldCompose, skipBit)) {
                    // The string resource is chosen by flag, and only the template receives the
                    // date text.
                    val message: String = if (flag) context.getString(com.star.schedule.R.string.widget_no_classes_today)
                    else context.getString(com.star.schedule.R.string.widget_no_classes_template, dateText)
                    val textColor = (composerImpl.consume(LocalColors) as ColorProviders).onSurfaceVariant
                    val textSize = 16.sp
                    val fontSize = textSize
                    // Only the colour and a 16 sp size are set; the font weight is left null.
                    s0.WidgetTextAndIcons.text(message, null, TextStyle(color = textColor, fontSize = fontSize, fontWeight = null), 0, composerImpl, 0, 10)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                val state = first as AnalogTimePickerState
                val focusTarget = second as FocusManager
                val composer = p1 as Composer
                val changed = p2 as Int
                val options = ExtraHours
                val shouldCompose = (changed and 3) != 2
                val skipBit = changed and 1
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(shouldCompose, skipBit)) {
                    val count = options.size
                    for (index in 0 until count) {
                        val option = options[index]
                        // Remembered values inside the loop are matched by position, so the i-th
                        // pass reuses the i-th stored semantics block and rebuilds it when its
                        // index changes. The traversal index is 12 plus the position, so entries
                        // 0, 1 and 2 get 12, 13 and 14.
                        val indexChanged = composerImpl.changed(index)
                        var semantics = composerImpl.rememberedValue()
                        if (indexChanged || semantics === Composer.Empty) {
                            semantics = { receiver: SemanticsPropertyReceiver -> receiver.traversalIndex = 12 + index.toFloat() }
                            composerImpl.updateRememberedValue(semantics)
                        }
                        val semanticsBlock = semantics as (SemanticsPropertyReceiver) -> Unit
                        // Each ClockText gets the shared picker state, the focus manager and flag,
                        // plus this entry's own semantics.
                        composed(composerImpl, 0) { ClockText(Modifier.semantics(false, semanticsBlock), state, option, flag, focusTarget) }
                    }
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
        }
    }

    /**
     * Kind 0 constructor. The dateText value is read only when isToday is false.
     */
    constructor(isToday: Boolean, context: Context, dateText: String) {
        kind = 0
        flag = isToday
        first = context
        second = dateText
    }
}
