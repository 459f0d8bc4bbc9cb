/*
 * Fades a float Animatable with a fixed 350 ms tween that starts after the given delay: kind 0
 * drives it up to 1, and any other kind drives it down to 0, suspending until the tween finishes.
 */
package app.schedule.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

internal class FadeAnimationCoroutine(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val delayMillis: Int,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> animatable.animateTo(1.0f, tween(durationMillis = 350, delayMillis = delayMillis))
            else -> animatable.animateTo(0.0f, tween(durationMillis = 350, delayMillis = delayMillis))
        }
    }
}
