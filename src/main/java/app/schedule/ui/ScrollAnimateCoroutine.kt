/*
 * Suspending block that drives the given Animatable to a fixed target chosen by kind, using spec.
 */
package app.schedule.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D

class ScrollAnimateCoroutine(
    val animatable: Animatable<Float, AnimationVector1D>,
    val spec: AnimationSpec<Float>,
    val kind: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // Kind 0 animates back to 0, any other kind to 16
        val target = if (kind == 0) 0f else 16f
        // animateTo suspends until the value reaches the target. If it is cancelled, it throws
        // CancellationException.
        animatable.animateTo(target, spec)
    }
}
