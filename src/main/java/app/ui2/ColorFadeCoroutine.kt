/*
 * Runs one elevation or offset animation step as a suspend function of a coroutine scope, choosing
 * what to animate by kind. Kinds 0 and 1 move a Dp Animatable toward threshold, either by snapping
 * or by animating with animateElevation. Any other kind passes a stored offset, threshold, the
 * transition flag and a container size to animateFromOffset. Every input arrives untyped through
 * the constructor and is cast back inside invoke, so a kind that does not match the supplied
 * objects fails with a ClassCastException when invoked.
 */
package app.ui2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.CardElevation
import androidx.compose.material3.animateElevation
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineScope

/**
 * kind selects the branch, and first, second and third hold different types in each branch.
 * threshold becomes the Dp target for kinds 0 and 1 and is passed on unchanged for other kinds.
 */
class ColorFadeCoroutine(
    val first: Any?,
    val threshold: Float,
    val useTransition: Boolean,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val elevation = second as ButtonElevation
                val animatable = first as Animatable<Dp, AnimationVector1D>
                // Skipping when the target already equals threshold avoids restarting an animation
                // that is already heading there.
                if (animatable.targetValue != Dp(threshold)) {
                    if (!useTransition) {
                        animatable.snapTo(Dp(threshold))
                    } else {
                        // The interaction that led to the previous target is where the animation starts from
                        val lastInteraction: Interaction? = when (animatable.targetValue) {
                            // Branches are tried from top to bottom, so when two elevations
                            // coincide the earlier one wins. With pressed and hovered both at
                            // 6.dp, a previous target of 6.dp is treated as a press. A target
                            // matching none of them gives null.
                            elevation.pressedElevation -> PressInteraction.Press(Offset.Zero)
                            elevation.hoveredElevation -> HoverInteraction.Enter()
                            elevation.focusedElevation -> FocusInteraction.Focus()
                            else -> null
                        }
                        animatable.animateElevation(Dp(threshold), lastInteraction, third as Interaction?)
                    }
                }
            }

            1 -> {
                val elevation = second as CardElevation
                val animatable = first as Animatable<Dp, AnimationVector1D>
                if (animatable.targetValue != Dp(threshold)) {
                    if (!useTransition) {
                        animatable.snapTo(Dp(threshold))
                    } else {
                        val lastInteraction: Interaction? = when (animatable.targetValue) {
                            elevation.pressedElevation -> PressInteraction.Press(Offset.Zero)
                            elevation.hoveredElevation -> HoverInteraction.Enter()
                            elevation.focusedElevation -> FocusInteraction.Focus()
                            // Only the card branch maps the dragged elevation; the button branch
                            // checks pressed, hovered and focused alone.
                            elevation.draggedElevation -> DragInteraction.Start()
                            else -> null
                        }
                        animatable.animateElevation(Dp(threshold), lastInteraction, third as Interaction?)
                    }
                }
            }

            else -> {
                val offset = second as MutableState<Offset>
                val state = first as OffsetAnimationState
                // The offset and size states are read once here, so changes made to them after
                // invoke starts do not reach this run. SpringSpec() uses its default damping and
                // stiffness.
                val size = (third as MutableState<IntSize>).value
                animateFromOffset(
                    state,
                    offset.value.x,
                    offset.value.y,
                    threshold,
                    useTransition,
                    size,
                    SpringSpec()
                )
            }
        }
    }
}
