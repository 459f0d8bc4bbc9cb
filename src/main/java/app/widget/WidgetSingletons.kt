package app.widget

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** The widget's constant composable contents. */
object WidgetSingletons {
    /** The course row's coloured bar is an empty Box. */
    @JvmField
    val barContent: ComposableLambda = composableLambdaInstance(1193614524, false) { _: Composer, _: Int -> }
}
