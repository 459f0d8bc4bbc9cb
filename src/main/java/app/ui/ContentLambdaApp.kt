/*
 * Composes a date picker's confirm button as a composable lambda taking a Composer and a changed
 * mask. It decides from the mask whether to run or to skip the group. When running, it keeps the
 * click handler in a remembered slot keyed on the DatePickerState and passes it to a text button.
 * first carries the picker state, and second and third two mutable states the click handler
 * receives.
 */
package app.ui

import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.schedule.ui.ComposeSlot

/**
 * The app's bodies of the merged ContentLambda, moved here because that class's library bodies
 * need library code that is private: the date picker's confirm button (id 7; the web page's top
 * bar, id 1, is ContentLambdaWeb).
 */
class ContentLambdaApp(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    // Selects which body invoke runs.
    val id: Int,
) : (Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The when has only an else branch, so every id runs this body.
        when (id) {
            else -> {
                val state = first as DatePickerState
                val firstState = second as MutableState<Any?>
                val secondState = third as MutableState<Any?>
                val composer = p1 as Composer
                val changed = p2 as Int
                // With the mask 2, or 6, the low two bits equal 2 and this is false. With the mask
                // 0 or 1 it is true.
                val shouldCompose = (changed and 3) != 2
                val changedBit = changed and 1
                val composerImpl = composer
                if (composerImpl.shouldExecute(shouldCompose, changedBit)) {
                    // changed(state) also records the state, so the next composition can compare
                    // against it.
                    val stateChanged = composerImpl.changed(state)
                    var onClick = composerImpl.rememberedValue()
                    // The click lambda is kept in a slot. It is rebuilt only when state changes or
                    // the slot is still empty, so firstState and secondState changes alone do not
                    // replace it.
                    if (stateChanged || onClick === Composer.Empty) {
                        onClick = a0.DatePickerConfirmClick(state, firstState, secondState, 6)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    // The numeric flags and ComposeSlot(13) are passed through exactly as given.
                    app.ui2.Material3Calls.textButton(onClick as () -> Unit, null, false, null, null, null, ComposeSlot(13), composerImpl,
                            805306368, 510)
                } else {
                    // Skipping keeps the button from the previous composition unchanged.
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
