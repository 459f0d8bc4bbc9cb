/*
 * Places a spacer of height dp, then reads the state's value; reading it during composition makes
 * the caller's scope recompose when that value changes.
 */
package n

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * An outlined step of the lowered forms: a vertical gap of [dp], then the value of the next field's state.
 */
object FormFieldStep {
    @JvmStatic
    fun gapThenValue(modifier: Modifier, dp: Float, composer: Composer, state: State<*>): Any? {
        v.SpacerCalls.spacer(modifier.height(dp.dp), composer)
        return state.value
    }
}
