/*
 * Composable trailing-icon slot: it remembers a click action that sets pickerVisible to true, then
 * shows an icon button whose clock icon, labelled with the field's label, is wrapped in a
 * remembered composable lambda.
 */
package screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Schedule
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui2.IconCall
import app.ui2.Material3Calls

/**
 * Trailing icon of a time field (kind 2: start, 3: end): a clock button that opens the field's time picker.
 */
class TimeFieldIcon(private val pickerVisible: MutableState<Any?>, private val label: String, private val kind: Int) :
    (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = p2 as Int
        // A value of 2 in the two low bits of changed lets the composer skip this body when
        // nothing else forces it to run.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            var onClick = composer.rememberedValue()
            // The click action is built only on first composition and reused after that, so it
            // keeps the pickerVisible it captured then.
            if (onClick === Composer.Empty) {
                onClick = { pickerVisible.value = true }
                composer.updateRememberedValue(onClick)
            }
            // Adding kind to the key gives the start icon and the end icon different keys; kinds 2
            // and 3 give adjacent keys.
            val icon = g1.ComposableLambdaRemember.rememberComposableLambda(-1137493470 + kind, { c: Any?, ch: Any? ->
                val iconComposer = c as Composer
                if (iconComposer.shouldExecute(((ch as Int) and 3) != 2, ch and 1)) {
                    // The field's label doubles as the icon's content description.
                    IconCall.icon(Icons.Rounded.Schedule, label, null, 0L, iconComposer, 0, 12)
                } else {
                    iconComposer.skipToGroupEnd()
                }
                Unit
            }, composer)
            @Suppress("UNCHECKED_CAST")
            Material3Calls.iconButton(onClick as () -> Unit, null, false, null, null, icon, composer, 1572864, 62)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
