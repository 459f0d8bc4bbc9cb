/*
 * A layout callback that converts the reported pixel height to dp with the given density and
 * stores it, for example 168 px at density 2.0 becomes 84 dp.
 */
package o0

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density

/** Kind 2: stores the measured height of the floating toolbar, in dp, into [height]. */
class ToolbarHeightSetter(private val density: Density, private val height: MutableState<Any?>, private val kind: Int) :
    (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        height.value = with(density) { coordinates.size.height.toDp() }
    }
}
