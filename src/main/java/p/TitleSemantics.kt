/*
 * Writes one semantics property from the given title: kinds 6 and 16 set the content description,
 * and every other kind sets the pane title, which accessibility services announce as a pane
 * change.
 */
package p

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.paneTitle

/**
 * Semantics block naming a pane (kind 5: the date picker's year pane, kind 9: a dialog); kinds 6
 * and 16 (app.widget.DispatchLambda's text and box) describe the node with the text instead.
 */
class TitleSemantics(private val title: String, private val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        if (kind == 6 || kind == 16) receiver.contentDescription = title else receiver.paneTitle = title
    }
}
