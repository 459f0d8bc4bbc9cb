/*
 * Builds the composable body of the week picker sheet once, capturing the shared Compose states,
 * and exposes it as a function of column scope, composer and changed flags so it can be passed as
 * sheet content. Each composition reads the current values of the states, so the picker follows
 * them.
 */
package app.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope

/** The week picker sheet's body: picking a week sets it and closes the sheet (animated). */
class PageSheetContent(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val pendingIndex: MutableIntState,
    private val itemsState: MutableState<Any?>,
    private val secondaryIndex: MutableIntState,
    private val onIndexChange: (Int) -> Unit,
    private val showSheet: MutableState<Any?>,
    private val kind: Int,
) : (ColumnScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    private val content: @Composable (ColumnScope) -> Unit = {
        val onDismiss = remember(scope, sheetState) { TaskLauncher(scope, sheetState, showSheet, 0) }
        WeekSelectorSheet(pendingIndex.intValue, itemsState.value as List<*>, secondaryIndex.intValue, onIndexChange as (Any?) -> Unit,
            onDismiss as () -> Unit,
            currentComposer, 0)
    }

    override fun invoke(column: ColumnScope, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(column, composer, changed)
    }
}
