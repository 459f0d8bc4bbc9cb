/*
 * Turns SheetState.hide into a suspend function of a CoroutineScope so it can be handed straight
 * to launch, and the call returns once the hide animation ends.
 */
package app.screens

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

/** Hides a bottom sheet (animated); [kind] only tells which sheet's dismiss launched it. */
class HideSheetTask(private val sheetState: SheetState, completion: kotlin.coroutines.Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = sheetState.hide()
}
