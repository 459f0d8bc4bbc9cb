/*
 * A coroutine body that keeps an Animatable offset in step with a State holding an Offset,
 * collecting each new position through snapshotFlow.
 */
package a0

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.SpringSpec
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The magnifier's LaunchedEffect: follows the target position, animating along a line and jumping
 * when the line changes or a position is unspecified.
 */
@Suppress("UNUSED_PARAMETER")
class MagnifierFollowEffect(
    private val target: State<*>,
    private val animatable: Animatable<Offset, AnimationVector2D>,
    completion: Continuation<*>?,
    kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // snapshotFlow re-reads target.value whenever snapshot state changes and emits only values
        // that differ from the last; a target that does not hold an Offset makes the cast throw.
        snapshotFlow { target.value as Offset }.collect { position ->
            if (animatable.value.isSpecified && position.isSpecified && animatable.value.y == position.y) {
                // Animation runs only when both offsets are specified and share a y, e.g. from
                // (10, 40) to (80, 40); it is launched in scope so collection goes on while it
                // runs.
                scope.launch { animatable.animateTo(position, SpringSpec(visibilityThreshold = Offset(o0.MagnifierAnimationConstants.displacementThreshold))) }
            } else {
                // An unspecified offset or a changed y jumps straight to the new position with no
                // animation.
                animatable.snapTo(position)
            }
        }
    }
}
