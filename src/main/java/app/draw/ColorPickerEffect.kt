/*
 * Pointer-input block chosen by kind. Kind 0 listens for taps and dispatches them through
 * DispatchCallback with code 8. Any other kind listens for drags and routes them to
 * ColorPickerHandler kind 0.
 */
package app.draw

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import app.dispatch.DispatchCallback

class ColorPickerEffect(private val controller: SheetState, private val kind: Int) : suspend (PointerInputScope) -> Unit {
	override suspend operator fun invoke(scope: PointerInputScope) {
		when (kind) {
			0 -> scope.detectTapGestures(
				onTap = DispatchCallback(8, controller)
            )
			else -> scope.detectDragGestures(
				onDrag = ColorPickerHandler(controller, 0)
            )
		}
	}
}
