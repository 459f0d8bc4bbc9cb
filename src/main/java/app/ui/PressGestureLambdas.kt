/*
 * Two lambdas share one press state and one optional interaction source. PointerInputHandler emits
 * a Press when the pointer goes down and stores it in pressState. When the pointer is lifted or
 * the gesture is cancelled, it emits Release or Cancel and clears the state.
 * DisposableEffectLambda cancels any press still stored when its effect is disposed, so no
 * listener keeps an open press.
 */
package app.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The text field's tap-and-press modifier (UiContentLambda kind 0): the press interactions it emits and the
// effect that cancels a press still open when the interaction source changes or leaves.

/** DisposableEffect body: on dispose, an open press is cancelled and forgotten. */
@Suppress("UNUSED_PARAMETER")
class DisposableEffectLambda(
    kind: Int,
    private val pressState: MutableState<PressInteraction.Press?>,
    private val interactionSource: MutableInteractionSource?,
) : (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * onDispose is not a suspend context, so tryEmit is used instead of emit.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = scope.onDispose {
        pressState.value?.let { interactionSource?.tryEmit(PressInteraction.Cancel(it)) }
        // Clearing the state means a later release launch finds no press and emits nothing.
        pressState.value = null
    }
}

/** pointerInput body: a press emits Press, its end Release or Cancel; a tap calls the current onTap. */
class PointerInputHandler(
    private val scope: CoroutineScope,
    private val pressState: MutableState<PressInteraction.Press?>,
    private val interactionSource: MutableInteractionSource?,
    private val onTap: State<(Offset) -> Unit>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // onTap.value is read at each tap, so a newer handler placed in the state is used without
        // restarting pointerInput.
        detectTapGestures(
            onPress = { offset ->
                scope.launch {
                    // A press still stored is cancelled before the new one is emitted. Listeners
                    // therefore never see two presses open at once.
                    pressState.value?.let { interactionSource?.emit(PressInteraction.Cancel(it)) }
                    val press = PressInteraction.Press(offset)
                    interactionSource?.emit(press)
                    // The press is stored after it is emitted, so the release coroutine can refer
                    // to the same instance.
                    pressState.value = press
                }
                val released = tryAwaitRelease()
                scope.launch {
                    // released is true when the pointer was lifted and false when the gesture was
                    // cancelled, which chooses Release or Cancel.
                    pressState.value?.let {
                        interactionSource?.emit(if (released) PressInteraction.Release(it) else PressInteraction.Cancel(it))
                    }
                    pressState.value = null
                }
            },
            onTap = { onTap.value(it) },
        )
    }
}
