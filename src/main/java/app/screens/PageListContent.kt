/*
 * Fills a lazy list with one item per entry of pages. Each item is drawn by WeekTabRowContent,
 * which gets the same page list, the start and current indexes, haptic feedback, the page-change
 * callback, the coroutine scope and the click handler.
 */
package app.screens

import androidx.compose.foundation.lazy.LazyListScope
import app.schedule.ui.compiled
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.hapticfeedback.HapticFeedback
import kotlinx.coroutines.CoroutineScope

class PageListContent(
    @JvmField val pages: List<*>,
    @JvmField val startIndex: Int,
    @JvmField val currentIndex: Int,
    @JvmField val pageState: HapticFeedback,
    @JvmField val onPageChange: (Int) -> Unit,
    @JvmField val scope: CoroutineScope,
    @JvmField val onClick: () -> Unit
) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        // The argument must be a LazyListScope, or this cast throws.
        val listScope = it as LazyListScope
        val items = pages
        val size = items.size
        val item = ListItemGetter(items, 0)
        val itemContent = WeekTabRowContent(items as List<Int>, startIndex, currentIndex, pageState, onPageChange, scope, onClick)
        // Item count is the list size. Null keys make items identified by position, and
        // ListItemGetter serves as the content-type function.
        listScope.items(size, null, item as (Int) -> Any?, compiled<@androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit>(composableLambdaInstance(802480018, true, itemContent)))
        return Unit
    }
}
