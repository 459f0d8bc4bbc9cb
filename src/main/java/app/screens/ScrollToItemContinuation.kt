/*
 * Scrolls a lazy list so the entry whose value equals targetIndex sits centred in the viewport,
 * doing nothing when that value is absent from items.
 */
package app.screens

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.yield

class ScrollToItemContinuation(
    private val items: List<Int>,
    private val targetIndex: Int,
    private val density: Density,
    private val scrollState: LazyListState,
    private val viewportHeight: Float
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val i = items.indexOf(targetIndex)
        if (i != -1) {
            yield()
            // offset that centres an item of size 92 within viewportHeight - 40
            val offset = -(with(density) { (viewportHeight - 40f).dp.toPx() } / 2f - with(density) { 92f.dp.toPx() } / 2f).toInt()
            scrollState.scrollToItem(i, offset)
        }
    }
}
