/*
 * Composes a web page's top bar as a composable lambda taking a Composer and a changed mask. For
 * id 1 it casts the three captures to a title state, the WebActivity and an action state. It wraps
 * three content lambdas built from them through rememberComposableLambda, each with its own fixed
 * key, and passes them to topAppBar. Any other id composes nothing.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.screens.InfoCardContent
import app.screens.SettingsLambda
import app.screens.WebScreenContent
import com.star.schedule.WebActivity

/**
 * The web page's top bar (id 1) of the merged ContentLambda, moved here because that class's
 * library bodies need library code that is private.
 */
class ContentLambdaWeb(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    // Selects which body invoke runs.
    val id: Int,
) : (Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (id) {
            1 -> {
                // The order of the captures is fixed: the title state, the activity, then the
                // action state.
                val titleState = first as MutableState<Any?>
                val activity = second as WebActivity
                val actionState = third as MutableState<Any?>
                val composer = p1 as Composer
                val changed = p2 as Int
                // This skip pattern repeats in several bodies. Composition is skipped only when
                // the low two bits of changed equal 2, and the low bit goes to N as well.
                val shouldCompose = (changed and 3) != 2
                val changedBit = changed and 1
                val composerImpl = composer
                if (composerImpl.shouldExecute(shouldCompose, changedBit)) {
                    // Each rememberComposableLambda call has its own constant key, so each slot is
                    // remembered separately. SettingsLambda gets the title state, WebScreenContent
                    // the activity and InfoCardContent the action state.
                    app.ui2.TopAppBarCall.topAppBar(g1.ComposableLambdaRemember.rememberComposableLambda(603349014, SettingsLambda(titleState, 1), composerImpl), null,
                            g1.ComposableLambdaRemember.rememberComposableLambda(-1166122600, WebScreenContent(activity, 2), composerImpl),
                            g1.ComposableLambdaRemember.rememberComposableLambda(984570881, InfoCardContent(actionState, 0), composerImpl), 0.0f, null, null, null,
                            composerImpl, 3462, 498)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
        }
        // Ids other than 1 return without emitting anything into the composition.
        return Unit
    }
}
