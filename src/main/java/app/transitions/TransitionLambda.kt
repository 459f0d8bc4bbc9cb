/*
 * Chooses the content transform for an AnimatedContent. Each time the content changes, invoke
 * reads enabled. Only a value of exactly true gives a 200 ms fade-in paired with a 200 ms
 * fade-out. Anything else, including null, swaps the content without animation.
 */
package app.transitions

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.State

/**
 * The reminder row's AnimatedContent transition (kind 13, the only kind the app builds): a short
 * cross-fade once [enabled] is true, no animation before that.
 */
class TransitionLambda(private val enabled: State<*>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        // The cast only checks the receiver's type. The scope itself is not used to build the
        // transform.
        scope as AnimatedContentTransitionScope<*>
        return if (enabled.value == true) {
            // Both fades last 200 ms and run together, so the old content fades out while the new
            // one fades in.
            fadeIn(tween(200)) togetherWith fadeOut(tween(200))
        } else {
            EnterTransition.None togetherWith ExitTransition.None
        }
    }
}
