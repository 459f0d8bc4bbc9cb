/*
 * Captures the arguments of a colorPickerWrapper call and replays them when invoked as a Composer
 * lambda, passing the given Composer through.
 */
package app.draw

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.compose.RefreshState
import app.widget.colorPickerWrapper

class ColorPickerWrapper(
    private val modifier: Modifier,
    private val controller: SheetState,
    private val cornerRadius: Float,
    private val offset: Float,
    private val backgroundColor: Long,
    private val elevation: Float,
    private val borderColor: Long,
    private val borderWidth: Float,
    private val content: RefreshState,
    changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(paneScope: Composer, cCompose: Int) {
        // The flags come from the fixed value 49 rather than from changed or cCompose, so every
        // replay passes the same flags.
        val _i = updateChangedFlags(
            49
        )
        colorPickerWrapper(
            modifier, controller, cornerRadius, offset, backgroundColor,
            elevation, borderColor, borderWidth, content, paneScope, _i
        )
        return Unit
    }
}
