/*
 * Every kind runs the same branch, which copies the selected text of a ScreenState to the
 * clipboard and, when flag is set, collapses the selection and clears drag state.
 */
package app.settings.sync

import clip.ClipEntries
import handle.DragMode
import textinput.ScreenState
import textrange.SelectionAnchor
import textrange.SelectionSpans
import textvalue.TextValues

class PreferenceSyncCoroutine(
    private val kind: Int,
    private val viewModel: Any,
    private val flag: Boolean
) {
    suspend fun run() {
        when (kind) {
            else -> {
                // Copies the selected text; when flag is set, collapses the selection to its end.
                val viewModel = viewModel as ScreenState
                // A collapsed selection has no text to copy, so both clipboard and selection stay
                // unchanged.
                if (SelectionAnchor.isCollapsed(viewModel.selection.text)) return
                // With no clipboard the copy is skipped, but the flag branch still runs.
                viewModel.clipboard?.setClipEntry(
                    ClipEntries.of(
                        TextValues.selectedText(viewModel.selection)
                    )
                )
                if (flag) {
                    val end = SelectionAnchor.days(
                        viewModel.selection.text
                    )
                    val fullSpan =
                        SelectionSpans.span(end, end)
                    val newValue =
                        ScreenState.range(
                            viewModel.selection.start,
                            fullSpan
                        )
                    viewModel.toggleSelection(newValue)
                    // The drag start is re-anchored to the collapsed selection and the active drag
                    // is cleared, so tracking matches the new state.
                    viewModel.dragTrackerStart =
                        SelectionAnchor(newValue.text)
                    viewModel.activeDrag = DragMode.None
                }
            }
        }
    }
}
