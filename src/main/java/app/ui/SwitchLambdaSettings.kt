/*
 * Handles two callbacks of the settings page. invoke branches on kind and casts the four captures
 * and the argument to that kind's types. Kind 7 takes a picked Uri and starts CoroutineTask in the
 * captured scope with the activity, the view model and a state. Kind 8 fills a LazyList with
 * schedule items from one read of a list state, using ListItemGetter for content types and
 * LazyScheduleItem for item content. Unknown kinds do nothing.
 */
package app.ui

import android.app.Activity
import app.schedule.ui.compiled
import android.net.Uri
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.hapticfeedback.HapticFeedback
import app.dispatch.CoroutineTask
import app.schedule.ui.LazyScheduleItem
import app.screens.ListItemGetter
import app.settings.sync.ScheduleViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The settings page's callbacks of the merged SwitchLambda (kinds 7 and 8), moved here because that
 * class's library kinds need library code that is private. `kind` picks the branch, and each
 * branch casts the four captures to its own types.
 */
class SwitchLambdaSettings(
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: Any?,
    val fourthCapture: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p: Any?): Any? {
        return when (kind) {
            7 -> {
                val scope = firstCapture as CoroutineScope
                val activity = secondCapture as Activity
                val viewModel = thirdCapture as ScheduleViewModel
                val state = fourthCapture as MutableState<Any?>
                // A null uri starts nothing, and the state is left as it was.
                val uri = p as Uri?
                if (uri != null) {
                    // Loading runs in the given scope, so the UI callback returns immediately.
                    scope.launch(
                        block = CoroutineTask(uri, activity, viewModel, state, null, 26) as suspend CoroutineScope.() -> Unit
                    )
                }
                // The callback returns Unit as soon as the task is launched, before it finishes.
                Unit
            }

            8 -> {
                val itemsState = firstCapture as State<*>
                val navigator = secondCapture as HapticFeedback
                val viewModel = thirdCapture as ScheduleViewModel
                val state = fourthCapture as MutableState<Any?>
                // For kind 8 the argument is the LazyListScope being built.
                val scope = p as LazyListScope
                // The list is read once per build. Both the count and the item lambdas use this
                // same snapshot.
                val items = itemsState.value as List<*>
                val count = items.size
                // The content types and the item content receive the same list instance that count
                // was taken from.
                val contentType = ListItemGetter(items, 1)
                val itemContent = LazyScheduleItem(items, navigator, viewModel, state)
                // A null key makes each item's position its key, so items shift identity when the
                // list is reordered.
                scope.items(count, null, contentType as (Int) -> Any?,
                    compiled<@Composable LazyItemScope.(Int) -> Unit>(composableLambdaInstance(802480018, true, itemContent)))
                Unit
            }
            else -> Unit
        }
    }
}
