/*
 * One-argument callback: kind 5 builds a content transform that fades the new content in while the
 * old fades out; every other kind ignores its argument and returns Unit.
 */
package p

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith

/** One-argument lambdas: kind 5 is the tab pages' AnimatedContent transition (fade), kind 7 the web view's no-op update. */
class FadeTransitionOrNoOpLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        5 -> (arg as AnimatedContentTransitionScope<*>).run { fadeIn() togetherWith fadeOut() }
        else -> Unit
    }
}
