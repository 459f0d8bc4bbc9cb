/*
 * Runs four composable bodies through one Function2. Each constructor fixes kind and packs its
 * arguments into first, second, third, fourth and flag. Kind 0 forwards a day section to
 * ScheduleWidget.daySection, kind 1 calls HsvColorPicker, kind 2 builds an icon button, and kind 3
 * shows clock-face numbers with the dial's unselected content colour provided as
 * LocalContentColor. p1 is the composer in every kind; only kinds 2 and 3 read the change mask in
 * p2 and can skip.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package app.widget

import androidx.collection.IntList
import androidx.compose.material3.AnalogTimePickerState
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.TimePickerColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.glance.GlanceModifier
import app.ui2.ClockFaceNumbersLambda
import app.ui2.Material3Calls
import com.github.skydoves.colorpicker.compose.ColorPickerController
import com.github.skydoves.colorpicker.compose.HsvColorPicker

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

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val widget = first as ScheduleWidget
                val title = second as String
                val dayCourses = third as DayCourses
                val modifier = fourth as GlanceModifier
                val composer = p1 as Composer
                // The incoming mask is ignored; daySection gets a mask derived from a fixed
                // constant through updateChangedFlags, and this body does no skip check of its
                // own.
                val changed = updateChangedFlags(33153)
                widget.daySection(title, dayCourses, flag, modifier, composer, changed)
            }
            1 -> {
                val modifier = first as Modifier
                val controller = second as ColorPickerController
                val onDraw = third as Function1<Any?, Any?>
                val color = fourth as Color
                val composer = p1 as Composer
                val changed = updateChangedFlags(49)
                composed(composer, changed) {
                    // The stored flag is passed positionally after the draw callback, and the
                    // colour-change callback is empty.
                    HsvColorPicker(modifier, controller, null, onDraw as DrawScope.() -> Unit, flag, {}, color)
                }
            }
            2 -> {
                val onClick = first as Function0<Any?>
                val modifier = third as Modifier
                val icon = fourth as ImageVector
                val description = second as String
                val composer = p1 as Composer
                val changed = p2 as Int
                // The body skips only when the low two bits of the mask are binary 10. A mask of 2
                // makes shouldCompose false, while 0, 1 or 3 make it true.
                val shouldCompose = (changed and 3) != 2
                val skipBit = changed and 1
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(shouldCompose, skipBit)) {
                    // The icon and description reach the button only through this wrapped content;
                    // flag goes to iconButton right after the modifier.
                    val iconContent = composableLambda(composerImpl, -1301085432, true, DispatchLambda(15, icon, description))
                    Material3Calls.iconButton(onClick, modifier, flag, null, null, iconContent, composerImpl, 1572864, 56)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val colors = first as TimePickerColors
                val options = second as IntList
                val state = third as AnalogTimePickerState
                val focusTarget = fourth as FocusManager
                val composer = p1 as Composer
                val changed = p2 as Int
                val shouldCompose = (changed and 3) != 2
                val skipBit = changed and 1
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(shouldCompose, skipBit)) {
                    val contentColorLocal = LocalContentColor
                    // Numbers composed by ClockFaceNumbersLambda inherit the dial's unselected
                    // content colour through LocalContentColor unless they set their own.
                    val color = colors.clockDialUnselectedContentColor
                    val content = composableLambda(composerImpl, -596940007, true, ClockFaceNumbersLambda(options, state, flag, focusTarget))
                    composed(composerImpl, 56) {
                        CompositionLocalProvider(contentColorLocal.provides(color), content as @Composable () -> Unit)
                    }
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
        }
        // Kinds 0 and 1 fall through to here, while kinds 2 and 3 return earlier.
        return Unit
    }

    constructor(modifier: Modifier, controller: ColorPickerController, showPointer: Boolean, onDraw: Function1<Any?, Any?>, color: Color, changed: Int) {
        kind = 1
        first = modifier
        second = controller
        flag = showPointer
        third = onDraw
        fourth = color
    }

    /**
     * Slot order differs from parameter order here: the description goes to second and the
     * modifier to third.
     */
    constructor(onClick: Function0<Any?>, modifier: Modifier, enabled: Boolean, icon: ImageVector, description: String) {
        kind = 2
        first = onClick
        third = modifier
        flag = enabled
        fourth = icon
        second = description
    }

    /**
     * Kind 3 constructor. The enabled value is kept in flag and forwarded to
     * ClockFaceNumbersLambda.
     */
    constructor(colors: TimePickerColors, options: IntList, state: AnalogTimePickerState, enabled: Boolean, focusTarget: FocusManager) {
        kind = 3
        first = colors
        second = options
        third = state
        flag = enabled
        fourth = focusTarget
    }
}
